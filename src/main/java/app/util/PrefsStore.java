/*
 * Opens the app's private preferences file named mib_v3 (mode 0 is Context.MODE_PRIVATE) and keeps
 * a single editor on it that all callers share.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class PrefsStore {
    @NotNull
    public final SharedPreferences sharedPreferences;
    @NotNull
    public final SharedPreferences.Editor editor;

    public PrefsStore(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");


        SharedPreferences preferences = context.getSharedPreferences("mib_v3", 0);
        Intrinsics.checkNotNullExpressionValue(preferences, "context.getSharedPrefere…ME, Context.MODE_PRIVATE)");

        this.sharedPreferences = preferences;
        SharedPreferences.Editor prefsEditor = this.sharedPreferences.edit();
        Intrinsics.checkNotNullExpressionValue(prefsEditor, "sharedPreferences.edit()");

        this.editor = prefsEditor;
        // Nothing is pending yet, so this apply writes nothing; values put through editor persist
        // only after a later apply or commit.
        this.editor.apply();
    }
}
