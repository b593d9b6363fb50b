/*
 * Ignores the ads initialization status it receives, so nothing runs after setup completes; the
 * static instance lets callers reuse one object.
 */
package app.screens;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class EmptyTaskListener implements OnInitializationCompleteListener {
    public static final EmptyTaskListener instance = new EmptyTaskListener();

    @Override
    public final void onInitializationComplete(InitializationStatus status) {
    }
}
