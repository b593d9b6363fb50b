/*
 * Runs when the in-app review flow task completes and stores a timestamp four days ahead under a
 * preferences key. The task's outcome is never checked, so the timestamp is written on both
 * success and failure.
 */
package app.main;

import android.content.SharedPreferences;

import app.util.PrefsStore;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.Calendar;
import java.util.Date;

public final class LoginTimeListener<ResultT> implements OnCompleteListener<Void> {
    public final ReviewRequestListener owner;

    @Override
    public final void onComplete(Task<Void> it) {
        k.j.b.d.e(it, "it");
        Date date = new Date();
        Calendar instance = Calendar.getInstance();
        k.j.b.d.d(instance, "c");
        instance.setTime(date);
        // four days from now
        instance.add(5, 4);
        Date time = instance.getTime();
        k.j.b.d.d(time, "c.time");
        long millis = time.getTime();
        PrefsStore prefs = this.owner.activity.getPrefsStore();
        Long l = Long.valueOf(millis);
        SharedPreferences.Editor editor = prefs.editor;
        k.j.b.d.c(l);
        editor.putLong("keyUserLoginTime", l.longValue());
        // This goes through the store's shared editor, so any other edits pending on it are saved
        // too. apply updates the in-memory preferences at once and writes to disk in the
        // background.
        prefs.editor.apply();
    }

    public LoginTimeListener(ReviewRequestListener owner) {
        this.owner = owner;
    }
}
