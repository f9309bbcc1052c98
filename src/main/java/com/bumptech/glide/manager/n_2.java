package com.bumptech.glide.manager;

/**
 * Source of an empty result of the image loader (shrunk library-internal interface).
 */
public interface n_2 {
    Object createEmptyResult();
}
