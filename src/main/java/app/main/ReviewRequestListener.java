/*
 * Handles the review-info request. On success it launches the review flow with the manager saved
 * on the activity and chains LoginTimeListener to the flow's task; on failure it only logs an
 * error.
 */
package app.main;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.rahulgaur.qrscanner.MainActivity;

public final class ReviewRequestListener<ResultT> implements OnCompleteListener<ReviewInfo> {
    public final MainActivity activity;

    @Override
    public final void onComplete(Task<ReviewInfo> req) {
        k.j.b.d.e(req, "req");
        if (req.isSuccessful()) {
            Object result = req.getResult();
            k.j.b.d.d(result, "req.result");
            ReviewInfo reviewInfo = (ReviewInfo) result;
            MainActivity activity2 = this.activity;
            ReviewManager manager = activity2.manager;
            // The manager is set by ReviewRequestClickListener before this request was made.
            if (manager != null) {
                // The flow's task is the result that the chained listener waits on.
                Task<Void> flow = manager.launchReviewFlow(activity2, reviewInfo);
                k.j.b.d.d(flow, "manager.launchReviewFlow(this, reviewInfo)");
                LoginTimeListener listener = new LoginTimeListener<>(this);
                flow.addOnCompleteListener(listener);
                k.j.b.d.d(flow, "flow.addOnCompleteListen\u2026      )\n                }");
                return;
            }
            // Reached only when the activity's manager is null; the listener then ends by throwing
            // instead of launching anything.
            k.j.b.d.h("manager");
            throw null;
        }
        // A failed request never reaches LoginTimeListener, so no timestamp is stored.
        Log.e("MainActivity", "askForRating: error getting reviewInfo");
    }

    public ReviewRequestListener(MainActivity activity2) {
        this.activity = activity2;
    }
}
