/*
 * Runs a suspend block as a continuation step. The first invokeSuspend checks the incoming result
 * and calls the block with the receiver and this continuation. A second call hands its result on,
 * and any later call fails.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package k.h.i

import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl
import kotlin.coroutines.Continuation

internal class SuspendBlockContinuation(
    private val continuation: Continuation<Any?>,
    completion: Continuation<Any?>,
    private val block: Function2<Any?, Any?, Any?>,
    private val receiver: Any?,
) : RestrictedContinuationImpl(completion) {
    private var label = 0

    // The first resume runs the block; a second one only hands its result on.
    override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (label) {
            0 -> {
                label = 1
                // A failed result is rethrown here before the block runs.
                result.getOrThrow()
                block.invoke(this.receiver, this) as Any?
            }
            1 -> {
                label = 2
                result.getOrThrow()
            }
            else -> error("This coroutine had already completed")
        }
    }
}
