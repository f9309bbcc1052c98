// Stand-in for the Douyin open SDK's HTTP request (com.bytedance.sdk.open.aweme.core.net.OpenHostRequest):
// what the SDK asks its network side to send.
package com.bytedance.sdk.open.aweme.core.net;

public final class OpenHostRequest {
    private final String url;
    private final String method;
    private final OpenNetHeaders headers;
    private final byte[] body;

    public OpenHostRequest(String url, String method, OpenNetHeaders headers, byte[] body) {
        this.url = url;
        this.method = method;
        this.headers = headers != null ? headers : OpenNetHeaders.empty;
        this.body = body;
    }

    public String getUrl() {
        return url;
    }

    public String getMethod() {
        return method;
    }

    public OpenNetHeaders getHeaders() {
        return headers;
    }

    /** Null for a request without body. */
    public byte[] getBody() {
        return body;
    }
}
