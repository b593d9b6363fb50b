/*
 * Coroutine body that stores one QR history record: it holds the view model and the record, create
 * builds a copy bound to a new completion, and invoke or invokeSuspend passes the record to the
 * repository DAO's insert. Nothing suspends inside, so the insert finishes before Unit is
 * returned. A failed result handed to invokeSuspend is rethrown by throwOnFailure before anything
 * is written.
 */
package app.qr.data;

import java.util.Objects;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import app.model.QRHistoryModel;

import static kotlin.ResultKt.throwOnFailure;

@DebugMetadata(c = "com.rahulgaur.qrscanner.database.QRViewModel$insert$1", f = "QRViewModel.kt", l = {}, m = "invokeSuspend")
public final class InsertQrCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>,
        Object> {
    public final QrViewModel viewModel;
    // Record given to the DAO as it is; nothing here checks or changes its fields.
    public final QRHistoryModel qr;

    // The same qr instance is passed on to the copy made in create.
    public InsertQrCoroutine(QrViewModel viewModel, QRHistoryModel qr, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.qr = qr;
    }

    @Override
    public final Object invoke(CoroutineScope p1, Continuation<? super Unit> completion) {
        k.j.b.d.e(completion, "completion");
        QrViewModel viewModel = this.viewModel;
        QRHistoryModel qr = this.qr;
        completion.getContext();
        Unit unit = Unit.INSTANCE;
        throwOnFailure(unit);
        QrRepository repository = viewModel.repository;
        // requireNonNull throws NullPointerException if the view model's repository field is still
        // null, before the DAO is touched.
        Objects.requireNonNull(repository);
        k.j.b.d.e(qr, "qr");
        repository.dao.insert(qr);
        return unit;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        k.j.b.d.e(completion, "completion");
        return (Continuation) new InsertQrCoroutine(this.viewModel, this.qr, completion);
    }

    // Repeats the insert done in invoke. Both paths write synchronously on whichever thread calls them.
    @Override
    public final Object invokeSuspend(Object result) {
        throwOnFailure(result);
        // Suspending function to insert data passed in the db
        QrRepository repository = this.viewModel.repository;
        QRHistoryModel qr = this.qr;
        Objects.requireNonNull(repository);
        k.j.b.d.e(qr, "qr");
        repository.dao.insert(qr);
        return Unit.INSTANCE;
    }
}
