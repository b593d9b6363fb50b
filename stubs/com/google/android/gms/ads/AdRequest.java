// Stand-in for the AdMob SDK's ad request (play-services-ads is not served).
package com.google.android.gms.ads;

public final class AdRequest {
    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
