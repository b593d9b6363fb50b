package app.main;

import android.content.IntentSender;
import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.rahulgaur.qrscanner.MainActivity;

/**
 * Handles update-check results. It starts a type-0 update when an update is available (2) and that
 * type is allowed; if the install status is 11 it treats the update as downloaded; otherwise it logs.
 */
public final class UpdateCheckListener<ResultT> implements OnSuccessListener {
    public UpdateCheckListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onSuccess(Object obj) {
        AppUpdateInfo updateInfo = (AppUpdateInfo) obj;
        k.j.b.d.e(updateInfo, "appUpdateInfo");
        if (updateInfo.updateAvailability() == 2 && updateInfo.isUpdateTypeAllowed(0)) {
            try {
                AppUpdateManager updateManager = MainActivity.getUpdateManager(this.activity);
                MainActivity mainActivity = this.activity;
                k.j.b.d.c(mainActivity);
                updateManager.startUpdateFlowForResult(updateInfo, 0, mainActivity, 777);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        } else if (updateInfo.installStatus() == 11) {
            MainActivity.onUpdateDownloaded(this.activity);
        } else {
            Log.e("MainActivity", "checkForAppUpdateAvailability: something else");
        }
    }

    public final MainActivity activity;
}
