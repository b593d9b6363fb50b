/*
 * Holds the email create sheet's views so code reaches them by field instead of by id lookups: a
 * scroll root, three input layouts and the create button, each set once by the constructor.
 */
package app.binding;

import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.textfield.TextInputLayout;

public final class CreateEmailBinding {
    public final NestedScrollView root;

    public final TextInputLayout emailQRBodyLayout;

    public final TextView emailQRCreateBtn;

    public final TextInputLayout emailQRNameLayout;

    public final TextInputLayout emailQRSubjectLayout;

    public CreateEmailBinding(NestedScrollView root, TextInputLayout emailQRBodyLayout,
            TextView emailQRCreateBtn, TextInputLayout emailQRNameLayout,
            TextInputLayout emailQRSubjectLayout) {
        this.root = root;
        this.emailQRBodyLayout = emailQRBodyLayout;
        this.emailQRCreateBtn = emailQRCreateBtn;
        this.emailQRNameLayout = emailQRNameLayout;
        this.emailQRSubjectLayout = emailQRSubjectLayout;
    }
}
