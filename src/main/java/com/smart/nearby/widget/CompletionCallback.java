/*
 * Declares completion and cancel hooks; LoginCallback calls onComplete after a successful bind.
 */
package com.smart.nearby.widget;

public interface CompletionCallback {
    void onComplete();

    void cancel();
}
