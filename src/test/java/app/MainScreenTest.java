/*
 * Checks MainActivity's start screen under Robolectric. The tests cover the tab labels and swipes
 * that move the ViewPager2 and its underline views, the buttons that start the scan and settings
 * screens, the Play in-app update flow and the rate prompt. For updates, the activity's
 * updateManager is swapped for the library's fake, InstallStateListener is registered and the
 * check is repeated with UpdateCheckListener, so those listeners react to the fake's states. The
 * rate tests read and set keyUserLoginTime in the mib_v3 preferences, which decides whether the
 * prompt shows on start.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.main.InstallStateListener;
import app.main.ReviewRequestListener;
import app.main.UpdateCheckListener;

import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.review.testing.FakeReviewManager;
import com.rahulgaur.qrscanner.MainActivity;
import com.rahulgaur.qrscanner.activity.ScanActivity;
import com.rahulgaur.qrscanner.activity.SettingsActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The start screen, the in-app update and the rate prompt. */
public class MainScreenTest extends AppTestBase {
    /**
     * Mode 0 is MODE_PRIVATE.
     */
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("mib_v3", 0);

    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Returns the first shown view whose text equals the given text exactly, or null, so callers
     * can also assert that a snackbar action is absent.
     */
    private static View findText(View root, String text) {
        return shownTexts(root).stream().filter(view -> text.contentEquals(view.getText())).findFirst().orElse(null);
    }

    /** The activity's update manager replaced by the library's fake, registered as onCreate does. */
    private static FakeAppUpdateManager fakeUpdates(MainActivity activity) {
        // Replacing the field after start means only calls made from here on reach the fake.
        FakeAppUpdateManager fake = new FakeAppUpdateManager(activity);
        activity.updateManager = fake;
        fake.registerListener(new InstallStateListener(activity));
        return fake;
    }

    /**
     * Repeats the update check with a new UpdateCheckListener, then idles so the success callback
     * runs before the caller asserts.
     */
    private static void checkForUpdate(MainActivity activity) {
        activity.updateManager.getAppUpdateInfo().addOnSuccessListener(new UpdateCheckListener<>(activity));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tabsSwitchPagesAndButtonsOpenScreens() {
        MainActivity activity = start();
        // The looper is idled after each tap so the page change reaches the underline views before
        // they are read.
        activity.binding.textView2.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, activity.binding.viewpager2.getCurrentItem());
        assertEquals(View.VISIBLE, activity.binding.view2.getVisibility());
        assertEquals(View.INVISIBLE, activity.binding.view.getVisibility());
        activity.binding.textView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, activity.binding.viewpager2.getCurrentItem());
        assertEquals(View.VISIBLE, activity.binding.view.getVisibility());

        // A swipe reaches the tabs through PageChangeListener.
        activity.binding.viewpager2.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.binding.view2.getVisibility());
        assertEquals(View.INVISIBLE, activity.binding.view.getVisibility());

        activity.binding.qrView.performClick();
        assertEquals(ScanActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
        activity.binding.locationBarLayout.performClick();
        assertEquals(SettingsActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void offeredUpdateStartsAndDownloadedUpdateRestarts() {
        MainActivity activity = start();
        FakeAppUpdateManager fake = fakeUpdates(activity);
        // Version code 2 with a flexible type. The check listener must then start the flow, which
        // the fake records as a visible confirmation dialog.
        fake.setUpdateAvailable(2, AppUpdateType.FLEXIBLE);
        checkForUpdate(activity);
        assertTrue(fake.isConfirmationDialogVisible());

        fake.userAcceptsUpdate();
        fake.downloadStarts();
        shadowOf(Looper.getMainLooper()).idle();
        // No RESTART action may appear while the update is only downloading. It appears once the
        // fake reports the download complete.
        assertNull(findText(activity.getWindow().getDecorView(), "RESTART"));
        fake.downloadCompletes();
        idleUntil(() -> findText(activity.getWindow().getDecorView(), "RESTART") != null);
        findText(activity.getWindow().getDecorView(), "RESTART").performClick();
        // Tapping RESTART completes the update, which the fake records as its install splash
        // screen.
        assertTrue(fake.isInstallSplashScreenVisible());
        // Status 4: the listener unregisters itself.
        fake.installCompletes();
        // Nothing is asserted after this idle; it runs the listener's handling of the installed
        // status, which must not throw.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void updateCheckBranches() {
        MainActivity none = start();
        FakeAppUpdateManager fake = fakeUpdates(none);
        fake.setUpdateNotAvailable();
        checkForUpdate(none);
        // With no update, the listener must neither start the flow nor offer a restart.
        assertFalse(fake.isConfirmationDialogVisible());
        assertNull(findText(none.getWindow().getDecorView(), "RESTART"));

        // An update already downloaded when checked shows the restart snackbar.
        MainActivity downloaded = start();
        // No InstallStateListener is registered on this fake, so the restart snackbar can only
        // come from the check listener seeing the downloaded state.
        FakeAppUpdateManager done = new FakeAppUpdateManager(downloaded);
        downloaded.updateManager = done;
        done.setUpdateAvailable(2, AppUpdateType.FLEXIBLE);
        done.startUpdateFlowForResult(done.getAppUpdateInfo().getResult(), AppUpdateType.FLEXIBLE, downloaded, 777);
        done.userAcceptsUpdate();
        done.downloadStarts();
        done.downloadCompletes();
        checkForUpdate(downloaded);
        idleUntil(() -> findText(downloaded.getWindow().getDecorView(), "RESTART") != null);

    }

    @Test
    public void ratePromptShowsOnlyOnceItsTimeHasPassed() {
        start();
        // The stored time is unset on a fresh run, so the prompt shows on the first start; the
        // negative button only dismisses it.
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(prompt.isShowing());

        // A time one day ahead means the prompt is not yet due. The second start adds no dialog,
        // so the latest dialog is still the first one.
        prefs.edit().putLong("keyUserLoginTime", System.currentTimeMillis() + TimeUnit.DAYS.toMillis(1)).apply();
        start();
        assertSame(prompt, ShadowDialog.getLatestDialog());
    }

    @Test
    public void rateButtonRequestsReviewAndCompletedFlowDefersPrompt() {
        MainActivity activity = start();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Without a Play Store the request fails: the manager is kept and the time stays unset.
        assertNotNull(activity.manager);
        assertEquals(0, prefs.getLong("keyUserLoginTime", 0));

        // FakeReviewManager's request succeeds. Repeating the request with ReviewRequestListener
        // checks that a completed flow stores a time four days ahead.
        FakeReviewManager fake = new FakeReviewManager(activity);
        activity.manager = fake;
        fake.requestReviewFlow().addOnCompleteListener(new ReviewRequestListener<>(activity));
        idleUntil(() -> prefs.getLong("keyUserLoginTime", 0) != 0);
        long expected = System.currentTimeMillis() + TimeUnit.DAYS.toMillis(4);
        // Two hours of slack covers the gap between the listener storing its time and this line
        // reading the clock.
        assertTrue(Math.abs(prefs.getLong("keyUserLoginTime", 0) - expected) < TimeUnit.HOURS.toMillis(2));
    }
}
