/*
 * Receives a response body or a failure notice, as RequestCallback forwards them.
 */
package com.smart.nearby.widget;

public interface ResultCallback {
    void onSuccess(Object data);

    void onFailure();
}
