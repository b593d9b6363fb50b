// Stand-in (AdMob is not served): the ads SDK's status handed to the initialization callback.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
