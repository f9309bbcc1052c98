// Stand-in for the Douyin open SDK's callback interface, under the name the app uses
// (u3.ApiEventHandler): what an entry activity gets when the SDK reads the intent Douyin sent back.
package u3;

import v3.BaseRequest;
import v3.BaseResponse;

public interface ApiEventHandler {
    void onReq(BaseRequest req);

    void onResp(BaseResponse resp);

    /** The intent carried no request or response the SDK knows. */
    void onErrorIntent();
}
