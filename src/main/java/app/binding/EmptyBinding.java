package app.binding;

import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Root frame and its single caption text view, fixed at construction.
 */
public final class EmptyBinding {
    public final FrameLayout rootView;

    public final TextView emptyCaptionView;

    public EmptyBinding(FrameLayout view, TextView text) {
        this.rootView = view;
        this.emptyCaptionView = text;
    }
}
