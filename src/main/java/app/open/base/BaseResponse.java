package app.open.base;

import app.open.timeline.OpenExtraData;

/**
 * What the Douyin SDK's timeline reads of a response: its error and the timeline it closes.
 */
public class BaseResponse {
    public int errorCode;
    public String errorMsg;
    public OpenExtraData openExtraData;
}
