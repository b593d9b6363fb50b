/*
 * Checks the history feature under Robolectric. Codes are saved through saveQrData, MainActivity
 * is built, and its second page is opened by tapping a tab label. The tests then check the list
 * rows, the intent a row click sends and clearing from the settings screen. The save helper spaces
 * saves one simulated second apart, and the page helper expects the History fragment to be the
 * second one the fragment manager holds. Two tests skip the UI: one writes to the DAO on a worker
 * thread, and one checks the subtitle functions for each type number.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.model.QRHistoryModel;
import app.qr.data.QrDao;
import app.qr.data.QrViewModel;
import app.util.UtilitiesKt;

import com.rahulgaur.qrscanner.MainActivity;
import com.rahulgaur.qrscanner.R;
import com.rahulgaur.qrscanner.activity.SettingsActivity;
import com.rahulgaur.qrscanner.activity.ViewQRCode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The history list, and clearing it from the settings screen. */
public class HistoryTest extends AppTestBase {
    /**
     * The Robolectric application, used as the context for saving and for building the view model.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The row count is read before saving so the wait targets exactly count + 1, for example 2
     * rows after a second save. Callers can then build screens knowing the new row is stored.
     */
    private void save(String title, int type, String json, String qrData, boolean isCreated) {
        int count = rows().size();
        UtilitiesKt.saveQrData(app, title, type, json, qrData, isCreated);
        waitForRows(count + 1);
        // Each save gets a later time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Taps the History label and waits for a second fragment. The list is looked up in that
     * fragment's own view at index 1, after the Create page at index 0, rather than through the
     * activity.
     */
    private static RecyclerView openHistoryPage(MainActivity activity) {
        activity.findViewById(R.id.textView2).performClick();
        idleUntil(() -> activity.getSupportFragmentManager().getFragments().size() == 2);
        return activity.getSupportFragmentManager().getFragments().get(1).requireView().findViewById(R.id.historyRecyclerView);
    }

    /**
     * Reads a row's text by view id; the cast throws ClassCastException if the id names a view
     * that is not a TextView.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * WiFi is saved before Text, so Text must sit at adapter position 0 and WiFi at position 1.
     * The Text row was saved with isCreated false and shows its scanned badge. The WiFi row was
     * created, and its badge is INVISIBLE rather than GONE.
     */
    @Test
    public void historyListsSavedCodesNewestFirstAndOpensThem() {
        save("WiFi", 0, "{\"name\":\"Home\",\"pass\":\"pw\",\"security\":\"WPA\",\"type\":0}", "WIFI:T:WPA;S:Home;P:pw;H:false;", true);
        save("Text", 3, "{\"text\":\"hello\",\"type\":3}", "hello", false);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = openHistoryPage(activity);
        // Waiting on laid-out children rather than adapter items matters because
        // findViewHolderForAdapterPosition returns null for a position with no bound view.
        idleUntil(() -> list.getChildCount() == 2);
        View empty = activity.findViewById(R.id.emptyHistoryView);
        assertEquals(View.GONE, empty.getVisibility());

        View newest = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Text", text(newest, R.id.itemQRHistoryTitleView1));
        assertEquals("Text", text(newest, R.id.itemQRHistoryTitleView2));
        assertEquals(View.GONE, newest.findViewById(R.id.itemQRHistoryTitleView3).getVisibility());
        assertEquals(View.VISIBLE, newest.findViewById(R.id.itemQRHistoryScannedView).getVisibility());
        View oldest = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Name: Home", text(oldest, R.id.itemQRHistoryTitleView2));
        assertEquals("Security: WPA", text(oldest, R.id.itemQRHistoryTitleView3));
        assertEquals(View.INVISIBLE, oldest.findViewById(R.id.itemQRHistoryScannedView).getVisibility());

        // Clicking the WiFi row must start ViewQRCode with the stored raw string, the second
        // subtitle and type 0 as extras.
        oldest.performClick();
        Intent view = nextStartedActivity();
        assertEquals(ViewQRCode.class.getName(), view.getComponent().getClassName());
        assertEquals("WIFI:T:WPA;S:Home;P:pw;H:false;", view.getStringExtra("keyQR_Data"));
        assertEquals("Pass: pw", view.getStringExtra("keyQRSubTitle2"));
        assertEquals(0, view.getIntExtra("keyQRType", -1));

        // A new save shows up by itself.
        save("Text", 3, "{\"text\":\"later\",\"type\":3}", "later", false);
        // Adapter count is used here, not child count, since the third row need not be laid out.
        // The page is not reopened, so the list must be observing the table.
        idleUntil(() -> list.getAdapter().getItemCount() == 3);
    }

    @Test
    public void recycledRowsShowTheirOwnThirdLine() {
        // One text row (third line hidden) to three Wi-Fi rows, so scrolling rebinds a text row's
        // view to a Wi-Fi row.
        for (int i = 0; i < 12; i++) {
            // Saves 0, 4 and 8 are text and the other nine are WiFi. With newest first, save i
            // lands at position 11 - i, so the text rows sit at positions 11, 7 and 3.
            if (i % 4 == 0) {
                save("Text", 3, "{\"text\":\"t\",\"type\":3}", "t", true);
            } else {
                save("WiFi", 0, "{\"name\":\"n\",\"pass\":\"p\",\"security\":\"WEP\",\"type\":0}", "w", true);
            }
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = openHistoryPage(activity);
        idleUntil(() -> list.getChildCount() > 0);
        // Scrolling one position at a time, and idling after each, makes RecyclerView lay out and
        // rebind views. Every attached child is then checked, so a stale GONE or VISIBLE left on a
        // reused view fails the assertion.
        for (int position = 0; position < 12; position++) {
            list.scrollToPosition(position);
            shadowOf(Looper.getMainLooper()).idle();
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                // The first title view is compared with the title passed to save to tell the two
                // kinds apart.
                boolean wifi = text(row, R.id.itemQRHistoryTitleView1).equals("WiFi");
                assertEquals(wifi ? View.VISIBLE : View.GONE, row.findViewById(R.id.itemQRHistoryTitleView3).getVisibility());
            }
        }
    }

    /**
     * The settings entry opens a confirm dialog. The negative button must keep the one row. The
     * positive button shows a toast and empties the table, after which a fresh MainActivity shows
     * the empty view in place of the list.
     */
    @Test
    public void clearDatabaseEmptiesHistoryAfterDelete() {
        save("Text", 3, "{\"text\":\"hello\",\"type\":3}", "hello", true);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.binding.linearLayout.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling lets anything queued by the negative button run before the count is checked, so a
        // wrongly wired button would show here.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, rows().size());

        settings.binding.linearLayout.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Database will be cleared", ShadowToast.getTextOfLatestToast());
        waitForRows(0);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = openHistoryPage(activity);
        idleUntil(() -> activity.findViewById(R.id.emptyHistoryView).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getVisibility());

        // The back image on the settings screen must finish the activity.
        settings.binding.imgView.performClick();
        assertTrue(settings.isFinishing());
    }

    @Test
    public void daoInsertReplacesByIdAndOrdersByTime() throws Exception {
        QrDao dao = new QrViewModel(app).repository.dao;
        // The four writes run on their own thread and are joined before the read, so all are
        // stored before the LiveData is observed.
        Thread writer = new Thread(() -> {
            dao.insert(new QRHistoryModel("old", 3, "{}", "a", 1000L, true));
            dao.insert(new QRHistoryModel("new", 3, "{}", "b", 3000L, true));
            dao.insert(new QRHistoryModel("middle", 3, "{}", "c", 2000L, false));
            // id 0 becomes NULL and gets a new row; a known id replaces that row.
            dao.insert(new QRHistoryModel("replaced", 3, "{}", "d", 500L, false, 1));
        });
        writer.start();
        writer.join();
        // The replacing insert took id 1, the first row, so three rows remain. Ordered by time
        // descending (3000, 2000, 500), they read new, middle, replaced.
        LiveData<List<QRHistoryModel>> history = dao.getHistory();
        List<String> titles = new ArrayList<>();
        // observeForever needs no lifecycle owner. The list is cleared on each emission, so an
        // earlier emission cannot leave extra titles behind.
        history.observeForever(list -> {
            titles.clear();
            list.forEach(qr -> titles.add(qr.title));
        });
        idleUntil(() -> titles.size() == 3);
        assertEquals(List.of("new", "middle", "replaced"), titles);
    }

    @Test
    public void subtitlesPerType() {
        String wifi = "{\"name\":\"N\",\"pass\":\"P\",\"security\":\"WEP\"}";
        String email = "{\"email\":\"E\",\"subject\":\"S\",\"body\":\"B\"}";
        String url = "{\"url\":\"U\"}";
        // Each case is the type, the JSON data, then the expected first, second and third
        // subtitle. Types 2, 6 and 9 share the URL layout, and type 10 gives hide for all three
        // lines. Unparseable JSON gives Error, except that type 3's first line stays Text. An
        // empty object for type 2 gives Error on the two shown lines.
        String[][] cases = {
            {"0", wifi, "Name: N", "Pass: P", "Security: WEP"},
            {"1", email, "To: E", "Subject: S", "Message: B"},
            {"2", url, "URL: U", "U", "hide"},
            {"3", "{\"text\":\"T\"}", "Text", "T", "hide"},
            {"6", url, "URL: U", "U", "hide"},
            {"9", url, "URL: U", "U", "hide"},
            {"10", url, "hide", "hide", "hide"},
            {"0", "not json", "Error", "Error", "Error"},
            {"3", "not json", "Text", "Error", "hide"},
            {"2", "{}", "Error", "Error", "hide"},
        };
        for (String[] c : cases) {
            QRHistoryModel qr = new QRHistoryModel("t", Integer.parseInt(c[0]), c[1], "q", 0L, true);
            // Type and data are joined into the failure message so a failing case can be told
            // apart.
            assertEquals(c[0] + c[1], c[2], UtilitiesKt.getSubTitle(qr));
            assertEquals(c[0] + c[1], c[3], UtilitiesKt.getSubTitle2(qr));
            assertEquals(c[0] + c[1], c[4], UtilitiesKt.getSubTitle3(qr));
        }
    }
}
