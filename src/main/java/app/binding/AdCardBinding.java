/*
 * Immutable holder for a card's views: a root ConstraintLayout, a Mobile Ads AdView, a nested
 * ItemQrHistoryBinding for an embedded history row, and several image and text views, all stored
 * once by the constructor.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.AdView;

public final class AdCardBinding {
    public final ImageView adFg;

    public final ConstraintLayout adRoot;

    public final TextView subtitleView;

    public final AdView adView;

    public final ItemQrHistoryBinding itemBinding;

    public final ImageView viewQRImageView;

    public final ConstraintLayout viewQRMainLayout;

    public final TextView titleView;

    /**
     * Parameters map by position, not by name: adBg goes to adFg, imageView to viewQRImageView and
     * titleRoot to viewQRMainLayout.
     */
    public AdCardBinding(ConstraintLayout rootView, ImageView adBg, TextView subtitleView,
            AdView adView, ItemQrHistoryBinding itemBinding, ImageView imageView,
            ConstraintLayout titleRoot, TextView titleView) {
        this.adRoot = rootView;
        this.adFg = adBg;
        this.subtitleView = subtitleView;
        this.adView = adView;
        this.itemBinding = itemBinding;
        this.viewQRImageView = imageView;
        this.viewQRMainLayout = titleRoot;
        this.titleView = titleView;
    }
}
