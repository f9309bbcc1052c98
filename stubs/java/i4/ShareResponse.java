// Stand-in for the Douyin open SDK's share response (Share.Response), under the name the app uses
// (i4.ShareResponse): the outcome of a share request, kind 4.
package i4;

import v3.BaseResponse;

public class ShareResponse extends BaseResponse {
    public static final int TYPE = 4;

    @Override
    public int getType() {
        return TYPE;
    }
}
