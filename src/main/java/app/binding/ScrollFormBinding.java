package app.binding;

import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.textfield.TextInputLayout;

public final class ScrollFormBinding {
    public final NestedScrollView root;

    public final TextView textQRCreateBtn;

    public final TextInputLayout textQRTextLayout;

    public final TextView textQRTitleView;

    public ScrollFormBinding(NestedScrollView view, TextView removeView,
            TextInputLayout textInputLayout, TextView text1) {
        this.root = view;
        // Arguments are stored crosswise here too: removeView becomes textQRCreateBtn, and the
        // parameter named text1 becomes textQRTitleView.
        this.textQRCreateBtn = removeView;
        this.textQRTextLayout = textInputLayout;
        this.textQRTitleView = text1;
    }
}
