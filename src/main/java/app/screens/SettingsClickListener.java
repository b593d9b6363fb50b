/*
 * Makes a settings screen view act like the system back action: enabled back callbacks run first,
 * and otherwise the activity's default back handling applies.
 */
package app.screens;

import android.view.View;

import com.rahulgaur.qrscanner.activity.SettingsActivity;

/**
 * Click handler that only forwards to the activity's back-press dispatcher.
 */
public final class SettingsClickListener implements View.OnClickListener {
    public SettingsClickListener(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.getOnBackPressedDispatcher().onBackPressed();
    }

    public final SettingsActivity activity;
}
