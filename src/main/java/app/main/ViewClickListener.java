package app.main;

import android.view.View;

import com.rahulgaur.qrscanner.MainActivity;

/**
 * Click handler that only completes the downloaded update. It keeps no state of its own.
 */
public final class ViewClickListener implements View.OnClickListener {
    public ViewClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity.getUpdateManager(this.activity).completeUpdate();
    }

    public final MainActivity activity;
}
