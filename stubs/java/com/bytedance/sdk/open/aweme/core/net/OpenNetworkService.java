// Stand-in for the Douyin open SDK's pluggable network side (com.bytedance.sdk.open.aweme.core.net):
// the host app may give one in DouYinOpenSDKConfig; without it every call fails.
package com.bytedance.sdk.open.aweme.core.net;

public interface OpenNetworkService {
    IOpenHostNetCall newCall(OpenHostRequest request);
}
