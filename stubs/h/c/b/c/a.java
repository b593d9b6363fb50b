// Stand-in: obfuscated Kotlin runtime helpers. a0 is kotlinx.coroutines' launch with its default
// start; y0 is kotlin.Result's throwOnFailure.
package h.c.b.c;

import e.a.t;

import k.h.j.a.h_2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class a {
    private a() {
    }

    // The block's own create (d) and invokeSuspend (f) run inside the launched coroutine.
    public static Job a0(t scope, CoroutineContext context, Object start, k.j.a.c block, int defaults, Object marker) {
        return BuildersKt.launch(scope, context, CoroutineStart.DEFAULT, (receiver, continuation) -> {
            k.h.d<Object> completion = new k.h.d<Object>() {
                @Override
                public CoroutineContext getContext() {
                    return continuation.getContext();
                }

                @Override
                @SuppressWarnings("unchecked")
                public void resumeWith(Object result) {
                    ((Continuation<Object>) continuation).resumeWith(result);
                }
            };
            k.h.d created = ((h_2) block).d(receiver, completion);
            return ((h_2) created).f(Unit.INSTANCE);
        });
    }

    public static void y0(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
