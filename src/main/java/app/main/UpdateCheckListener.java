package app.main;

import android.content.IntentSender;
import android.util.Log;

import com.rahulgaur.qrscanner.MainActivity;

/**
 * Handles update-check results. It starts a type-0 update when o() is 2 and that type is allowed;
 * if l() is 11 it treats the update as downloaded; otherwise it logs.
 */
public final class UpdateCheckListener<ResultT> implements h.c.b.d.a.i.c {
    public UpdateCheckListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void a(Object obj) {
        h.c.b.d.a.a.a updateInfo = (h.c.b.d.a.a.a) obj;
        k.j.b.d.e(updateInfo, "appUpdateInfo");
        if (updateInfo.o() == 2 && updateInfo.j(h.c.b.d.a.a.c.c(0)) != null) {
            try {
                h.c.b.d.a.a.b updateManager = MainActivity.getUpdateManager(this.activity);
                MainActivity mainActivity = this.activity;
                k.j.b.d.c(mainActivity);
                updateManager.d(updateInfo, 0, mainActivity, 777);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        } else if (updateInfo.l() == 11) {
            MainActivity.onUpdateDownloaded(this.activity);
        } else {
            Log.e("MainActivity", "checkForAppUpdateAvailability: something else");
        }
    }

    public final MainActivity activity;
}
