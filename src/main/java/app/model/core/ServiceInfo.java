package app.model.core;

/**
 * A named service, one end of a CoordinateKey; equal when the names are equal.
 */
public final class ServiceInfo {
    public final String name;

    public ServiceInfo(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ServiceInfo && java.util.Objects.equals(name, ((ServiceInfo) other).name);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(name);
    }

    @Override
    public String toString() {
        return String.valueOf(name);
    }
}
