// Stand-in: the obfuscated name of kotlin.coroutines.Continuation.
package k.h;

import kotlin.coroutines.Continuation;

public interface d<T> extends Continuation<T> {
}
