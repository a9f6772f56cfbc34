/*
 * An immutable menu entry with a title, drawable name and order, whose description is always
 * empty. Equality and hash cover all four fields.
 */
package app.home;

import kotlin.jvm.internal.Intrinsics;

public final class Category {
    public final String description;
    public final String imageName;
    /**
     * order selects the screen that MenuItemClickListener opens on click.
     */
    public final int order;
    public final String title;

    public Category(String title, String imageName, int order) {
        this.title = title;
        this.description = "";
        this.imageName = imageName;
        this.order = order;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Category)) {
            return false;
        }
        Category category = (Category) obj;
        return Intrinsics.areEqual(this.title, category.title) && Intrinsics.areEqual(this.description, category.description) && Intrinsics.areEqual(this.imageName, category.imageName) && this.order == category.order;
    }

    public final int hashCode() {
        // Combines with multiplier 31 as ((title*31 + description)*31 + imageName)*31 + order; a
        // null title or imageName throws here.
        return Integer.hashCode(this.order) + ((this.imageName.hashCode() + ((this.description.hashCode() + (this.title.hashCode() * 31)) * 31)) * 31);
    }

    public final String toString() {
        return "Main2cab(title=" + this.title + ", descx=" + this.description + ", figux=" + this.imageName + ", ordex=" + this.order + ")";
    }
}
