// Stand-in for the Douyin open SDK's HTTP response (com.bytedance.sdk.open.aweme.core.net.OpenHostResponse):
// the status the network side answered, or the failure that kept it from answering.
package com.bytedance.sdk.open.aweme.core.net;

public final class OpenHostResponse {
    public final int code;
    public final String message;
    /** Set when the call failed before any answer. */
    public final Exception exception;

    /** The url, headers and body are taken as the SDK passes them; nothing here reads them. */
    public OpenHostResponse(int code, String message, String url, OpenNetHeaders headers, byte[] body, Exception exception) {
        this.code = code;
        this.message = message;
        this.exception = exception;
    }

    /** A 2xx answer with no failure. */
    public boolean isSuccessful() {
        return exception == null && code >= 200 && code < 300;
    }
}
