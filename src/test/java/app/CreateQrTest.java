/*
 * Drives the create page of a real MainActivity: each test opens one grid tile's bottom sheet,
 * fills its input layouts, taps create and checks the outcome. Valid input must start ViewQRCode
 * with the encoded payload and the created flag, store one row with matching title, type, payload
 * and JSON data, and dismiss the sheet. Invalid input must show a specific toast and leave no
 * started activity and no row. Grid positions 0 to 7 are WIFI, Email, Url, Text, Facebook,
 * Twitter, Tweet and Github, and open() uses those indices.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.qr.sheet.CreateEmailSheet;
import app.qr.sheet.CreateSocialSheet;
import app.qr.sheet.CreateTextSheet;
import app.qr.sheet.CreateTweetSheet;
import app.qr.sheet.WifiQrSheet;
import app.sheet.base.BaseSheet;
import app.sheet.callback.CreateFragment;

import com.google.android.material.textfield.TextInputLayout;
import com.rahulgaur.qrscanner.MainActivity;
import com.rahulgaur.qrscanner.R;
import com.rahulgaur.qrscanner.activity.ViewQRCode;

import java.util.function.Supplier;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Each create tile opens its sheet, whose create button saves the code and opens it. */
public class CreateQrTest extends AppTestBase {
    /**
     * The CreateFragment at fragment index 0; its sheet fields are read after tile taps.
     */
    private CreateFragment fragment;

    @Before
    public void startOnCreatePage() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The pager adds its fragments asynchronously, so the manager's list is empty until the
        // looper runs.
        idleUntil(() -> !activity.getSupportFragmentManager().getFragments().isEmpty());
        fragment = (CreateFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // Waits until the grid has an adapter and at least one laid-out tile before any test taps
        // it.
        idleUntil(() -> grid().getAdapter() != null && grid().getChildCount() > 0);
    }

    private RecyclerView grid() {
        return fragment.requireView().findViewById(R.id.createRecyclerView);
    }

    private <T extends BaseSheet> T open(int position, Supplier<T> sheet) {
        // RecyclerView binds only positions it shows, so scrolling first makes the holder exist
        // before the tap.
        grid().scrollToPosition(position);
        idleUntil(() -> grid().findViewHolderForAdapterPosition(position) != null);
        grid().findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.itemCreateQRRFrameLayout).performClick();
        // The supplier rereads the fragment's sheet field, which is set only after the tap, and
        // the wait lasts until the sheet's view is inflated.
        idleUntil(() -> sheet.get() != null && sheet.get().getView() != null);
        return sheet.get();
    }

    private static void type(TextInputLayout layout, String text) {
        // Sets the text directly, with no key events.
        layout.getEditText().setText(text);
    }

    /** Checks the started ViewQRCode intent and the one saved row, then that the sheet closed. */
    private static JSONObject assertCreated(Fragment sheet, String qrData, String title, int type) throws Exception {
        // Takes the started intent first; assertToastAndNothingSaved relies on the queue being
        // empty between attempts.
        Intent view = nextStartedActivity();
        assertEquals(ViewQRCode.class.getName(), view.getComponent().getClassName());
        assertEquals(qrData, view.getStringExtra("keyQR_Data"));
        assertEquals(type, view.getIntExtra("keyQRType", -1));
        assertTrue(view.getBooleanExtra("keyQRIsCreated", false));
        // Row fields are title, type, data, qrData and isCreated, where "1" marks a created code;
        // data must equal the JSON passed as keyDB_QR_Data.
        String[] row = waitForRows(1).get(0);
        assertEquals(title, row[0]);
        assertEquals(String.valueOf(type), row[1]);
        assertEquals(qrData, row[3]);
        assertEquals("1", row[4]);
        assertEquals(row[2], view.getStringExtra("keyDB_QR_Data"));
        // The sheet dismisses itself after a successful create.
        idleUntil(() -> !sheet.isAdded());
        return new JSONObject(row[2]);
    }

    private static void assertToastAndNothingSaved(String toast) {
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        // Null here proves the failed tap started no activity.
        assertNull(nextStartedActivity());
        assertEquals(0, rows().size());
    }

    @Test
    public void gridShowsTheEightTypes() {
        // Position order of the tiles, which open() indices elsewhere depend on.
        String[] titles = {"WIFI", "Email", "Url", "Text", "Facebook", "Twitter", "Tweet", "Github"};
        assertEquals(titles.length, grid().getAdapter().getItemCount());
        for (int i = 0; i < titles.length; i++) {
            grid().scrollToPosition(i);
            int position = i;
            idleUntil(() -> grid().findViewHolderForAdapterPosition(position) != null);
            TextView title = grid().findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.itemCreateQRTitleView);
            assertEquals(titles[i], title.getText().toString());
        }
    }

    @Test
    public void wifiSheetCreatesWpaCode() throws Exception {
        WifiQrSheet sheet = open(0, () -> fragment.createWifiQRSheet);
        // Semicolon, colon and backslash are escaped with a backslash in the payload: "Home;5G"
        // becomes Home\;5G and se:cr\et becomes se\:cr\\et, while the saved JSON keeps the plain
        // values.
        type(sheet.binding.wifiQRNameLayout, "Home;5G");
        type(sheet.binding.wifiQRPasswordLayout, "se:cr\\et");
        sheet.binding.wifiQRWpaRB.performClick();
        sheet.binding.wifiQRCreateBtn.performClick();
        JSONObject data = assertCreated(sheet, "WIFI:T:WPA;S:Home\\;5G;P:se\\:cr\\\\et;H:false;", "WiFi", 0);
        assertEquals("Home;5G", data.getString("name"));
        assertEquals("se:cr\\et", data.getString("pass"));
        assertEquals("WPA", data.getString("security"));
    }

    @Test
    public void wifiSecurityChoiceAndChecks() throws Exception {
        WifiQrSheet sheet = open(0, () -> fragment.createWifiQRSheet);
        assertTrue(sheet.binding.wifiQRNoneRB.isChecked());
        sheet.binding.wifiQRWepRB.performClick();
        sheet.binding.wifiQRWpaRB.performClick();
        // The three security radios are exclusive: clicking WEP then WPA leaves only WPA checked.
        assertFalse(sheet.binding.wifiQRNoneRB.isChecked());
        assertFalse(sheet.binding.wifiQRWepRB.isChecked());
        assertTrue(sheet.binding.wifiQRWpaRB.isChecked());

        sheet.binding.wifiQRCreateBtn.performClick();
        // The name is checked before the password, so the name toast comes first.
        assertToastAndNothingSaved("Please enter wifi name");
        type(sheet.binding.wifiQRNameLayout, "Cafe");
        sheet.binding.wifiQRWepRB.performClick();
        sheet.binding.wifiQRCreateBtn.performClick();
        // WEP with an empty password is rejected.
        assertToastAndNothingSaved("Please enter wifi password");

        // None takes an empty password.
        sheet.binding.wifiQRNoneRB.performClick();
        sheet.binding.wifiQRHiddenCB.setChecked(true);
        sheet.binding.wifiQRCreateBtn.performClick();
        Intent view = nextStartedActivity();
        // None gives T:nopass with an empty P:, and the checked hidden box gives H:true.
        assertEquals("WIFI:T:nopass;S:Cafe;P:;H:true;", view.getStringExtra("keyQR_Data"));
        assertEquals("Password: No security", view.getStringExtra("keyQRSubTitle2"));
        assertEquals("Security: No security", view.getStringExtra("keyQRSubTitle3"));
        assertEquals("true", new JSONObject(waitForRows(1).get(0)[2]).getString("isHidden"));
    }

    @Test
    public void emailSheetCreatesMatmsgCode() throws Exception {
        CreateEmailSheet sheet = open(1, () -> fragment.createEmailQRSheet);
        type(sheet.binding.emailQRNameLayout, "a@b.co");
        type(sheet.binding.emailQRSubjectLayout, "Hi");
        type(sheet.binding.emailQRBodyLayout, "See you; at 9:30");
        sheet.binding.emailQRCreateBtn.performClick();
        // The payload ends with ";;" after the body, and the body's semicolon and colon are
        // escaped as in the Wi-Fi case.
        JSONObject data = assertCreated(sheet, "MATMSG:TO:a@b.co;SUB:Hi;BODY:See you\\; at 9\\:30;;", "Email", 1);
        assertEquals("a@b.co", data.getString("email"));
        assertEquals("Hi", data.getString("subject"));
        assertEquals("See you; at 9:30", data.getString("body"));
    }

    @Test
    public void emailSheetReportsTheFirstEmptyField() {
        CreateEmailSheet sheet = open(1, () -> fragment.createEmailQRSheet);
        sheet.binding.emailQRCreateBtn.performClick();
        // Fields are checked in order address, subject, body, each failure reporting only the
        // first empty one.
        assertToastAndNothingSaved("Please enter receiver's address");
        type(sheet.binding.emailQRNameLayout, "a@b.co");
        sheet.binding.emailQRCreateBtn.performClick();
        assertToastAndNothingSaved("Please enter email subject");
        type(sheet.binding.emailQRSubjectLayout, "Hi");
        sheet.binding.emailQRCreateBtn.performClick();
        assertToastAndNothingSaved("Please enter email body/message");
    }

    @Test
    public void urlSheetAddsSchemeAndDetectsSubtype() throws Exception {
        CreateTextSheet sheet = open(2, () -> fragment.createURLQRSheet);
        assertEquals("URL", sheet.binding.textQRTitleView.getText().toString());
        type(sheet.binding.textQRTextLayout, "github.com/alice");
        sheet.binding.textQRCreateBtn.performClick();
        JSONObject data = assertCreated(sheet, "http://github.com/alice", "URL", 7);
        assertEquals("http://github.com/alice", data.getString("url"));
    }

    @Test
    public void urlSubtypeOrderAndInvalidUrl() {
        // Each input holds a second host after the first, so the expected subtype shows
        // precedence: facebook, then github, twitter, google, devstudio.example, else 2.
        String[][] cases = {
            {"facebook.com/github.com", "4"}, {"github.com/twitter.com", "7"},
            {"twitter.com/google.com", "5"}, {"google.com/devstudio.example", "8"},
            {"devstudio.example/page", "9"}, {"https://example.com", "2"},
        };
        for (int i = 0; i < cases.length; i++) {
            CreateTextSheet sheet = open(2, () -> fragment.createURLQRSheet);
            type(sheet.binding.textQRTextLayout, cases[i][0]);
            sheet.binding.textQRCreateBtn.performClick();
            // Rows accumulate across iterations, so the newest is at index i once i + 1 rows
            // exist.
            String[] row = waitForRows(i + 1).get(i);
            assertEquals(cases[i][0], cases[i][1], row[1]);
            String expected = cases[i][0].startsWith("https://") ? cases[i][0] : "http://" + cases[i][0];
            assertEquals(expected, row[3]);
            // Drains each started intent so the final null check sees only the invalid attempt.
            nextStartedActivity();
            idleUntil(() -> !sheet.isAdded());
        }
        CreateTextSheet sheet = open(2, () -> fragment.createURLQRSheet);
        type(sheet.binding.textQRTextLayout, "not a url");
        sheet.binding.textQRCreateBtn.performClick();
        assertEquals("URL is not valid", ShadowToast.getTextOfLatestToast());
        assertNull(nextStartedActivity());
        // The rejected URL adds no row, so the count stays at the six valid cases.
        assertEquals(cases.length, rows().size());
    }

    @Test
    public void textSheetCreatesTextCode() throws Exception {
        CreateTextSheet sheet = open(3, () -> fragment.createTextQRSheet);
        sheet.binding.textQRCreateBtn.performClick();
        assertToastAndNothingSaved("Please enter some text");
        type(sheet.binding.textQRTextLayout, "hello world");
        sheet.binding.textQRCreateBtn.performClick();
        assertEquals("hello world", assertCreated(sheet, "hello world", "Text", 3).getString("text"));
    }

    @Test
    public void socialSheetCreatesProfileCode() throws Exception {
        // Position 7 opens the social sheet titled Github.
        CreateSocialSheet sheet = open(7, () -> fragment.createGithubQRSheet);
        assertEquals("Github", sheet.binding.textQRTitleView.getText().toString());
        sheet.binding.textQRCreateBtn.performClick();
        assertToastAndNothingSaved("Please enter your username");
        type(sheet.binding.textQRTextLayout, "alice");
        sheet.binding.textQRCreateBtn.performClick();
        JSONObject data = assertCreated(sheet, "https://www.github.com/alice", "Github", 7);
        // The JSON "type" is 2 while the row's type column is 7.
        assertEquals(2, data.getInt("type"));
    }

    @Test
    public void tweetSheetEncodesTheText() throws Exception {
        CreateTweetSheet sheet = open(6, () -> fragment.createTweetQRSheet);
        sheet.binding.textQRCreateBtn.performClick();
        // The empty tweet sheet reuses the username toast.
        assertToastAndNothingSaved("Please enter your username");
        type(sheet.binding.textQRTextLayout, "a b&c");
        sheet.binding.textQRCreateBtn.performClick();
        // The text is form-encoded: the space becomes "+" and "&" becomes "%26".
        assertCreated(sheet, "https://www.twitter.com/intent/tweet?text=a+b%26c", "Tweet", 6);
    }
}
