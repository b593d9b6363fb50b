// Stand-in: the obfuscated name of kotlinx.coroutines.CoroutineScope.
package e.a;

import kotlinx.coroutines.CoroutineScope;

public interface t extends CoroutineScope {
}
