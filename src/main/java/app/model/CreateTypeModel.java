/*
 * Immutable value holding a title and an integer type. Equality, hashing and the text form are all
 * computed from both fields, so two instances with the same pair compare equal and hash alike.
 */
package app.model;

import k.j.b.d;

public final class CreateTypeModel {
    public final String title;
    public final int type;

    public CreateTypeModel(String title, int type) {
        d.e(title, "title");
        this.title = title;
        this.type = type;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof CreateTypeModel) {
            CreateTypeModel createTypeModel = (CreateTypeModel) obj;
            if (d.a(this.title, createTypeModel.title) && this.type == createTypeModel.type) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        String title = this.title;
        // The hash is title hash times 31 plus type; for example, title "A" (hash 65) with type 3
        // gives 65 * 31 + 3 = 2018.
        return Integer.hashCode(this.type) + ((title != null ? title.hashCode() : 0) * 31);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("CreateTypeModel(title=");
        builder.append(this.title);
        builder.append(", type=");
        builder.append(this.type);
        builder.append(")");
        return builder.toString();
    }
}
