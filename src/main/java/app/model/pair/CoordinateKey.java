/*
 * Immutable key built from two ServiceInfo values and a ServiceStatus, for use in hash
 * collections; any field may be null, and equals and hashCode handle null through Objects.
 */
package app.model.pair;

import java.util.Objects;

import app.model.core.ServiceInfo;
import app.model.core.ServiceStatus;

/**
 * Two {@link ServiceInfo}s and a {@link ServiceStatus}, compared by all three.
 */
public final class CoordinateKey {
    public final ServiceInfo first;
    public final ServiceInfo second;
    public final ServiceStatus third;

    public CoordinateKey(ServiceInfo first, ServiceInfo second, ServiceStatus third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public boolean equals(Object that) {
        if (!(that instanceof CoordinateKey)) {
            return false;
        }
        CoordinateKey other = (CoordinateKey) that;
        return Objects.equals(first, other.first) && Objects.equals(second, other.second)
                && Objects.equals(third, other.third);
    }

    @Override
    public int hashCode() {
        // XOR ignores order, so keys with first and second swapped share a hash; equals still
        // tells them apart.
        return Objects.hashCode(first) ^ Objects.hashCode(second) ^ Objects.hashCode(third);
    }

    @Override
    public String toString() {
        // Prints the status by its code field, or "null" when it is absent.
        return "[ " + first + " , " + second + " : " + (third == null ? "null" : third.code) + " ]";
    }
}
