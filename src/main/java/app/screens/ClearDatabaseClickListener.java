/*
 * Asks the user to confirm before clearing stored QR records from the settings screen. Confirming
 * starts a background delete and closes the dialog, while cancelling only closes it.
 */
package app.screens;

import android.app.Application;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import app.qr.data.DeleteQrCoroutine;
import app.qr.data.QrViewModel;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import com.rahulgaur.qrscanner.R;
import com.rahulgaur.qrscanner.activity.SettingsActivity;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

public final class ClearDatabaseClickListener implements View.OnClickListener {
    public final SettingsActivity activity;

    @Override
    public final void onClick(View view) {
        DialogInterface.OnClickListener onClickListener;
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this.activity);
        builder.setTitle("Alert!");
        builder.setIcon(R.drawable.delete_icon);
        builder.setMessage("Are you sure you want to clear database?");
        onClickListener = new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int i) {
                // The view model is built from the application rather than the activity, and a new
                // one is made on every confirmation.
                Application application = activity.getApplication();
                k.j.b.d.d(application, "application");
                k.j.b.d.e(application, "application");
                // GlobalScope ties the delete to no lifecycle, so it keeps running on the IO
                // dispatcher after the activity finishes, and the click handler does not wait for
                // it.
                BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new DeleteQrCoroutine(new QrViewModel(application), null));
                // The wording says the database will be cleared because the delete has only been
                // started, not finished, when the toast shows.
                Toast.makeText(activity, "Database will be cleared", 0).show();
                dialogInterface.dismiss();
            }
        };
        builder.setPositiveButton("Delete", onClickListener);
        DialogInterface.OnClickListener onClickListener2 = CancelClickListener.instance;
        builder.setNegativeButton("Cancel", onClickListener2);
        builder.show();
    }

    public ClearDatabaseClickListener(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }
}
