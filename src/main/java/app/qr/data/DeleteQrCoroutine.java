package app.qr.data;

import e.a.t;

import k.h.j.a.h_2;

import static h.c.b.c.a.y0;

@k.h.j.a.e_2(c = "com.rahulgaur.qrscanner.database.QRViewModel$delete$1", f = "QRViewModel.kt", l = {}, m = "invokeSuspend")
public final class DeleteQrCoroutine extends h_2 implements k.j.a.c<t, k.h.d<? super k.f_2>,
        Object> {
    public final QrViewModel viewModel;

    public DeleteQrCoroutine(QrViewModel viewModel, k.h.d completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    // Calls deleteAll synchronously on the invoking thread and returns the shared unit value.
    @Override
    public final Object b(Object p1, Object p2) {
        k.h.d completion = (k.h.d) p2;
        k.j.b.d.e(completion, "completion");
        QrViewModel viewModel = this.viewModel;
        completion.getContext();
        k.f_2 unit = k.f_2.a;
        y0(unit);
        viewModel.repository.dao.deleteAll();
        return unit;
    }

    // Makes a fresh instance for each completion, bound to the same view model.
    @Override
    public final k.h.d<k.f_2> d(Object value, k.h.d<?> completion) {
        k.j.b.d.e(completion, "completion");
        return (k.h.d<k.f_2>) (k.h.d) (Object) new DeleteQrCoroutine(this.viewModel, completion);
    }

    @Override
    public final Object f(Object result) {
        y0(result);
        // Suspending function to delete all entries that are registered to the db
        this.viewModel.repository.dao.deleteAll();
        return k.f_2.a;
    }
}
