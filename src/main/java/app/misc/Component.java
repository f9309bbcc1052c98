package app.misc;

/**
 * A piece of work that can be called off.
 */
public interface Component {
    void cancel();
}
