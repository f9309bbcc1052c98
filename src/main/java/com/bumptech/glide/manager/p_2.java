package com.bumptech.glide.manager;

/**
 * Stop and release of a worker of the image loader (shrunk library-internal interface).
 */
public interface p_2 {
    void stop();

    void destroy();
}
