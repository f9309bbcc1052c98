package config;

/**
 * Something that can be set up with a flag; returns the set-up object.
 */
public interface Configurable {
    Configurable withFlag(boolean enabled);
}
