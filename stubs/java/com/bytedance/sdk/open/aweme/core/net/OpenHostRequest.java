// Stand-in for the Douyin open SDK's HTTP request (com.bytedance.sdk.open.aweme.core.net.OpenHostRequest):
// what the SDK asks its network side to send.
package com.bytedance.sdk.open.aweme.core.net;

public final class OpenHostRequest {
    private final String url;

    /** The method, headers and body are taken as the SDK passes them; the network side here sends nothing. */
    public OpenHostRequest(String url, String method, OpenNetHeaders headers, byte[] body) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
