/*
 * Holds the scanner screen's views: a RelativeLayout root, the ZXing camera scanning view and an
 * ad banner view.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public final class ScannerBinding {
    public final RelativeLayout rootView;

    public final AdView scannerAdView;

    public final ZXingScannerView scannerView;

    /**
     * The AdView arrives through the parameter named textView and becomes scannerAdView.
     */
    public ScannerBinding(RelativeLayout rootView, ImageView flashIcon,
            ZXingScannerView scannerView, AdView textView) {
        this.rootView = rootView;
        this.scannerAdView = textView;
        this.scannerView = scannerView;
    }
}
