package app.binding;

import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

public final class FormBinding {
    public final FrameLayout rootView;

    public final TextView text1;

    public final TextInputLayout textInputLayout;

    public final TextView typeChecker;

    public FormBinding(FrameLayout view, TextView removeView,
            TextInputLayout textInputLayout, TextView text1) {
        this.rootView = view;
        // Arguments are stored crosswise: removeView becomes text1, and the parameter named text1
        // becomes typeChecker.
        this.text1 = removeView;
        this.textInputLayout = textInputLayout;
        this.typeChecker = text1;
    }
}
