/*
 * ArrayMap that caches its hash code; each overridden mutator resets the cache to 0.
 */
package app.util;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

public final class CachedHashMap extends ArrayMap {
	// Cached hash code; 0 means it has to be computed again.
	public int hash;

	@Override
	public final void clear() {
		this.hash = 0;
		super.clear();
	}

	@Override
	public final int hashCode() {
		// A map whose real hash is 0 is recomputed on every call, since 0 is the not-cached
		// marker.
		if (this.hash == 0) {
			this.hash = super.hashCode();
		}

		return this.hash;
	}

	@Override
	public final void putAll(SimpleArrayMap m) {
		this.hash = 0;
		super.putAll(m);
	}

	@Override
	public final Object removeAt(int i) {
		this.hash = 0;
		return super.removeAt(i);
	}

	@Override
	public final Object setValueAt(int i, Object o) {
		this.hash = 0;
		return super.setValueAt(i, o);
	}

	@Override
	public final Object put(Object k, Object v) {
		this.hash = 0;
		return super.put(k, v);
	}
}
