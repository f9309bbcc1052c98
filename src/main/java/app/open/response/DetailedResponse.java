package app.open.response;

import app.open.base.BaseResponse;

/**
 * A Douyin SDK response with a finer error code, which the timeline reports instead of errorCode.
 */
public class DetailedResponse extends BaseResponse {
    public int detailCode;
}
