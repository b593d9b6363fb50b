/*
 * Shared stateless handler for a dialog's cancel button that only closes the dialog, whatever
 * button index is passed.
 */
package app.screens;

import android.content.DialogInterface;

public final class CancelClickListener implements DialogInterface.OnClickListener {
    public static final CancelClickListener instance = new CancelClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
