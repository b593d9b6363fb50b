package app.binding;

import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

public final class InputBinding {
    public final FrameLayout root;

    public final TextInputLayout textQRTextLayout;

    public final TextView textQRCreateBtn;

    public InputBinding(FrameLayout text1, TextView textInputLayout,
            TextInputLayout text3, TextView text4) {
        this.root = text1;
        // The TextView named textInputLayout becomes textQRCreateBtn, and the TextInputLayout named
        // text3 becomes textQRTextLayout.
        this.textQRCreateBtn = textInputLayout;
        this.textQRTextLayout = text3;
    }
}
