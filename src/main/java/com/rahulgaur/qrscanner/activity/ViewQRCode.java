/*
 * Binds the view screen, reads the code's payload, type, titles and created flag from the starting
 * intent, and fills a history-style item card with the type's icon and background color. The QR
 * image is encoded from keyQR_Data only after the main layout has been laid out and QrImageSizer
 * has run. Two QrActionListener instances, with codes 0 and 1, are attached to adFg and
 * subtitleView; isImageQr, dbQrData and qrType are public and set before either can be clicked. A
 * banner ad loads last.
 */
package com.rahulgaur.qrscanner.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.AdCardBinding;
import app.binding.ItemQrHistoryBinding;
import app.screens.EmptyResultListener;
import app.screens.QrActionListener;
import app.screens.QrImageSizer;
import app.ui.adapter.BackgroundModel;
import app.util.UtilitiesKt;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.rahulgaur.qrscanner.R;

import java.util.Collections;

/**
 * Shows one QR code with its title and subtitles. Its action button shares a created code's image,
 * or acts on a scanned code's data.
 */
public final class ViewQRCode extends AppCompatActivity {
    public AdCardBinding binding;

    /** keyQRIsCreated: a created code is shared as an image. */
    public boolean isImageQr;

    /**
     * The code's saved JSON data from keyDB_QR_Data, or null when the extra is absent.
     */
    public String dbQrData;

    /**
     * From keyQRType, defaulting to 0 when the extra is missing, which also selects type 0's icon.
     */
    public int qrType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_view_qr, null);
        // The nested item card is bound from its own included view, so its views are reached
        // through itemBinding.
        binding = new AdCardBinding((ConstraintLayout) root, root.findViewById(R.id.viewQRBackBtn),
                root.findViewById(R.id.viewQRActionBtn), root.findViewById(R.id.viewQRAdView),
                ItemQrHistoryBinding.bind(root.findViewById(R.id.viewQRItem)),
                root.findViewById(R.id.viewQRImageView), root.findViewById(R.id.viewQRMainLayout),
                root.findViewById(R.id.viewQRTitleView));
        setContentView(root);

        Intent intent = getIntent();
        String data = intent.getStringExtra("keyQR_Data");
        // A missing extra counts as scanned, giving the Open label and a visible scanned marker.
        isImageQr = intent.getBooleanExtra("keyQRIsCreated", false);
        dbQrData = intent.getStringExtra("keyDB_QR_Data");
        qrType = intent.getIntExtra("keyQRType", 0);

        binding.titleView.setText(intent.getStringExtra("keyQRTitle"));
        ItemQrHistoryBinding item = binding.itemBinding;
        BackgroundModel icon = UtilitiesKt.getTypeIcon(qrType);
        item.itemQRHistoryImageView.setImageResource(icon.typeImage);
        // typeBackground is a color resource id, resolved through getColor into a plain color
        // drawable.
        item.itemQRHistoryRoundBGView.setImageDrawable(new ColorDrawable(getColor(icon.typeBackground)));
        showLine(item.itemQRHistoryTitleView1, intent.getStringExtra("keyQRSubTitle"));
        showLine(item.itemQRHistoryTitleView2, intent.getStringExtra("keyQRSubTitle2"));
        showLine(item.itemQRHistoryTitleView3, intent.getStringExtra("keyQRSubTitle3"));
        // INVISIBLE rather than GONE keeps the marker's space, so the card's layout matches for
        // created and scanned codes.
        item.itemQRHistoryScannedView.setVisibility(isImageQr ? View.INVISIBLE : View.VISIBLE);

        binding.adFg.setOnClickListener(new QrActionListener(0, this));
        binding.subtitleView.setText(isImageQr ? "Share" : "Open");
        binding.subtitleView.setOnClickListener(new QrActionListener(1, this));
        // Sized once the layout has a width; the new image then lays the view out again.
        binding.viewQRMainLayout.post(() -> {
            new QrImageSizer(this).run();
            binding.viewQRImageView.setImageBitmap(qrBitmap(data));
        });

        MobileAds.initialize(this, EmptyResultListener.instance);
        binding.adView.loadAd(new AdRequest.Builder().build());
    }

    public static AdCardBinding getBinding(ViewQRCode viewQRCode) {
        return viewQRCode.binding;
    }

    // "hide" hides the line instead of showing the word.
    private static void showLine(TextView view, String text) {
        // The text is set even when hidden; a null extra gives a visible empty line, since
        // "hide".equals(null) is false.
        view.setText(text);
        view.setVisibility("hide".equals(text) ? View.GONE : View.VISIBLE);
    }

    private static Bitmap qrBitmap(String data) {
        try {
            // Requests a 512 by 512 matrix with a UTF-8 hint so non-ASCII text encodes; the loops
            // below use the matrix's own width and height rather than assuming 512.
            BitMatrix matrix = new QRCodeWriter().encode(data, BarcodeFormat.QR_CODE, 512, 512,
                    Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Row-major index: with width 512, module x 3, y 2 lands at 2 * 512 + 3 =
                    // 1027; set modules are black and the rest white.
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        } catch (WriterException e) {
            // On WriterException the message is logged and null goes back to the caller, which
            // hands it to setImageBitmap.
            Log.e("ViewQRCode", "showLog: qrBitmap: " + e.getMessage());
            return null;
        }
    }
}
