// Stand-in: the obfuscated name of the Kotlin runtime's RestrictedContinuationImpl, which
// k/h/i/b.kt extends; f is invokeSuspend.
package k.h.j.a

import kotlin.coroutines.Continuation

abstract class g_2(val completion: Continuation<Any?>?) {
    abstract fun f(result: Result<Any?>): Any?
}
