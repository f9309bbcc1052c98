package app.model.core;

/**
 * The status of a service pair, identified by its code.
 */
public final class ServiceStatus {
    public final int code;

    public ServiceStatus(int code) {
        this.code = code;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ServiceStatus && code == ((ServiceStatus) other).code;
    }

    @Override
    public int hashCode() {
        return code;
    }

    @Override
    public String toString() {
        return String.valueOf(code);
    }
}
