/*
 * Click handler for the tweet sheet's create button. It reads the typed text and URL-encodes it as
 * UTF-8 into the query of a fixed tweet-intent link. If that link passes the URL check, it saves a
 * record titled Tweet with type 6, opens the QR view for the link and reports type 6 to the
 * sheet's listener. Empty text or a failing link only shows a short toast.
 */
package app.qr.sheet;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputLayout;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

import app.binding.InputBinding;
import app.util.UtilitiesKt;
import k.j.b.d;

public final class CreateTweetClickListener implements View.OnClickListener {
    public final CreateTweetSheet sheet;

    public CreateTweetClickListener(CreateTweetSheet createTweetSheet) {
        this.sheet = createTweetSheet;
    }

    @Override
    public final void onClick(View view) {
        try {
            InputBinding inputBinding = this.sheet.binding;
            d.c(inputBinding);
            TextInputLayout textInputLayout = inputBinding.textQRTextLayout;
            d.d(textInputLayout, "binding.textQRTextLayout");
            EditText editText = textInputLayout.getEditText();
            d.c(editText);
            d.d(editText, "binding.textQRTextLayout.editText!!");
            String tweet = editText.getText().toString();
            // Only an empty field is rejected; any non-empty text is encoded, so spaces and
            // symbols cannot break the link.
            if (tweet.length() > 0) {
                StringBuilder urlBuilder = new StringBuilder("https://www.twitter.com/intent/tweet?text=");
                // URLEncoder turns a space into + and escapes reserved characters; for example,
                // "hi there" becomes "hi+there".
                urlBuilder.append(URLEncoder.encode(tweet, StandardCharsets.UTF_8.toString()));
                String url = urlBuilder.toString();
                CreateTweetSheet createTweetSheet = this.sheet;
                UtilitiesKt.logMessage("CreateTweetQRSheet", "initViews: this is URL QR data " + url);
                if (UtilitiesKt.isValidUrl(url)) {
                    JSONObject dataForDB = new JSONObject();
                    dataForDB.put("url", url);
                    // The stored JSON carries type 2, while the saved record and the QR view get
                    // type 6.
                    dataForDB.put("type", 2);
                    Activity activity = createTweetSheet.requireActivity();
                    d.d(activity, "requireActivity()");
                    Application application = activity.getApplication();
                    d.d(application, "requireActivity().application");
                    StringBuilder dataBuilder = new StringBuilder("");
                    dataBuilder.append(dataForDB.toString());
                    String data = dataBuilder.toString();
                    StringBuilder qrDataBuilder = new StringBuilder("");
                    qrDataBuilder.append(url);
                    // The record is saved before the QR view opens, and the full link serves as
                    // both the JSON url and the QR content.
                    UtilitiesKt.saveQrData(application, "Tweet", 6, data, qrDataBuilder.toString(), true);
                    Context context = createTweetSheet.requireContext();
                    d.d(context, "requireContext()");
                    String dataJson = dataForDB.toString();
                    d.d(dataJson, "dataForDB.toString()");
                    UtilitiesKt.openQrView(context, url, "Tweet", url, "URL", "hide", 6, true, dataJson);
                    createTweetSheet.sheetListeners.onTypeClicked(6);
                    return;
                }
                Toast.makeText(createTweetSheet.requireContext(), "URL is not valid", 0).show();
                return;
            }
            Toast.makeText(this.sheet.requireContext(), "Please enter your username", 0).show();
        } catch (Throwable throwable) {
            // Checked exceptions from the encoder or the JSON calls escape unchanged through
            // onClick, which cannot declare them.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions (e.g. JSONException) unchanged without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
