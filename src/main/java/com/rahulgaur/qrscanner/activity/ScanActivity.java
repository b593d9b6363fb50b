/*
 * Opens the scanner screen, loads its banner ad, asks for the camera permission on each resume and
 * stops the camera on each pause. A decoded result goes through classify, which turns the raw text
 * into a QRHistoryModel; handleResult saves that model to history and opens it in the viewer with
 * its subtitles. Wi-Fi and MATMSG payloads are read field by field through field, which splits on
 * unescaped semicolons and undoes backslash escapes, so escaped names and passwords come back
 * whole.
 */
package com.rahulgaur.qrscanner.activity;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.binding.ScannerBinding;
import app.model.QRHistoryModel;
import app.screens.EmptyTaskListener;
import app.screens.ScanPermissionListener;
import app.util.UtilitiesKt;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.zxing.Result;
import com.karumi.dexter.Dexter;
import com.rahulgaur.qrscanner.R;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import org.json.JSONObject;

/**
 * Scanner screen. With the camera permission granted, each decoded code is classified, saved to
 * history as scanned and opened in ViewQRCode.
 */
public final class ScanActivity extends AppCompatActivity implements ZXingScannerView.ResultHandler {
    public ScannerBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_scan, null);
        binding = new ScannerBinding((RelativeLayout) root, null, root.findViewById(R.id.scannerView),
                root.findViewById(R.id.scannerAdView));
        setContentView(root);
        // Ads are initialized before the first banner request is built.
        MobileAds.initialize(this, EmptyTaskListener.instance);
        binding.scannerAdView.loadAd(new AdRequest.Builder().build());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume rather than once, since the grant can change while the screen is
        // away; ScanPermissionListener receives the outcome.
        Dexter.withContext(this).withPermission(Manifest.permission.CAMERA)
                .withListener(new ScanPermissionListener(this)).check();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases the camera whenever the screen leaves the foreground.
        binding.scannerView.stopCamera();
    }

    @Override
    public void handleResult(Result result) {
        String text = result.getText();
        QRHistoryModel qr = classify(text);
        // Saved before the viewer opens; the false flag here and in openQrView marks the code as
        // scanned rather than created.
        UtilitiesKt.saveQrData(getApplication(), qr.title, qr.type, qr.data, text, false);
        UtilitiesKt.openQrView(this, text, qr.title, UtilitiesKt.getSubTitle(qr), UtilitiesKt.getSubTitle2(qr),
                UtilitiesKt.getSubTitle3(qr), qr.type, false, qr.data);
    }

    /**
     * Reads the scanned text back into the title, type and JSON data the create sheets save: Wi-Fi
     * (0), MATMSG email (1), a URL (2, or its 4, 7, 5, 8, 9 subtype) or else plain text (3).
     */
    public static QRHistoryModel classify(String text) {
        Map<String, Object> json = new LinkedHashMap<>();
        String title;
        int type;
        // The prefix checks run before the URL check, so a WIFI: or MATMSG: payload is never
        // stored as a URL.
        if (text.startsWith("WIFI:")) {
            title = "WiFi";
            type = 0;
            String security = field(text, "T:");
            // An absent or empty T: field is stored as "nopass".
            json.put("security", security.isEmpty() ? "nopass" : security);
            json.put("name", field(text, "S:"));
            json.put("pass", field(text, "P:"));
            // Kept as the raw field string, such as "true" or "false", not as a boolean.
            json.put("isHidden", field(text, "H:"));
        } else if (text.startsWith("MATMSG:")) {
            title = "Email";
            type = 1;
            json.put("email", field(text, "TO:"));
            json.put("subject", field(text, "SUB:"));
            json.put("body", field(text, "BODY:"));
        } else if (UtilitiesKt.isValidUrl(text)) {
            title = "URL";
            // The first matching check wins: "facebook.com/github.com" gets 4 and
            // "github.com/twitter.com" gets 7; a URL matching none of the five gets 2.
            type = UtilitiesKt.isFacebookUrl(text) ? 4 : UtilitiesKt.isGithubUrl(text) ? 7
                    : UtilitiesKt.isTwitterUrl(text) ? 5 : UtilitiesKt.isGoogleUrl(text) ? 8
                    : UtilitiesKt.isHatUrl(text) ? 9 : 2;
            json.put("url", text);
        } else {
            title = "Text";
            type = 3;
            json.put("text", text);
        }
        // Each branch falls through to here, so every saved JSON carries the numeric type.
        json.put("type", type);
        // Stamped with the current time; the final false is the created flag.
        return new QRHistoryModel(title, type, new JSONObject(json).toString(), text, System.currentTimeMillis(), false);
    }

    // The value after key in "PREFIX:K1:v1;K2:v2;", its backslash escapes undone, or "" when the
    // key is absent.
    private static String field(String text, String key) {
        // The pattern matches runs made of either a backslash plus any character or any character
        // other than a backslash or semicolon, so it splits on unescaped semicolons only. For
        // "WIFI:S:Home\;5G;P:x;" the text after the first colon yields "S:Home\;5G" and "P:x", and
        // key "S:" returns "Home;5G" once "\;" is unescaped.
        Matcher part = Pattern.compile("(?:\\\\.|[^\\\\;])+").matcher(text.substring(text.indexOf(':') + 1));
        while (part.find()) {
            // The first segment beginning with the key wins; any later segment with the same key
            // is ignored.
            if (part.group().startsWith(key)) {
                return part.group().substring(key.length()).replaceAll("\\\\(.)", "$1");
            }
        }
        return "";
    }
}
