package com.bumptech.glide.manager;

/**
 * Source of an empty result of the image loader (a stand-in for a library-internal interface).
 */
public interface EmptyResultSource {
    Object createEmptyResult();
}
