// Stand-in: the obfuscated name of kotlinx.coroutines.Dispatchers; b_3 is Dispatchers.IO.
package e.a;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class y {
    public static final CoroutineDispatcher b_3 = Dispatchers.getIO();

    private y() {
    }
}
