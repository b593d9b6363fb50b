/*
 * Drives the QR viewing activity under Robolectric, opening it the way the app does: openQrView is
 * called from a settings activity, and ViewQRCode is then built from the intent that call started.
 * Each test waits until the code image is drawn before checking anything. The tests check the
 * rendered code by decoding its pixels with ZXing, then the title and subtitle rows. They also
 * check what a click on the subtitle does for created and scanned codes: sharing, a Wi-Fi request,
 * email, a link, or a copyable text sheet.
 */
package app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;
import android.net.NetworkSpecifier;
import android.net.wifi.WifiNetworkSpecifier;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.view.View;
import android.widget.TextView;

import app.qr.sheet.TextQrSheet;
import app.util.UtilitiesKt;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.rahulgaur.qrscanner.R;
import com.rahulgaur.qrscanner.activity.SettingsActivity;
import com.rahulgaur.qrscanner.activity.ViewQRCode;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Viewing a code, sharing a created one and acting on a scanned one. */
public class ViewQrTest extends AppTestBase {
    /**
     * The Robolectric application, used for colours, the content resolver, and the connectivity
     * and clipboard services checked after clicks.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Arguments go straight to openQrView, with the first and second subtitles fixed as "first"
     * and "second". In these tests type 0 is Wi-Fi, 1 email, 2 and 7 links, and 3 text. isCreated
     * tells a created code from a scanned one, and dbData is the JSON of the stored fields.
     */
    private ViewQRCode open(String data, String title, String sub3, int type, boolean isCreated, String dbData) {
        // Opened from an activity, as the app does.
        SettingsActivity host = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        UtilitiesKt.openQrView(host, data, title, "first", "second", sub3, type, isCreated, dbData);
        // Replaying the started intent means the viewer receives exactly the extras the app would
        // pass.
        ViewQRCode activity = Robolectric.buildActivity(ViewQRCode.class, nextStartedActivity()).setup().get();
        // The code image may only appear after setup returns, so callers get the activity once its
        // drawable is set.
        idleUntil(() -> activity.binding.viewQRImageView.getDrawable() != null);
        return activity;
    }

    /**
     * The subtitle view acts as the action button; the intent its click starts is returned so the
     * caller can inspect the share, mail or view request.
     */
    private static Intent actAndGetStarted(ViewQRCode activity) {
        activity.binding.subtitleView.performClick();
        return nextStartedActivity();
    }

    /** The Wi-Fi specifiers of the network requests the app made. */
    private static List<NetworkSpecifier> requestedWifi() {
        // Robolectric keeps registered network callbacks in a static map, and each registration
        // holds the NetworkRequest passed in. Its specifier records the SSID, passphrase and
        // hidden flag.
        Map<?, ?> callbacks = ReflectionHelpers.getStaticField(ShadowConnectivityManager.class, "networkCallbacks");
        return callbacks.values().stream().map(registration ->
                ReflectionHelpers.<NetworkRequest>getField(registration, "request").getNetworkSpecifier()).collect(Collectors.toList());
    }

    @Test
    public void viewShowsDecodableCodeTitleAndSubtitles() throws Exception {
        // Type 1, created, with "hide" as the third subtitle: a created email code whose decoded
        // text must match the input exactly.
        ViewQRCode activity = open("MATMSG:TO:a@b.co;SUB:Hi;BODY:Yo;;", "Email", "hide", 1, true, "{}");
        Bitmap bitmap = ((BitmapDrawable) activity.binding.viewQRImageView.getDrawable()).getBitmap();
        // getPixels fills ARGB ints row by row with a stride equal to the width, the layout
        // RGBLuminanceSource reads.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        String decoded = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        assertEquals("MATMSG:TO:a@b.co;SUB:Hi;BODY:Yo;;", decoded);

        assertEquals("Email", activity.binding.titleView.getText().toString());
        assertEquals("first", activity.binding.itemBinding.itemQRHistoryTitleView1.getText().toString());
        assertEquals("second", activity.binding.itemBinding.itemQRHistoryTitleView2.getText().toString());
        // The value "hide" for the third subtitle removes that row from layout.
        assertEquals(View.GONE, activity.binding.itemBinding.itemQRHistoryTitleView3.getVisibility());
        // Created codes use createColor1 for the round background.
        assertEquals(app.getColor(R.color.createColor1),
                ((ColorDrawable) activity.binding.itemBinding.itemQRHistoryRoundBGView.getDrawable()).getColor());
        assertNotNull(activity.binding.itemBinding.itemQRHistoryImageView.getDrawable());

        int width = activity.binding.viewQRMainLayout.getWidth();
        assertTrue(width > 0);
        // The image is sized to 60 percent of the main layout width, truncated to int; a 480 pixel
        // layout, for example, gives 288 by 288.
        assertEquals((int) (width * 0.6), activity.binding.viewQRImageView.getLayoutParams().width);
        assertEquals((int) (width * 0.6), activity.binding.viewQRImageView.getLayoutParams().height);

        // Clicking adFg closes the viewer.
        activity.binding.adFg.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void createdCodeIsSharedAsImageThroughFileProvider() throws Exception {
        // A created text code turns the subtitle into a Share button.
        ViewQRCode activity = open("hello", "Text", "hide", 3, true, "{\"text\":\"hello\"}");
        assertEquals("Share", activity.binding.subtitleView.getText().toString());
        Intent chooser = actAndGetStarted(activity);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual send intent in EXTRA_INTENT, with the image URI as its
        // stream.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.example.qrscanner.provider", uri.getAuthority());
        // The bitmap is written to barcode.png in the external cache, and the shared URI points at
        // that file.
        assertTrue(new File(activity.getExternalCacheDir(), "barcode.png").length() > 0);
        // The provider resolves the URI back to the file.
        try (Cursor cursor = app.getContentResolver().query(uri, null, null, null, null)) {
            assertTrue(cursor.moveToFirst());
            assertEquals("barcode.png", cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertTrue(cursor.getLong(cursor.getColumnIndex(OpenableColumns.SIZE)) > 0);
        }
    }

    @Test
    public void scannedWifiAndEmailAreActedOn() {
        // A scanned Wi-Fi code labels its button Open; a click shows a toast and registers a
        // network request.
        ViewQRCode wifi = open("WIFI:T:WPA;S:Home;P:pw;H:false;", "WiFi", "Security: WPA", 0, false,
                "{\"security\":\"WPA\",\"name\":\"Home\",\"pass\":\"pw\"}");
        assertEquals("Open", wifi.binding.subtitleView.getText().toString());
        wifi.binding.subtitleView.performClick();
        assertEquals("Connecting to wifi", ShadowToast.getTextOfLatestToast());
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A single callback shows that the click made one request.
        assertEquals(1, shadowOf(connectivity).getNetworkCallbacks().size());
        // The specifier must carry the same SSID and WPA2 passphrase that the code held.
        assertTrue(requestedWifi().contains(new WifiNetworkSpecifier.Builder().setSsid("Home").setWpa2Passphrase("pw").build()));
        // An open network is requested as open, even with a password in its code.
        open("WIFI:T:nopass;S:Cafe;P:pw;H:false;", "WiFi", "Security: No security", 0, false,
                "{\"security\":\"nopass\",\"name\":\"Cafe\",\"pass\":\"pw\"}").binding.subtitleView.performClick();
        // The static callback map still holds the earlier request, so membership is checked rather
        // than size.
        assertTrue(requestedWifi().contains(new WifiNetworkSpecifier.Builder().setSsid("Cafe").build()));
        // A hidden network is probed for by its name.
        open("WIFI:T:WPA;S:Attic;P:pw;H:true;", "WiFi", "Security: WPA", 0, false,
                "{\"security\":\"WPA\",\"name\":\"Attic\",\"pass\":\"pw\",\"isHidden\":\"true\"}").binding.subtitleView.performClick();
        // The stored isHidden value sets hiddenSSID on one of the requested specifiers.
        assertTrue(requestedWifi().stream().anyMatch(spec -> ((WifiNetworkSpecifier) spec).wifiConfiguration.hiddenSSID));

        ViewQRCode email = open("MATMSG:TO:a@b.co;SUB:Hi;BODY:Yo;;", "Email", "Message: Yo", 1, false,
                "{\"email\":\"a@b.co\",\"subject\":\"Hi\",\"body\":\"Yo\"}");
        // The mail action is also wrapped in a chooser. The inner intent carries the recipient as
        // a one-element array, plus the subject and body.
        Intent send = actAndGetStarted(email).getParcelableExtra(Intent.EXTRA_INTENT);
        assertArrayEquals(new String[] {"a@b.co"}, send.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Hi", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Yo", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void scannedLinksOpenAndTextIsCopied() {
        Intent plain = actAndGetStarted(open("example.com", "URL", "hide", 2, false, "{\"url\":\"example.com\"}"));
        assertEquals(Intent.ACTION_VIEW, plain.getAction());
        assertEquals("http://example.com", plain.getDataString());
        // An https link under type 7 passes through unchanged.
        Intent github = actAndGetStarted(open("https://github.com/a", "URL", "hide", 7, false, "{\"url\":\"https://github.com/a\"}"));
        assertEquals("https://github.com/a", github.getDataString());

        ViewQRCode text = open("hello", "Text", "hide", 3, false, "{\"text\":\"hello\"}");
        text.binding.subtitleView.performClick();
        // The text sheet is added under the tag "Text QR"; waiting for its view avoids reading a
        // fragment that has not been created yet.
        idleUntil(() -> text.getSupportFragmentManager().findFragmentByTag("Text QR") != null
                && text.getSupportFragmentManager().findFragmentByTag("Text QR").getView() != null);
        TextQrSheet sheet = (TextQrSheet) text.getSupportFragmentManager().findFragmentByTag("Text QR");
        TextView shown = sheet.requireView().findViewById(R.id.textQRTextView);
        assertEquals("hello", shown.getText().toString());
        // Clicking the shown text puts it in the primary clip, whose first item is read back.
        shown.performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("hello", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
