/*
 * Receives in-app update install-state changes for the main activity and routes them: a downloaded
 * update goes to the activity, an installed one stops listening, and any other state is only
 * logged.
 */
package app.main;

import android.util.Log;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.rahulgaur.qrscanner.MainActivity;

public final class InstallStateListener implements InstallStateUpdatedListener {
    public InstallStateListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onStateUpdate(InstallState installState) {
        k.j.b.d.e(installState, "state");
        // 11: downloaded, 4: installed
        if (installState.installStatus() == 11) {
            // The activity decides how to offer completion, and this listener stays registered, so
            // later states still arrive here.
            MainActivity.onUpdateDownloaded(this.activity);
        } else if (installState.installStatus() == 4) {
            // On state 4 the listener unregisters itself from the update manager.
            MainActivity.getUpdateManager(this.activity).unregisterListener(this);
        } else {
            Log.i("MainActivity", "InstallStateUpdatedListener: state: " + installState.installStatus());
        }
    }

    public final MainActivity activity;
}
