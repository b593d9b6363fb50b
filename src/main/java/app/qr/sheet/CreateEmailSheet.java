/*
 * Bottom sheet fragment holding the form for an email QR code. onCreateView inflates the layout,
 * finds the body, name and subject inputs and the create button, and wraps them in a binding
 * stored on the sheet. It then attaches a click handler that is given this sheet. The listener
 * passed at construction is kept final for the sheet's life, and the binding is cleared again when
 * the view is destroyed.
 */
package app.qr.sheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.textfield.TextInputLayout;
import com.rahulgaur.qrscanner.R;

import app.binding.CreateEmailBinding;
import app.sheet.base.BaseSheet;
import app.sheet.listener.SheetClickListeners;
import k.j.b.d;

public final class CreateEmailSheet extends BaseSheet {
    /**
     * Non-null only between onCreateView and onDestroyView; code reading it outside that span gets
     * null.
     */
    public CreateEmailBinding binding;
    public final SheetClickListeners sheetListeners;

    public CreateEmailSheet(SheetClickListeners sheetClickListeners) {
        d.e(sheetClickListeners, "sheetClickListeners");
        this.sheetListeners = sheetClickListeners;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared here so the sheet stops holding references to views that have been torn down.
        this.binding = null;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        d.e(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.fragment_create_email_q_r_sheet, viewGroup, false);
        // id always names the view currently being looked up, so if a lookup returns null, the
        // exception at the end reports exactly that view's resource name.
        int id = R.id.emailQRBodyLayout;
        TextInputLayout bodyLayout = (TextInputLayout) inflate.findViewById(R.id.emailQRBodyLayout);
        if (bodyLayout != null) {
            id = R.id.emailQRCreateBtn;
            TextView createButton = (TextView) inflate.findViewById(R.id.emailQRCreateBtn);
            if (createButton != null) {
                id = R.id.emailQRNameLayout;
                TextInputLayout nameLayout = (TextInputLayout) inflate.findViewById(R.id.emailQRNameLayout);
                if (nameLayout != null) {
                    id = R.id.emailQRSubjectLayout;
                    TextInputLayout subjectLayout = (TextInputLayout) inflate.findViewById(R.id.emailQRSubjectLayout);
                    if (subjectLayout != null) {
                        // The layout root must be a NestedScrollView, or this cast fails.
                        this.binding = new CreateEmailBinding((NestedScrollView) inflate, bodyLayout, createButton, nameLayout, subjectLayout);
                        CreateEmailBinding createEmailBinding = this.binding;
                        d.c(createEmailBinding);
                        NestedScrollView root = createEmailBinding.root;
                        d.d(root, "binding.root");
                        CreateEmailBinding buttonBinding = this.binding;
                        d.c(buttonBinding);
                        buttonBinding.emailQRCreateBtn.setOnClickListener(new EmailClickListener(this));
                        return root;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }
}
