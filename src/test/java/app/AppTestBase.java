/*
 * Gives Robolectric tests helpers that drive the paused main looper, read saved history rows
 * straight from the shared database, collect visible text views and take the next started activity
 * intent. After each test the shared database is closed and its static reference cleared, and
 * Glide is torn down, so the next test starts on fresh instances. idleUntil is the one wait used
 * by waitForRows and by tests waiting on fragments or sheets.
 */
package app;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.rahulgaur.qrscanner.database.QRDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Robolectric base: idles the paused main looper, reads the saved rows, resets app singletons. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    @After
    public void resetSingletons() {
        // Closing and nulling the instance makes the next test's first use build a new database.
        if (QRDatabase.instance != null) {
            QRDatabase.instance.close();
            QRDatabase.instance = null;
        }
        Glide.tearDown();
    }

    /** Runs the main looper, letting background threads work, until the condition holds. */
    public static void idleUntil(BooleanSupplier condition) {
        // At most 200 rounds with a 25 ms sleep, about 5 seconds, before failing.
        for (int i = 0; i < 200; i++) {
            // Runs the tasks posted to the main thread; the sleep below gives background threads
            // time to post more.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                // Restores the interrupt flag so callers can still see it.
                Thread.currentThread().interrupt();
            }
        }
        throw new AssertionError("condition not reached");
    }

    /** Saved rows, oldest first: title, type, data, qrData, isCreated. */
    public static List<String[]> rows() {
        List<String[]> rows = new ArrayList<>();
        // With no database built yet there are no rows, so waitForRows(0) passes at once.
        if (QRDatabase.instance == null) {
            return rows;
        }
        try (Cursor cursor = QRDatabase.instance.getOpenHelper().getReadableDatabase()
                .query("SELECT title, type, data, qrData, isCreated FROM qrHistory ORDER BY id")) {
            while (cursor.moveToNext()) {
                // Every column is read as a string, so type 3 comes back as "3" and a created
                // row's isCreated as "1".
                rows.add(new String[] {cursor.getString(0), cursor.getString(1), cursor.getString(2),
                        cursor.getString(3), cursor.getString(4)});
            }
        }
        return rows;
    }

    public static List<String[]> waitForRows(int count) {
        idleUntil(() -> rows().size() == count);
        return rows();
    }

    /** The shown text views below root, in layout order. */
    public static List<TextView> shownTexts(View root) {
        List<TextView> texts = new ArrayList<>();
        // isShown also needs every ancestor visible; the walk is depth-first with a parent before
        // its children.
        if (root instanceof TextView && root.isShown()) {
            texts.add((TextView) root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                texts.addAll(shownTexts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return texts;
    }

    public static Intent nextStartedActivity() {
        // Removes the intent from Robolectric's queue; null when nothing more was started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
