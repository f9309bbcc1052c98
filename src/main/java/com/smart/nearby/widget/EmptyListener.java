/*
 * Declares no methods, so any class can implement it without adding code.
 */
package com.smart.nearby.widget;

public interface EmptyListener {
}
