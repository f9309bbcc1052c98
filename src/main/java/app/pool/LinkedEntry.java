package app.pool;

import java.util.ArrayList;

/**
 * One group of a grouped LRU list: its key, its values, and its neighbours in the circular list (a new
 * entry is linked to itself).
 */
public final class LinkedEntry {
    public final Object key;
    public ArrayList values;
    public LinkedEntry prev;
    public LinkedEntry next;

    public LinkedEntry(Object key) {
        this.key = key;
        this.prev = this;
        this.next = this;
    }
}
