/*
 * Ads SDK initialization callback that ignores the reported status, so nothing follows
 * initialization; callers use the shared static instance.
 */
package app.screens;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class EmptyResultListener implements OnInitializationCompleteListener {
    public static final EmptyResultListener instance = new EmptyResultListener();

    @Override
    public final void onInitializationComplete(InitializationStatus status) {
    }
}
