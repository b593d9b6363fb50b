/*
 * Bottom sheet fragment for building a QR code that points at a profile on one of three services,
 * picked by the type passed in. The constructor maps the type once to a display name and a base
 * URL. onCreateView inflates a single-input form, sets the title, prefix and hint for the three
 * known types, and hands the create button to a click handler. That handler combines the base URL
 * with the typed username. Any other type keeps the layout's default labels, the name URL and an
 * empty base URL. The binding exists only while the view does.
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

import app.binding.FormBinding;
import app.sheet.base.BaseSheet;
import app.sheet.listener.SheetClickListeners;
import k.j.b.d;

public final class CreateSocialSheet extends BaseSheet {
    /**
     * Prefix the click handler puts in front of the username; it is empty for types other than 4,
     * 5 and 7.
     */
    public final String baseUrl;
    public FormBinding binding;
    public final SheetClickListeners sheetListeners;
    public final String serviceName;
    public final int type;

    /**
     * For example, type 5 yields the second name and its base URL, while type 9 yields the name
     * URL and an empty base URL.
     */
    public CreateSocialSheet(SheetClickListeners sheetClickListeners, int type) {
        String name;
        String url;
        d.e(sheetClickListeners, "sheetClickListeners");
        this.sheetListeners = sheetClickListeners;
        this.type = type;
        // Both chains test 4, then 5, then not-7, so type 7 is reached only by the final else.
        if (type == 4) {
            name = "Facebook";
        } else if (type == 5) {
            name = "Twitter";
        } else if (type != 7) {
            name = "URL";
        } else {
            name = "Github";
        }
        this.serviceName = name;
        if (type == 4) {
            url = "https://www.facebook.com/";
        } else if (type == 5) {
            url = "https://www.twitter.com/";
        } else if (type != 7) {
            url = "";
        } else {
            url = "https://www.github.com/";
        }
        this.baseUrl = url;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The click handler reads this field, so after this point it expects no further clicks.
        this.binding = null;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        d.e(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.fragment_create_social_q_r_sheet, viewGroup, false);
        // id tracks the view being looked up, so a missing view is named in the exception at the
        // end.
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
                    this.binding = new FormBinding((FrameLayout) inflate, createButton, textLayout, titleView);
                    FormBinding formBinding = this.binding;
                    d.c(formBinding);
                    FrameLayout frameLayout = formBinding.root;
                    d.d(frameLayout, "binding.root");
                    int type = this.type;
                    // Only the three service types change the labels. The prefix is display text
                    // only, because the click handler builds the URL from baseUrl and the typed
                    // text.
                    if (type == 4 || type == 5 || type == 7) {
                        if (type == 7) {
                            FormBinding titleBinding = this.binding;
                            d.c(titleBinding);
                            TextView titleTextView = titleBinding.textQRTitleView;
                            d.d(titleTextView, "binding.textQRTitleView");
                            titleTextView.setText("Github");
                            FormBinding prefixBinding = this.binding;
                            d.c(prefixBinding);
                            TextInputLayout prefixLayout = prefixBinding.textQRTextLayout;
                            d.d(prefixLayout, "binding.textQRTextLayout");
                            prefixLayout.setPrefixText("Github.com/");
                        } else if (type == 4) {
                            FormBinding titleBinding = this.binding;
                            d.c(titleBinding);
                            TextView titleTextView = titleBinding.textQRTitleView;
                            d.d(titleTextView, "binding.textQRTitleView");
                            titleTextView.setText("Facebook");
                            FormBinding prefixBinding = this.binding;
                            d.c(prefixBinding);
                            TextInputLayout prefixLayout = prefixBinding.textQRTextLayout;
                            d.d(prefixLayout, "binding.textQRTextLayout");
                            prefixLayout.setPrefixText("Facebook.com/");
                        } else {
                            FormBinding titleBinding = this.binding;
                            d.c(titleBinding);
                            TextView titleTextView = titleBinding.textQRTitleView;
                            d.d(titleTextView, "binding.textQRTitleView");
                            titleTextView.setText("Twitter");
                            FormBinding prefixBinding = this.binding;
                            d.c(prefixBinding);
                            TextInputLayout prefixLayout = prefixBinding.textQRTextLayout;
                            d.d(prefixLayout, "binding.textQRTextLayout");
                            prefixLayout.setPrefixText("Twitter.com/");
                        }
                        FormBinding hintBinding = this.binding;
                        d.c(hintBinding);
                        TextInputLayout hintLayout = hintBinding.textQRTextLayout;
                        d.d(hintLayout, "binding.textQRTextLayout");
                        // All three service types share this hint after their own title and prefix
                        // are set.
                        hintLayout.setHint("Your username");
                    }
                    FormBinding buttonBinding = this.binding;
                    d.c(buttonBinding);
                    // The handler keeps this sheet and, on each click, reads binding, baseUrl,
                    // serviceName, type and sheetListeners from it.
                    buttonBinding.textQRCreateBtn.setOnClickListener(new CreateSocialClickListener(this));
                    return frameLayout;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }
}
