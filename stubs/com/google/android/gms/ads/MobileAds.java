// Stand-in for the AdMob SDK (play-services-ads is not served): initialising completes at once
// and no ad is ever served.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, h.c.b.b.a.u.c listener) {
        listener.a(new h.c.b.b.a.u.b());
    }
}
