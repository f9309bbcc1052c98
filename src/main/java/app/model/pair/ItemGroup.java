package app.model.pair;

import java.util.ArrayList;

/**
 * A copied list of items with an id. Equality and hash code use the items and the
 * {@code expanded} flag, not the id.
 */
public final class ItemGroup {
    public final ArrayList items;
    public final boolean expanded;
    public final int groupId;

    public ItemGroup(int groupId, ArrayList items) {
        // This copies the caller's list, so later changes to that list don't reach this group. A
        // null list throws.
        this.items = new ArrayList<>(items);
        this.groupId = groupId;
        // Always false here, so in practice equality compares only the items.
        this.expanded = false;
    }

    @Override
    public boolean equals(Object that) {
        if (!(that instanceof ItemGroup)) {
            return false;
        }

        ItemGroup other = (ItemGroup) that;
        return items.equals(other.items) && expanded == other.expanded;
    }

    @Override
    public int hashCode() {
        return items.hashCode() ^ Boolean.valueOf(expanded).hashCode();
    }

    @Override
    public String toString() {
        return "{ " + items + " }";
    }
}
