/*
 * Data-access contract for QR history: a live, observable history list, single-record insert and
 * clearing of all records.
 */
package app.qr.data;

import androidx.lifecycle.LiveData;

import app.model.QRHistoryModel;

import java.util.List;

public interface QrDao {
    LiveData<List<QRHistoryModel>>
    getHistory();

    void insert(final QRHistoryModel qr);

    void deleteAll();
}
