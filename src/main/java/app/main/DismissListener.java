/*
 * Shared stateless dialog-button handler that closes the dialog whatever button index it gets;
 * callers reuse the single static instance.
 */
package app.main;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnClickListener {
    public static final DismissListener instance = new DismissListener();

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        k.j.b.d.e(dialog, "dialog");
        dialog.dismiss();
    }
}
