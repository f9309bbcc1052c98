package com.smart.nearby.ui.fragment;

/**
 * Stores a kind and a listener; it defines no methods of its own.
 */
public final class ListenerAdapter implements q9.d_2 {
    public final int kind;
    public final j3.g_2 listener;

    public ListenerAdapter(j3.g_2 options, int i) {
        this.kind = i;
        this.listener = options;
    }
}
