/*
 * Static helpers shared by the QR screens: logging, substring checks on URL strings, launching
 * ViewQRCode with a QR's fields, mapping a numeric QR type to an icon and color, saving a QR to
 * history in the background, and deriving up to three subtitle lines from a history entry. The
 * type integer is the common key, since getTypeIcon and the subtitle functions switch on the same
 * values 0 to 9. Each subtitle function parses the entry's data as JSON and returns a fallback
 * string instead of throwing.
 */
package app.util;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.util.Patterns;

import com.rahulgaur.qrscanner.R;
import com.rahulgaur.qrscanner.activity.ViewQRCode;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import app.qr.data.InsertQrCoroutine;
import app.qr.data.QrViewModel;
import app.model.QRHistoryModel;
import app.ui.adapter.BackgroundModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public final class UtilitiesKt {
    /**
     * The receiver string is the log tag; every message goes out at error level with a showLog
     * prefix, so filtering on that prefix finds all of them.
     */
    public static final void logMessage(@NotNull String $this$logMessage, String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        Log.e($this$logMessage, "showLog: " + message);
    }

    public static final boolean isFacebookUrl(@NotNull String $this$isFacebookUrl) {
        Intrinsics.checkNotNullParameter($this$isFacebookUrl, "$this$isFacebookUrl");
        // Case-sensitive substring test anywhere in the string: a link that mentions facebook.com
        // only in a query parameter also matches, while Facebook.com does not.
        return StringsKt.contains($this$isFacebookUrl, "facebook.com", false);
    }

    public static final boolean isTwitterUrl(@NotNull String $this$isTwitterUrl) {
        Intrinsics.checkNotNullParameter($this$isTwitterUrl, "$this$isTwitterUrl");
        return StringsKt.contains($this$isTwitterUrl, "twitter.com", false);
    }

    public static final boolean isGithubUrl(@NotNull String $this$isGithubUrl) {
        Intrinsics.checkNotNullParameter($this$isGithubUrl, "$this$isGithubUrl");
        return StringsKt.contains($this$isGithubUrl, "github.com", false);
    }

    public static final boolean isGoogleUrl(@NotNull String $this$isGoogleUrl) {
        Intrinsics.checkNotNullParameter($this$isGoogleUrl, "$this$isGoogleUrl");
        // google.co is a prefix of several hosts, so strings containing google.com or google.co.uk
        // both match.
        return StringsKt.contains($this$isGoogleUrl, "google.co", false);
    }

    public static final boolean isHatUrl(@NotNull String $this$isHATUrl) {
        Intrinsics.checkNotNullParameter($this$isHATUrl, "$this$isHATUrl");
        return StringsKt.contains($this$isHATUrl, "devstudio.example", false);
    }

    public static final boolean isValidUrl(@NotNull String $this$isValidUrl) {
        Intrinsics.checkNotNullParameter($this$isValidUrl, "$this$isValidUrl");
        // matches() requires the entire string to fit the web URL pattern, so leading or trailing
        // spaces or extra text make it return false.
        return Patterns.WEB_URL.matcher($this$isValidUrl).matches();
    }

    public static final void openQrView(@NotNull Context context, @NotNull String data, @NotNull String title, @NotNull String subTitle, @NotNull String subTitle2, @NotNull String subTitle3, int type, boolean isCreated, @NotNull String dbData) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(subTitle, "subTitle");
        Intrinsics.checkNotNullParameter(subTitle2, "subTitle2");
        Intrinsics.checkNotNullParameter(subTitle3, "subTitle3");
        Intrinsics.checkNotNullParameter(dbData, "dbData");
        // type and isCreated travel as int and boolean extras, the rest as strings; these key
        // strings are the only link to what ViewQRCode reads, so any rename must be matched there.
        Intent intent = new Intent(context, ViewQRCode.class);
        intent.putExtra("keyQR_Data", data);
        intent.putExtra("keyQRTitle", title);
        intent.putExtra("keyQRSubTitle", subTitle);
        intent.putExtra("keyQRSubTitle2", subTitle2);
        intent.putExtra("keyQRSubTitle3", subTitle3);
        intent.putExtra("keyQRType", type);
        intent.putExtra("keyQRIsCreated", isCreated);
        intent.putExtra("keyDB_QR_Data", dbData);
        context.startActivity(intent);
    }

    @NotNull
    public static final BackgroundModel getTypeIcon(int type) {
        // Unknown types, including negatives, fall back to the wifi icon with createColor1, so the
        // method always returns an object. Types 5 and 6 share the same drawable and types 7 and 8
        // share the same color, so each pair differs in only one field.
        BackgroundModel icon;
        switch (type) {
            case 0:
                icon = new BackgroundModel(R.drawable.wifi_icon, R.color.createColor2);
                break;
            case 1:
                icon = new BackgroundModel(R.drawable.email_icon, R.color.createColor1);
                break;
            case 2:
                icon = new BackgroundModel(R.drawable.url_icon, R.color.createColor3);
                break;
            case 3:
                icon = new BackgroundModel(R.drawable.text_icon, R.color.createColor4);
                break;
            case 4:
                icon = new BackgroundModel(R.drawable.facebook_icon, R.color.createColor5);
                break;
            case 5:
                icon = new BackgroundModel(R.drawable.twitter_icon, R.color.createColor6);
                break;
            case 6:
                icon = new BackgroundModel(R.drawable.twitter_icon, R.color.createColor7);
                break;
            case 7:
                icon = new BackgroundModel(R.drawable.github_icon, R.color.createColor8);
                break;
            case 8:
                icon = new BackgroundModel(R.drawable.google_icon, R.color.createColor8);
                break;
            case 9:
                icon = new BackgroundModel(R.drawable.hat_icon, R.color.createColor9);
                break;
            default:
                icon = new BackgroundModel(R.drawable.wifi_icon, R.color.createColor1);
        }
        return icon;
    }

    public static final void saveQrData(@NotNull Application application, @NotNull String title, int type, @NotNull String jsonData, @NotNull String qrData, boolean isCreated) {
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(jsonData, "jsonData");
        Intrinsics.checkNotNullParameter(qrData, "qrData");
        // A new QrViewModel is created on each call from the application, and the entry is stamped
        // with the current wall-clock time in milliseconds.
        QrViewModel viewModel = new QrViewModel(application);
        QRHistoryModel qr = new QRHistoryModel(title, type, jsonData, qrData, System.currentTimeMillis(), isCreated);
        // The coroutine runs on the IO dispatcher in GlobalScope, so this method returns before
        // the insert finishes, the caller gets no result or error, and the work is not tied to any
        // screen's lifecycle.
        Intrinsics.checkNotNullParameter(qr, "qr");
        // Inserts the entry in the background
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new InsertQrCoroutine(viewModel, qr, null));
    }

    @NotNull
    public static final String getSubTitle(@NotNull QRHistoryModel qr) {
        Intrinsics.checkNotNullParameter(qr, "qr");
        // Worked case: type 0 with data {"name":"Home"} gives "Name: Home"; type 3 gives "Text"
        // without parsing anything; type 42 gives "hide".
        String subTitle;
        try {
            StringBuilder builder;
            JSONObject json;
            // Types 2 and 4 to 9 all read the url key under the same URL label; malformed JSON or
            // a missing key throws JSONException, which the catch below handles.
            switch (qr.type) {
                case 0:
                    builder = new StringBuilder();
                    builder.append("Name: ");
                    json = new JSONObject(qr.data);
                    subTitle = builder.append(json.getString("name")).toString();
                    break;
                case 1:
                    builder = new StringBuilder();
                    builder.append("To: ");
                    json = new JSONObject(qr.data);
                    subTitle = builder.append(json.getString("email")).toString();
                    break;
                case 2:
                    builder = new StringBuilder();
                    builder.append("URL: ");
                    json = new JSONObject(qr.data);
                    subTitle = builder.append(json.getString("url")).toString();
                    break;
                case 3:
                    subTitle = "Text";
                    break;
                case 4:
                    builder = new StringBuilder();
                    builder.append("URL: ");
                    json = new JSONObject(qr.data);
                    subTitle = builder.append(json.getString("url")).toString();
                    break;
                case 5:
                    builder = new StringBuilder();
                    builder.append("URL: ");
                    json = new JSONObject(qr.data);
                    subTitle = builder.append(json.getString("url")).toString();
                    break;
                case 6:
                    builder = new StringBuilder();
                    builder.append("URL: ");
                    json = new JSONObject(qr.data);
                    subTitle = builder.append(json.getString("url")).toString();
                    break;
                case 7:
                    builder = new StringBuilder();
                    builder.append("URL: ");
                    json = new JSONObject(qr.data);
                    subTitle = builder.append(json.getString("url")).toString();
                    break;
                case 8:
                    builder = new StringBuilder();
                    builder.append("URL: ");
                    json = new JSONObject(qr.data);
                    subTitle = builder.append(json.getString("url")).toString();
                    break;
                case 9:
                    builder = new StringBuilder();
                    builder.append("URL: ");
                    json = new JSONObject(qr.data);
                    subTitle = builder.append(json.getString("url")).toString();
                    break;
                default:
                    subTitle = "hide";
                    break;
            }
        } catch (Exception exception) {
            StringBuilder message = new StringBuilder();
            message.append("getSubTitle: exception loading data ");
            message.append(exception.getMessage());
            logMessage("Utilities", message.toString());
            // Any exception from parsing or key lookup yields Error instead of propagating, so
            // callers always receive a displayable string.
            subTitle = "Error";
        }

        return subTitle;
    }

    @NotNull
    public static final String getSubTitle2(@NotNull QRHistoryModel qr) {
        Intrinsics.checkNotNullParameter(qr, "qr");
        String subTitle;
        try {
            StringBuilder builder;
            JSONObject json;
            switch (qr.type) {
                case 0:
                    builder = new StringBuilder();
                    builder.append("Pass: ");
                    json = new JSONObject(qr.data);
                    subTitle = builder.append(json.getString("pass")).toString();
                    break;
                case 1:
                    builder = new StringBuilder();
                    builder.append("Subject: ");
                    json = new JSONObject(qr.data);
                    subTitle = builder.append(json.getString("subject")).toString();
                    break;
                case 2:
                    json = new JSONObject(qr.data);
                    subTitle = json.getString("url");
                    break;
                case 3:
                    json = new JSONObject(qr.data);
                    subTitle = json.getString("text");
                    break;
                case 4:
                    json = new JSONObject(qr.data);
                    subTitle = json.getString("url");
                    break;
                case 5:
                    json = new JSONObject(qr.data);
                    subTitle = json.getString("url");
                    break;
                case 6:
                    json = new JSONObject(qr.data);
                    subTitle = json.getString("url");
                    break;
                case 7:
                    json = new JSONObject(qr.data);
                    subTitle = json.getString("url");
                    break;
                case 8:
                    json = new JSONObject(qr.data);
                    subTitle = json.getString("url");
                    break;
                case 9:
                    json = new JSONObject(qr.data);
                    subTitle = json.getString("url");
                    break;
                default:
                    subTitle = "hide";
                    break;
            }


            // A null result would throw here and end in the catch below, which turns it into Error
            // like any parse failure.
            Intrinsics.checkNotNullExpressionValue(subTitle, "when (qr.type) {\n       \u2026          }\n            }");
        } catch (Exception exception) {
            StringBuilder message = new StringBuilder();
            message.append("getSubTitle2: exception loading data ");
            message.append(exception.getMessage());
            logMessage("Utilities", message.toString());
            subTitle = "Error";
        }

        return subTitle;
    }

    @NotNull
    public static final String getSubTitle3(@NotNull QRHistoryModel qr) {
        Intrinsics.checkNotNullParameter(qr, "qr");
        String subTitle;
        try {
            StringBuilder builder;
            JSONObject json;
            // Only type 0 (key security, labelled Security) and type 1 (key body, labelled
            // Message) have a third line; every other type, 2 to 9 included, returns hide without
            // parsing.
            switch (qr.type) {
                case 0:
                    builder = new StringBuilder();
                    builder.append("Security: ");
                    json = new JSONObject(qr.data);
                    subTitle = builder.append(json.getString("security")).toString();
                    break;
                case 1:
                    builder = new StringBuilder();
                    builder.append("Message: ");
                    json = new JSONObject(qr.data);
                    subTitle = builder.append(json.getString("body")).toString();
                    break;
                default:
                    subTitle = "hide";
            }
        } catch (Exception exception) {
            StringBuilder message = new StringBuilder();
            message.append("getSubTitle3: exception loading data ");
            message.append(exception.getMessage());
            logMessage("Utilities", message.toString());
            subTitle = "Error";
        }

        return subTitle;
    }
}
