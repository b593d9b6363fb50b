package app.qr.data;

import e.a.t;

import java.util.Objects;

import k.h.j.a.h_2;

import app.model.QRHistoryModel;

import static h.c.b.c.a.y0;

@k.h.j.a.e_2(c = "com.rahulgaur.qrscanner.database.QRViewModel$insert$1", f = "QRViewModel.kt", l = {}, m = "invokeSuspend")
public final class InsertQrCoroutine extends h_2 implements k.j.a.c<t, k.h.d<? super k.f_2>,
        Object> {
    public final QrViewModel viewModel;
    public final QRHistoryModel qr;

    // The same qr instance is passed on to the copy made in d.
    public InsertQrCoroutine(QrViewModel viewModel, QRHistoryModel qr, k.h.d completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.qr = qr;
    }

    @Override
    public final Object b(Object p1, Object p2) {
        k.h.d completion = (k.h.d) p2;
        k.j.b.d.e(completion, "completion");
        QrViewModel viewModel = this.viewModel;
        QRHistoryModel qr = this.qr;
        completion.getContext();
        k.f_2 unit = k.f_2.a;
        y0(unit);
        QrRepository repository = viewModel.repository;
        // A null repository throws NullPointerException before anything is written.
        Objects.requireNonNull(repository);
        k.j.b.d.e(qr, "qr");
        repository.dao.insert(qr);
        return unit;
    }

    @Override
    public final k.h.d<k.f_2> d(Object value, k.h.d<?> completion) {
        k.j.b.d.e(completion, "completion");
        return (k.h.d<k.f_2>) (k.h.d) (Object) new InsertQrCoroutine(this.viewModel, this.qr, completion);
    }

    // Repeats the insert done in b. Both paths write synchronously on whichever thread calls them.
    @Override
    public final Object f(Object result) {
        y0(result);
        // Suspending function to insert data passed in the db
        QrRepository repository = this.viewModel.repository;
        QRHistoryModel qr = this.qr;
        Objects.requireNonNull(repository);
        k.j.b.d.e(qr, "qr");
        repository.dao.insert(qr);
        return k.f_2.a;
    }
}
