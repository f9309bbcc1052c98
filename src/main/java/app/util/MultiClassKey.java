/*
 * Value key built from two or three classes, for use in hash-based maps. equals and hashCode use
 * all three classes, and the third may be null. firstClass and secondClass must be set first,
 * since both methods dereference them.
 */
package app.util;

public final class MultiClassKey {
	public Class firstClass;
	public Class secondClass;
	public Class thirdClass;

	public MultiClassKey() {
	}

	public MultiClassKey(Class<?> first, Class<?> second) {
		this.secondClass = second;
		this.firstClass = first;
		this.thirdClass = null;
	}

	public MultiClassKey(Class<?> first, Class<?> second, Class<?> third) {
		this.firstClass = first;
		this.secondClass = second;
		this.thirdClass = third;
	}

	public final boolean equals(Object other) {
		if(this == other) {
			return true;
		} else if(other != null && MultiClassKey.class == other.getClass()) {
			MultiClassKey key = (MultiClassKey)other;
			if(!this.firstClass.equals(key.firstClass)) {
				return false;
			} else if(!this.secondClass.equals(key.secondClass)) {
				return false;
			} else {
				if(!Util.nullSafeEquals(this.thirdClass, key.thirdClass)) {
					return false;
				}

				return true;
			}
		} else {
			return false;
		}
	}

	public final int hashCode() {
		int result = this.firstClass.hashCode() * 31 + this.secondClass.hashCode();
		// A null third class adds 0, so a two-class key hashes as (h1*31 + h2)*31.
		return result * 31 + (this.thirdClass != null?this.thirdClass.hashCode():0);
	}

	public final String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("MultiClassKey{first=");
		builder.append(this.firstClass);
		builder.append(", second=");
		builder.append(this.secondClass);
		// thirdClass is left out of the text.
		builder.append('}');
		return builder.toString();
	}
}
