package app.binding;

import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.textfield.TextInputLayout;

public final class ScrollFormBinding {
    public final NestedScrollView rootView;

    public final TextView text1;

    public final TextInputLayout textInputLayout;

    public final TextView typeChecker;

    public ScrollFormBinding(NestedScrollView view, TextView removeView,
            TextInputLayout textInputLayout, TextView text1) {
        this.rootView = view;
        // Arguments are stored crosswise here too: removeView becomes text1, and the parameter
        // named text1 becomes typeChecker.
        this.text1 = removeView;
        this.textInputLayout = textInputLayout;
        this.typeChecker = text1;
    }
}
