package app.screens;

import android.view.View;

import com.rahulgaur.qrscanner.activity.SettingsActivity;

/**
 * Click handler that only forwards to b() on the activity's i field.
 */
public final class SettingsClickListener implements View.OnClickListener {
    public SettingsClickListener(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.i.b();
    }

    public final SettingsActivity activity;
}
