/*
 * Holds a form's views, a FrameLayout root, a TextInputLayout and two TextViews, each stored once
 * by the constructor with no lookups or null checks.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

public final class FormBinding {
    public final FrameLayout root;

    public final TextView textQRCreateBtn;

    public final TextInputLayout textQRTextLayout;

    public final TextView textQRTitleView;

    public FormBinding(FrameLayout view, TextView removeView,
            TextInputLayout textInputLayout, TextView text1) {
        this.root = view;
        // Arguments are stored crosswise: removeView becomes textQRCreateBtn, and the parameter
        // named text1 becomes textQRTitleView.
        this.textQRCreateBtn = removeView;
        // textInputLayout is the one argument whose name matches the field it fills.
        this.textQRTextLayout = textInputLayout;
        this.textQRTitleView = text1;
    }
}
