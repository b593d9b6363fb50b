package app.main;

import android.util.Log;

import com.google.android.play.core.install.InstallState;
import com.rahulgaur.qrscanner.MainActivity;

/**
 * Reacts to install progress: state 11 and state 4 each get a handler, and any other state is only
 * logged.
 */
public final class InstallStateListener implements h.c.b.d.a.d.b {
    public InstallStateListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void a(Object obj) {
        InstallState installState = (InstallState) obj;
        k.j.b.d.e(installState, "state");
        // 11: downloaded, 4: installed
        if (installState.c() == 11) {
            // This is the same handler UpdateCheckListener calls when a check already finds state
            // 11.
            MainActivity.onUpdateDownloaded(this.activity);
        } else if (installState.c() == 4) {
            // On state 4 the listener passes itself to the update manager's e().
            MainActivity.getUpdateManager(this.activity).e(this);
        } else {
            Log.i("MainActivity", "InstallStateUpdatedListener: state: " + installState.c());
        }
    }

    public final MainActivity activity;
}
