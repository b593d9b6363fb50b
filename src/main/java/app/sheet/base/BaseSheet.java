package app.sheet.base;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.snackbar.Snackbar;

/**
 * Bottom sheet base of the create and text sheets.
 */
public class BaseSheet extends BottomSheetDialogFragment {
    // Puts the text view's text on the clipboard and confirms it on the given view.
    public final void copyText(View view, TextView textView, String label) {
        ClipboardManager clipboard = (ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(label, textView.getText()));
        Snackbar.make(view, "Text copied to clipboard", Snackbar.LENGTH_SHORT).show();
    }
}
