// Stand-in: the obfuscated name of kotlin.coroutines.jvm.internal.SuspendLambda. d is create and
// f is invokeSuspend; h.c.b.c.a.a0 runs them inside a real coroutine.
package k.h.j.a;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public abstract class h_2 implements k.h.d<Object> {
    private final k.h.d<Object> completion;

    @SuppressWarnings("unchecked")
    public h_2(int arity, k.h.d completion) {
        this.completion = completion;
    }

    public abstract k.h.d<k.f_2> d(Object value, k.h.d<?> completion);

    public abstract Object f(Object result);

    @Override
    public CoroutineContext getContext() {
        return completion == null ? EmptyCoroutineContext.INSTANCE : completion.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        completion.resumeWith(f(result));
    }
}
