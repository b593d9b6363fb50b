// Stand-in: the obfuscated name of kotlinx.coroutines.GlobalScope; e is its instance.
package e.a;

import kotlinx.coroutines.GlobalScope;

public final class h0 {
    public static final t e = GlobalScope.INSTANCE::getCoroutineContext;

    private h0() {
    }
}
