package app.main;

import android.content.Intent;
import android.util.Log;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewInfo;
import com.rahulgaur.qrscanner.MainActivity;

import h.c.b.d.a.i.n;
import h.c.b.d.a.i.r;

import java.util.concurrent.Executor;

/**
 * Handles the review-info request. On success it launches the review flow and chains
 * LoginTimeListener to its completion. On failure it only logs.
 */
public final class ReviewRequestListener<ResultT> implements h.c.b.d.a.i.a<ReviewInfo> {
    public final MainActivity activity;

    @Override
    public final void a(r<ReviewInfo> req) {
        k.j.b.d.e(req, "req");
        if (req.f()) {
            Object result = req.e();
            k.j.b.d.d(result, "req.result");
            ReviewInfo reviewInfo = (ReviewInfo) result;
            MainActivity activity2 = this.activity;
            h.c.b.d.a.g.c manager = activity2.manager;
            // activity.manager is set by ReviewRequestClickListener before the request is made. If
            // it is still null here, the code ends in the throw null below, a
            // NullPointerException.
            if (manager != null) {
                Intent intent = new Intent(activity2, PlayCoreDialogWrapperActivity.class);
                intent.putExtra("confirmation_intent", reviewInfo.a());
                intent.putExtra("window_flags", activity2.getWindow().getDecorView().getWindowSystemUiVisibility());
                n completion = new n<>();
                intent.putExtra("result_receiver", new h.c.b.d.a.g.b(manager.b, completion));
                // The wrapper activity is launched directly. The completion task is the flow
                // result that the chained listener waits on.
                activity2.startActivity(intent);
                r flow = completion.a;
                k.j.b.d.d(flow, "manager.launchReviewFlow(this, reviewInfo)");
                LoginTimeListener listener = new LoginTimeListener<>(this);
                Executor executor = h.c.b.d.a.i.e_2.a;
                flow.b.a(new h.c.b.d.a.i.g_2<>(executor, listener));
                flow.d();
                k.j.b.d.d(flow, "flow.addOnCompleteListen\u2026      )\n                }");
                return;
            }
            k.j.b.d.h("manager");
            throw null;
        }
        // No review is shown here and keyUserLoginTime stays unchanged.
        Log.e("MainActivity", "askForRating: error getting reviewInfo");
    }

    public ReviewRequestListener(MainActivity activity2) {
        this.activity = activity2;
    }
}
