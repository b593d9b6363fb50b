package app.binding;

import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

public final class InputBinding {
    public final FrameLayout rootView;

    public final TextInputLayout editTextInput;

    public final TextView text3;

    public InputBinding(FrameLayout text1, TextView textInputLayout,
            TextInputLayout text3, TextView text4) {
        this.rootView = text1;
        // The TextView named textInputLayout becomes text3, and the TextInputLayout named text3
        // becomes editTextInput.
        this.text3 = textInputLayout;
        this.editTextInput = text3;
    }
}
