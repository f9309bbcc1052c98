package com.bumptech.glide.manager;

/**
 * Stop and release of a worker of the image loader (a stand-in for a library-internal interface).
 */
public interface StoppableWorker {
    void stop();

    void destroy();
}
