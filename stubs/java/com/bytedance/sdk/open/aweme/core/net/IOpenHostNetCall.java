// Stand-in for the Douyin open SDK's network call (com.bytedance.sdk.open.aweme.core.net.IOpenHostNetCall):
// one request, run synchronously on the caller's thread.
package com.bytedance.sdk.open.aweme.core.net;

public interface IOpenHostNetCall {
    OpenHostResponse execute();

    OpenHostRequest getRequest();

    void cancel();
}
