/*
 * Plain value type with field-by-field equality, so two instances naming the same image and color
 * pair count as equal in sets and maps.
 */
package app.ui.adapter;

// Icon model holding an image resource and a background color resource
public final class BackgroundModel {
    public int typeImage = 0;
    public int typeBackground = 0;

    public BackgroundModel(final int typeImage, final int typeBackground) {
        this.typeImage = typeImage;
        this.typeBackground = typeBackground;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof BackgroundModel)) return false;
        BackgroundModel backgroundModel = (BackgroundModel) other;
        return typeImage == backgroundModel.typeImage && typeBackground == backgroundModel.typeBackground;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the value itself, so image 2 with background 3 gives 2 * 31 + 3
        // = 65, and swapping them gives 3 * 31 + 2 = 95.
        return (Integer.hashCode(typeImage) * 31 + Integer.hashCode(typeBackground));
    }

    @Override
    public String toString() {
        return "BackgroundModel(typeImage=" + typeImage + ", typeBackground=" + typeBackground + ")";
    }
}
