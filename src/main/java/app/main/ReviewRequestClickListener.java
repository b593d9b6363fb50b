package app.main;

import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;

import com.rahulgaur.qrscanner.MainActivity;

import h.c.b.d.a.i.n;
import h.c.b.d.a.i.r;

import java.util.concurrent.Executor;

/**
 * Dialog button that starts an in-app review request. It builds the review manager and stores it
 * on the activity, where ReviewRequestListener reads it later.
 */
public final class ReviewRequestClickListener implements DialogInterface.OnClickListener {
    public ReviewRequestClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        k.j.b.d.e(dialog, "dialog");
        MainActivity mainActivity = this.activity;
        int reviewFlag = MainActivity.reviewFlag;
        // The component named here is the wrapper activity that ReviewRequestListener starts.
        h.c.b.c.a.I(mainActivity.getPackageManager(), new ComponentName(mainActivity.getPackageName(), "com.google.android.play.core.common.PlayCoreDialogWrapperActivity"), 1);
        Context applicationContext = mainActivity.getApplicationContext();
        // Falls back to the activity itself when there is no application context.
        Context context = applicationContext == null ? mainActivity : applicationContext;
        h.c.b.d.a.g.c manager = new h.c.b.d.a.g.c(new h.c.b.d.a.g.h_2(context));
        k.j.b.d.d(manager, "ReviewManagerFactory.create(this)");
        // Must be stored before the request can complete, because ReviewRequestListener throws on
        // a null manager.
        mainActivity.manager = manager;
        h.c.b.d.a.g.h_2 reviewService = manager.a;
        h.c.b.d.a.e.f_2 logger = h.c.b.d.a.g.h_2.c;
        logger.b(4, "requestInAppReview (%s)", new Object[]{reviewService.b});
        r request;
        // With no Play Store service, the request comes from e_2 instead of the service. The
        // listener below is still attached in both branches.
        if (reviewService.a == null) {
            logger.b(6, "Play Store app is either not installed or not the official version", new Object[0]);
            request = h.c.b.c.a.f(new h.c.b.d.a.g.e_2());
        } else {
            n completion = new n<>();
            reviewService.a.a(new h.c.b.d.a.g.f_2(reviewService, completion, completion));
            request = completion.a;
        }
        k.j.b.d.d(request, "manager.requestReviewFlow()");
        ReviewRequestListener listener = new ReviewRequestListener<>(mainActivity);
        Executor executor = h.c.b.d.a.i.e_2.a;
        request.b.a(new h.c.b.d.a.i.g_2<>(executor, listener));
        request.d();
        // The dialog closes at once, without waiting for the request result.
        dialog.dismiss();
    }

    public final MainActivity activity;
}
