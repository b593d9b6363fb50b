/*
 * Feeds synthetic camera frames to the scanner screen and checks what ScanActivity stores and
 * opens for each kind of code. A back camera with orientation 90 is registered before each test.
 * The frame helper draws a ZXing-encoded QR code into an NV21 buffer where the portrait framing
 * rect will read it. One test grants the camera permission and scans four codes, with a new
 * ScanActivity per code. Another denies the permission and answers Dexter's request, and a third
 * calls ScanActivity.classify directly on WiFi, MATMSG and URL strings.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.hardware.Camera;

import app.model.QRHistoryModel;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.karumi.dexter.DexterActivity;
import com.rahulgaur.qrscanner.activity.ScanActivity;
import com.rahulgaur.qrscanner.activity.ViewQRCode;

import java.util.Arrays;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;

/** With the camera permission, each scanned code is classified, saved and opened. */
public class ScanTest extends AppTestBase {
    @Before
    public void backCamera() {
        // Camera 0 is registered as back-facing with orientation 90, so Camera.open(0) succeeds
        // and the scanner treats the preview as turned for portrait.
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        info.orientation = 90;
        ShadowCamera.addCameraInfo(0, info);
    }


    /**
     * A camera preview frame (NV21) showing the QR code of text inside the scanner's framing rect.
     * The portrait scanner turns the frame a quarter clockwise, so each pixel is placed where that
     * turn brings it into the rect.
     */
    private static byte[] frame(String text, Camera camera, ZXingScannerView scanner) throws Exception {
        Camera.Size size = camera.getParameters().getPreviewSize();
        // The rect is requested with height and width swapped, as the portrait scanner sees the
        // preview. side is its shorter edge, so the square code fits inside.
        Rect rect = scanner.getFramingRectInPreview(size.height, size.width);
        int side = Math.min(rect.width(), rect.height());
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
        // NV21 holds a luma plane of width × height bytes followed by interleaved chroma of half
        // that size, hence 3/2. A 4×2 frame takes 8 luma and 4 chroma bytes. Luma starts white
        // (255) and chroma neutral (128).
        byte[] data = new byte[size.width * size.height * 3 / 2];
        Arrays.fill(data, (byte) 255);
        Arrays.fill(data, size.width * size.height, data.length, (byte) 128);
        // left and top centre the code in the rect, in portrait coordinates.
        int left = rect.centerX() - side / 2;
        int top = rect.centerY() - side / 2;
        for (int y = 0; y < side; y++) {
            for (int x = 0; x < side; x++) {
                if (code.get(x, y)) {
                    // A portrait point (left + x, top + y) lies at landscape row height - 1 - left
                    // - x and column top + y. With height 480, left 100 and x 0, that is row 379.
                    // Only dark modules are written, as black luma.
                    data[(size.height - 1 - left - x) * size.width + top + y] = 0;
                }
            }
        }
        return data;
    }

    @Test
    public void grantedScannerSavesAndOpensEachKindOfCode() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Camera camera = Camera.open(0);
        Camera.Size size = camera.getParameters().getPreviewSize();
        // Each case holds the raw text, the type number expected in the stored row and the first
        // subtitle expected among the opened screen's extras.
        String[][] codes = {
            {"WIFI:T:WPA;S:Home;P:pw;H:false;", "0", "Name: Home"},
            {"MATMSG:TO:a@b.co;SUB:Hi;BODY:Yo;;", "1", "To: a@b.co"},
            {"https://github.com/alice", "7", "URL: https://github.com/alice"},
            {"hello scanner", "3", "Text"},
        };
        for (int i = 0; i < codes.length; i++) {
            // The scanner takes one code each time it is opened.
            ActivityController<ScanActivity> scanner = Robolectric.buildActivity(ScanActivity.class).setup();
            ZXingScannerView view = scanner.get().binding.scannerView;
            // frame needs the framing rect, so the wait is for the view to have a child and a rect
            // for this preview size.
            idleUntil(() -> view.getChildCount() > 0 && view.getFramingRectInPreview(size.height, size.width) != null);
            view.onPreviewFrame(frame(codes[i][0], camera, view), camera);
            // Row i is the one just stored. Index 1 holds the type, 2 the stored data compared
            // with keyDB_QR_Data, 3 the raw text and 4 the created flag, which is 0 for a scan.
            String[] row = waitForRows(i + 1).get(i);
            assertEquals(codes[i][1], row[1]);
            assertEquals(codes[i][0], row[3]);
            assertEquals("0", row[4]);
            Intent opened = nextStartedActivity();
            assertEquals(ViewQRCode.class.getName(), opened.getComponent().getClassName());
            assertEquals(codes[i][0], opened.getStringExtra("keyQR_Data"));
            assertEquals(codes[i][2], opened.getStringExtra("keyQRSubTitle"));
            assertEquals(row[2], opened.getStringExtra("keyDB_QR_Data"));
            // Tearing the activity down before the next case means each code is read by a fresh
            // ScanActivity.
            scanner.pause().stop().destroy();
        }
    }

    @Test
    public void deniedPermissionShowsToast() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        Robolectric.buildActivity(ScanActivity.class).setup();
        // Dexter asks the system from its own activity, and the user denies.
        DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class, nextStartedActivity()).setup().get();
        // Answering with the request's own code and permissions lets Dexter match the result to
        // its request.
        ShadowActivity.PermissionsRequest request = shadowOf(dexter).getLastRequestedPermission();
        dexter.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED});
        // The toast can arrive after the result is handled, hence the wait before reading it.
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("We need camera permission to scan QR Code", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void classifyReadsBackTheCreateFormats() throws Exception {
        // With no T: field, security reads as nopass. An empty P: gives an empty pass, and H:true
        // gives the string true.
        QRHistoryModel wifi = ScanActivity.classify("WIFI:S:Open Cafe;P:;H:true;");
        JSONObject json = new JSONObject(wifi.data);
        assertEquals(0, wifi.type);
        assertEquals("nopass", json.getString("security"));
        assertEquals("Open Cafe", json.getString("name"));
        assertEquals("", json.getString("pass"));
        assertEquals("true", json.getString("isHidden"));

        // Escaped characters are read back whole.
        json = new JSONObject(ScanActivity.classify("WIFI:T:WPA;S:Home\\;5G;P:se\\:cr\\\\;H:false;").data);
        // In the scanned text, Home\;5G reads back as Home;5G and se\:cr\\ as se:cr\.
        assertEquals("Home;5G", json.getString("name"));
        assertEquals("se:cr\\", json.getString("pass"));
        assertEquals("false", json.getString("isHidden"));

        QRHistoryModel email = ScanActivity.classify("MATMSG:TO:a@b.co;SUB:Hi there;BODY:Yo\\; at 9\\:30;;");
        json = new JSONObject(email.data);
        assertEquals(1, email.type);
        assertEquals("a@b.co", json.getString("email"));
        assertEquals("Hi there", json.getString("subject"));
        assertEquals("Yo; at 9:30", json.getString("body"));

        // The host the text starts with decides the type, so a host named later in the path is
        // ignored, as in the first three cases. example.com gives 2 and plain words give 3.
        String[][] urls = {{"facebook.com/github.com", "4"}, {"github.com/twitter.com", "7"},
            {"twitter.com/google.com", "5"}, {"google.com/x", "8"}, {"devstudio.example/x", "9"},
            {"example.com", "2"}, {"just words", "3"}};
        for (String[] url : urls) {
            QRHistoryModel qr = ScanActivity.classify(url[0]);
            assertEquals(url[0], url[1], String.valueOf(qr.type));
            // Type 3 keeps its content under text and every other type here under url; no
            // classified code is marked created.
            assertNotNull(new JSONObject(qr.data).getString(qr.type == 3 ? "text" : "url"));
            assertEquals(false, qr.isCreated);
        }
    }
}
