/*
 * Bottom sheet fragment holding a single text input for a tweet QR code. onCreateView inflates the
 * layout, binds the create button, input layout and title, and attaches a click handler that reads
 * the input through this sheet's binding; no labels are changed in code. Because the binding is
 * cleared in onDestroyView, the handler expects clicks only while the view exists.
 */
package app.qr.sheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.rahulgaur.qrscanner.R;

import app.binding.InputBinding;
import app.sheet.base.BaseSheet;
import app.sheet.listener.SheetClickListeners;
import k.j.b.d;

public final class CreateTweetSheet extends BaseSheet {
    public InputBinding binding;
    public final SheetClickListeners sheetListeners;

    public CreateTweetSheet(SheetClickListeners sheetClickListeners) {
        d.e(sheetClickListeners, "sheetClickListeners");
        this.sheetListeners = sheetClickListeners;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        d.e(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.fragment_create_tweet_q_r_sheet, viewGroup, false);
        // id names the view being looked up, so a missing view is reported by its resource name in
        // the exception at the end.
        int id = R.id.textQRCreateBtn;
        TextView createButton = (TextView) inflate.findViewById(R.id.textQRCreateBtn);
        if (createButton != null) {
            id = R.id.textQRTextLayout;
            TextInputLayout textLayout = (TextInputLayout) inflate.findViewById(R.id.textQRTextLayout);
            if (textLayout != null) {
                id = R.id.textQRTitleView;
                TextView titleView = (TextView) inflate.findViewById(R.id.textQRTitleView);
                if (titleView != null) {
                    // The layout root must be a FrameLayout for this cast to succeed.
                    this.binding = new InputBinding((FrameLayout) inflate, createButton, textLayout, titleView);
                    InputBinding inputBinding = this.binding;
                    d.c(inputBinding);
                    FrameLayout frameLayout = inputBinding.root;
                    d.d(frameLayout, "binding.root");
                    InputBinding buttonBinding = this.binding;
                    d.c(buttonBinding);
                    // The handler is given this sheet and, on each click, reads binding and
                    // sheetListeners from it.
                    buttonBinding.textQRCreateBtn.setOnClickListener(new CreateTweetClickListener(this));
                    return frameLayout;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }
}
