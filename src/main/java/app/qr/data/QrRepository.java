/*
 * Wraps a DAO and asks it for the history LiveData once at construction, so every reader of
 * history shares that one observable.
 */
package app.qr.data;

import androidx.lifecycle.LiveData;

import app.model.QRHistoryModel;

import java.util.List;

public final class QrRepository {
    public final QrDao dao;
    public final LiveData<List<QRHistoryModel>> history;

    public QrRepository(final QrDao qrDao) {
        k.j.b.d.e(qrDao, "qrDao");
        this.dao = qrDao;
        this.history = this.dao.getHistory();
    }
}
