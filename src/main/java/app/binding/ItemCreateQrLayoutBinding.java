/*
 * Holds one create-grid tile's views: a frame root, the type icon over a round background and its
 * placeholder image, the inner frame layout and the title text. Each field is final and set once
 * by the constructor.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemCreateQrLayoutBinding {
    public final FrameLayout root;

    public final ImageView itemCreateQRImageView;

    /**
     * The clickable part of a tile; the create tests tap this view to open the tile's sheet.
     */
    public final FrameLayout itemCreateQRRFrameLayout;

    public final CircleImageView itemCreateQRRoundBGView;

    public final ImageView itemCreateQRRoundBGViewDummy;

    /**
     * Shows the tile's label, which the tests read per position, such as "WIFI" at 0 and "Github"
     * at 7.
     */
    public final TextView itemCreateQRTitleView;

    public ItemCreateQrLayoutBinding(FrameLayout root, ImageView itemCreateQRImageView,
            FrameLayout itemCreateQRRFrameLayout, CircleImageView itemCreateQRRoundBGView,
            ImageView itemCreateQRRoundBGViewDummy, TextView itemCreateQRTitleView) {
        this.root = root;
        this.itemCreateQRImageView = itemCreateQRImageView;
        this.itemCreateQRRFrameLayout = itemCreateQRRFrameLayout;
        this.itemCreateQRRoundBGView = itemCreateQRRoundBGView;
        this.itemCreateQRRoundBGViewDummy = itemCreateQRRoundBGViewDummy;
        this.itemCreateQRTitleView = itemCreateQRTitleView;
    }
}
