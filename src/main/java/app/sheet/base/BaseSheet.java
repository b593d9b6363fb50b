package app.sheet.base;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.snackbar.Snackbar;

/**
 * Bottom sheet base of the create and text sheets: y0 shows it, t0 dismisses it, and Q runs when
 * its view is destroyed.
 */
public class BaseSheet extends BottomSheetDialogFragment {
    public final void y0(FragmentManager manager, String tag) {
        show(manager, tag);
    }

    public final void t0() {
        dismiss();
    }

    public void Q() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Q();
    }

    // Puts the text view's text on the clipboard and confirms it on the given view.
    public final void copyText(View view, TextView textView, String label) {
        ClipboardManager clipboard = (ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(label, textView.getText()));
        Snackbar.make(view, "Text copied to clipboard", Snackbar.LENGTH_SHORT).show();
    }
}
