/*
 * Starts the in-app review chain from a dialog button. It builds a review manager, stores it on
 * the activity, requests review info and hands the result to ReviewRequestListener, which launches
 * the flow and then LoginTimeListener.
 */
package app.main;

import android.content.Context;
import android.content.DialogInterface;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.rahulgaur.qrscanner.MainActivity;

public final class ReviewRequestClickListener implements DialogInterface.OnClickListener {
    public ReviewRequestClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        k.j.b.d.e(dialog, "dialog");
        MainActivity mainActivity = this.activity;
        int reviewFlag = MainActivity.reviewFlag;
        Context applicationContext = mainActivity.getApplicationContext();
        // Falls back to the activity itself when no application context is available.
        Context context = applicationContext == null ? mainActivity : applicationContext;
        ReviewManager manager = ReviewManagerFactory.create(context);
        k.j.b.d.d(manager, "ReviewManagerFactory.create(this)");
        // This must be stored before the request completes, because ReviewRequestListener reads
        // this field and cannot launch the flow without it.
        mainActivity.manager = manager;
        // With no Play Store service the request fails, and the listener below hears that.
        Task<ReviewInfo> request = manager.requestReviewFlow();
        k.j.b.d.d(request, "manager.requestReviewFlow()");
        ReviewRequestListener listener = new ReviewRequestListener<>(mainActivity);
        request.addOnCompleteListener(listener);
        // The dialog closes at once, while the review request finishes later on its own.
        dialog.dismiss();
    }

    public final MainActivity activity;
}
