/*
 * Holds an image card's views: the ConstraintLayout root, an ImageView and a LinearLayout, each a
 * final field assigned once by the constructor from the argument of the same name.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ImageCardBinding {
    public final ConstraintLayout rootView;

    public final ImageView imgView;

    public final LinearLayout linearLayout;

    public ImageCardBinding(ConstraintLayout rootView, ImageView imgView, LinearLayout linearLayout,
            TextView textView) {
        this.rootView = rootView;
        this.imgView = imgView;
        this.linearLayout = linearLayout;
    }
}
