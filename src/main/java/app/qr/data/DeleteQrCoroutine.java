/*
 * Runs the view model's delete-all as a coroutine body: create builds a copy around a new
 * completion, and both invoke and invokeSuspend clear every record through the repository's DAO.
 * Neither path suspends, so deleteAll runs to the end on whichever thread calls them before Unit
 * is returned.
 */
package app.qr.data;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import static kotlin.ResultKt.throwOnFailure;

@DebugMetadata(c = "com.rahulgaur.qrscanner.database.QRViewModel$delete$1", f = "QRViewModel.kt", l = {}, m = "invokeSuspend")
public final class DeleteQrCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>,
        Object> {
    // The only state the body holds; every copy made by create reaches the same repository through
    // it.
    public final QrViewModel viewModel;

    public DeleteQrCoroutine(QrViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(CoroutineScope p1, Continuation<? super Unit> completion) {
        k.j.b.d.e(completion, "completion");
        QrViewModel viewModel = this.viewModel;
        completion.getContext();
        Unit unit = Unit.INSTANCE;
        throwOnFailure(unit);
        viewModel.repository.dao.deleteAll();
        return unit;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        k.j.b.d.e(completion, "completion");
        // A fresh instance per launch carries over only the view model, so nothing from an earlier
        // run leaks into this one.
        return (Continuation) new DeleteQrCoroutine(this.viewModel, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        throwOnFailure(result);
        // Suspending function to delete all entries that are registered to the db
        this.viewModel.repository.dao.deleteAll();
        return Unit.INSTANCE;
    }
}
