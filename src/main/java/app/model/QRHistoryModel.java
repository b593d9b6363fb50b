/*
 * Record of one QR entry: a title, an integer type, a stored data string, the string encoded into
 * the QR code, a time value, a created flag and a numeric id. Title and type are fixed once built,
 * while the other five fields can be reassigned after construction. Equality, hashing and the text
 * form cover all seven fields, id included.
 */
package app.model;

import k.j.b.d;

public final class QRHistoryModel {
    public String data;
    public int id;
    public boolean isCreated;
    public String qrData;
    public final String title;
    public long time;
    public final int type;

    /**
     * Delegates with id 0, so every record built this way shares that id until it is reassigned.
     */
    public QRHistoryModel(String title, int type, String data, String qrData, long time, boolean isCreated) {
        this(title, type, data, qrData, time, isCreated, 0);
        d.e(title, "title");
        d.e(data, "data");
        d.e(qrData, "qrData");
    }

    public QRHistoryModel(String title, int type, String data, String qrData, long time, boolean isCreated, int id) {
        d.e(title, "title");
        d.e(data, "data");
        d.e(qrData, "qrData");
        this.title = title;
        this.type = type;
        this.data = data;
        this.qrData = qrData;
        this.time = time;
        this.isCreated = isCreated;
        this.id = id;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof QRHistoryModel) {
            QRHistoryModel qrHistoryModel = (QRHistoryModel) obj;
            // Because id is compared, the same content saved under two different ids is not equal.
            if (d.a(this.title, qrHistoryModel.title) && this.type == qrHistoryModel.type && d.a(this.data, qrHistoryModel.data) && d.a(this.qrData, qrHistoryModel.qrData) && this.time == qrHistoryModel.time && this.isCreated == qrHistoryModel.isCreated && this.id == qrHistoryModel.id) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        String title = this.title;
        // Fields are folded in a fixed order (title, type, data, qrData, time, isCreated, id),
        // multiplying by 31 between each step; int overflow simply wraps.
        int hashCode = (Integer.hashCode(this.type) + ((title != null ? title.hashCode() : 0) * 31)) * 31;
        String data = this.data;
        int hashCode2 = (hashCode + (data != null ? data.hashCode() : 0)) * 31;
        String qrData = this.qrData;
        int hashCode3 = (Long.hashCode(this.time) + ((hashCode2 + (qrData != null ? qrData.hashCode() : 0)) * 31)) * 31;
        // The flag adds 1 when true and 0 when false, before the last multiply by 31.
        int hashCode4 = (hashCode3 + (this.isCreated ? 1 : 0)) * 31;
        return Integer.hashCode(this.id) + hashCode4;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("QRHistoryModel(title=");
        builder.append(this.title);
        builder.append(", type=");
        builder.append(this.type);
        builder.append(", data=");
        builder.append(this.data);
        builder.append(", qrData=");
        builder.append(this.qrData);
        builder.append(", time=");
        builder.append(this.time);
        builder.append(", isCreated=");
        builder.append(this.isCreated);
        builder.append(", id=");
        builder.append(this.id);
        builder.append(")");
        return builder.toString();
    }
}
