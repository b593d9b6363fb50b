/*
 * Click handler for the create button of the social-profile sheet. It reads the typed username and
 * appends it to the sheet's base URL. If the result passes the URL check, it saves a record
 * through saveQrData, opens the QR view with the same URL and JSON, then reports the sheet's type
 * to the sheet's listener. An empty field or a failing URL only shows a short toast. Every read
 * goes through the sheet's binding, so a click is expected only while the sheet's view exists.
 */
package app.qr.sheet;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputLayout;

import org.json.JSONObject;

import app.binding.FormBinding;
import app.util.UtilitiesKt;
import k.j.b.d;

public final class CreateSocialClickListener implements View.OnClickListener {
    public final CreateSocialSheet sheet;

    public CreateSocialClickListener(CreateSocialSheet createSocialSheet) {
        this.sheet = createSocialSheet;
    }

    @Override
    public final void onClick(View view) {
        try {
            FormBinding formBinding = this.sheet.binding;
            d.c(formBinding);
            TextInputLayout textInputLayout = formBinding.textQRTextLayout;
            d.d(textInputLayout, "binding.textQRTextLayout");
            EditText editText = textInputLayout.getEditText();
            d.c(editText);
            d.d(editText, "binding.textQRTextLayout.editText!!");
            String username = editText.getText().toString();
            // Only an empty field is rejected here; spaces or other characters go on to the URL
            // check unchanged.
            if (username.length() > 0) {
                StringBuilder urlBuilder = new StringBuilder();
                // For types whose base URL is empty, the typed text must itself be a whole URL to
                // pass isValidUrl.
                urlBuilder.append(this.sheet.baseUrl);
                urlBuilder.append(username);
                String url = urlBuilder.toString();
                CreateSocialSheet createSocialSheet = this.sheet;
                UtilitiesKt.logMessage("CreateSocialQRSheet", "initViews: this is URL QR data " + url);
                if (UtilitiesKt.isValidUrl(url)) {
                    JSONObject dataForDB = new JSONObject();
                    dataForDB.put("url", url);
                    // The stored JSON always carries type 2, whatever the sheet's own type; the
                    // sheet's type goes separately to saveQrData and openQrView.
                    dataForDB.put("type", 2);
                    Activity activity = createSocialSheet.requireActivity();
                    d.d(activity, "requireActivity()");
                    Application application = activity.getApplication();
                    d.d(application, "requireActivity().application");
                    String serviceName = createSocialSheet.serviceName;
                    int type = createSocialSheet.type;
                    StringBuilder dataBuilder = new StringBuilder("");
                    dataBuilder.append(dataForDB.toString());
                    String data = dataBuilder.toString();
                    StringBuilder qrDataBuilder = new StringBuilder("");
                    qrDataBuilder.append(url);
                    // The record is saved before the QR view opens, and the same URL serves as the
                    // JSON url, the QR content and the view's data.
                    UtilitiesKt.saveQrData(application, serviceName, type, data, qrDataBuilder.toString(), true);
                    Context context = createSocialSheet.requireContext();
                    d.d(context, "requireContext()");
                    String dataJson = dataForDB.toString();
                    d.d(dataJson, "dataForDB.toString()");
                    UtilitiesKt.openQrView(context, url, "URL", createSocialSheet.serviceName, url, "hide", createSocialSheet.type, true, dataJson);
                    createSocialSheet.sheetListeners.onTypeClicked(createSocialSheet.type);
                    return;
                }
                // A toast duration of 0 is the short length.
                Toast.makeText(createSocialSheet.requireContext(), "URL is not valid", 0).show();
                return;
            }
            Toast.makeText(this.sheet.requireContext(), "Please enter your username", 0).show();
        } catch (Throwable throwable) {
            // Checked exceptions from the JSON calls pass through onClick unchanged, even though
            // onClick cannot declare them.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions (e.g. JSONException) unchanged without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
