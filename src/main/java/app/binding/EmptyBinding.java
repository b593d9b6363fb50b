/*
 * Pairs a FrameLayout root with one TextView, both stored unchanged by the constructor.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.TextView;

public final class EmptyBinding {
    public final FrameLayout root;

    public final TextView textQRTextView;

    public EmptyBinding(FrameLayout view, TextView text) {
        this.root = view;
        this.textQRTextView = text;
    }
}
