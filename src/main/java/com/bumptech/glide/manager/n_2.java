// Source of an empty result of the image loader (shrunk library-internal interface).
package com.bumptech.glide.manager;

public interface n_2 {
    Object createEmptyResult();
}
