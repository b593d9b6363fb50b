/*
 * Bottom sheet fragment with one scrolling input for either URL or free-text QR codes, picked by
 * the type given at construction. onCreateView inflates the layout and builds a binding over the
 * create button, the input layout and the title. It adjusts the title and hint for type 2 or type
 * 3, then attaches a click handler that is given this sheet. For type 3 the field is also switched
 * to multi-line entry, while any other type keeps the layout's defaults. The binding is set in
 * onCreateView and cleared in onDestroyView.
 */
package app.qr.sheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.textfield.TextInputLayout;
import com.rahulgaur.qrscanner.R;

import app.binding.ScrollFormBinding;
import app.sheet.base.BaseSheet;
import app.sheet.listener.SheetClickListeners;
import k.j.b.d;

public final class CreateTextSheet extends BaseSheet {
    public ScrollFormBinding binding;
    public final SheetClickListeners sheetListeners;
    /**
     * Read in onCreateView to pick the labels; 2 and 3 are the only values acted on there.
     */
    public final int type;

    public CreateTextSheet(SheetClickListeners sheetClickListeners, int type) {
        d.e(sheetClickListeners, "sheetClickListeners");
        this.sheetListeners = sheetClickListeners;
        this.type = type;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the sheet holds no views once its view is gone; anything reading binding
        // afterwards sees null.
        this.binding = null;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        d.e(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.fragment_create_text_q_r_sheet, viewGroup, false);
        // id follows each lookup, so a missing view is reported by its resource name in the
        // exception at the end.
        int id = R.id.textQRCreateBtn;
        TextView createButton = (TextView) inflate.findViewById(R.id.textQRCreateBtn);
        if (createButton != null) {
            id = R.id.textQRTextLayout;
            TextInputLayout textLayout = (TextInputLayout) inflate.findViewById(R.id.textQRTextLayout);
            if (textLayout != null) {
                id = R.id.textQRTitleView;
                TextView titleView = (TextView) inflate.findViewById(R.id.textQRTitleView);
                if (titleView != null) {
                    // The layout root must be a NestedScrollView for this cast to succeed.
                    this.binding = new ScrollFormBinding((NestedScrollView) inflate, createButton, textLayout, titleView);
                    ScrollFormBinding scrollFormBinding = this.binding;
                    d.c(scrollFormBinding);
                    NestedScrollView root = scrollFormBinding.root;
                    d.d(root, "binding.root");
                    int type = this.type;
                    // Type 2 takes the outer else branch and type 3 takes the inner branch; any
                    // other type changes nothing before the click handler is set.
                    if (type != 2) {
                        if (type == 3) {
                            ScrollFormBinding titleBinding = this.binding;
                            d.c(titleBinding);
                            TextView titleTextView = titleBinding.textQRTitleView;
                            d.d(titleTextView, "binding.textQRTitleView");
                            titleTextView.setText("Text");
                            ScrollFormBinding hintBinding = this.binding;
                            d.c(hintBinding);
                            TextInputLayout hintLayout = hintBinding.textQRTextLayout;
                            d.d(hintLayout, "binding.textQRTextLayout");
                            hintLayout.setHint("Enter text");
                            ScrollFormBinding lineBinding = this.binding;
                            d.c(lineBinding);
                            TextInputLayout lineLayout = lineBinding.textQRTextLayout;
                            d.d(lineLayout, "binding.textQRTextLayout");
                            EditText editText = lineLayout.getEditText();
                            d.c(editText);
                            d.d(editText, "binding.textQRTextLayout.editText!!");
                            // Turning single-line off lets typed text wrap over several lines,
                            // whereas the URL branch leaves the layout's line setting as it is.
                            editText.setSingleLine(false);
                            ScrollFormBinding imeBinding = this.binding;
                            d.c(imeBinding);
                            TextInputLayout imeLayout = imeBinding.textQRTextLayout;
                            d.d(imeLayout, "binding.textQRTextLayout");
                            EditText imeEditText = imeLayout.getEditText();
                            d.c(imeEditText);
                            d.d(imeEditText, "binding.textQRTextLayout.editText!!");
                            // IME_FLAG_NO_ENTER_ACTION, so Enter inserts a new line
                            imeEditText.setImeOptions(1073741824);
                        }
                    } else {
                        ScrollFormBinding titleBinding = this.binding;
                        d.c(titleBinding);
                        TextView titleTextView = titleBinding.textQRTitleView;
                        d.d(titleTextView, "binding.textQRTitleView");
                        // The URL branch changes only the title and hint, keeping the input's line
                        // and keyboard settings from the layout.
                        titleTextView.setText("URL");
                        ScrollFormBinding hintBinding = this.binding;
                        d.c(hintBinding);
                        TextInputLayout hintLayout = hintBinding.textQRTextLayout;
                        d.d(hintLayout, "binding.textQRTextLayout");
                        hintLayout.setHint("Enter url");
                    }
                    ScrollFormBinding buttonBinding = this.binding;
                    d.c(buttonBinding);
                    // The handler is passed this sheet itself rather than the binding, so it
                    // reaches binding and type through the sheet's fields.
                    buttonBinding.textQRCreateBtn.setOnClickListener(new TextClickListener(this));
                    return root;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }
}
