// Stand-in for the Douyin open SDK's open-record model (com.bytedance.sdk.open.douyin.model.OpenRecord):
// only its response kind is used here.
package com.bytedance.sdk.open.douyin.model;

import model.ActionListener;

public final class OpenRecord {
    private OpenRecord() {
    }

    public static class Response extends ActionListener {
        @Override
        public int getType() {
            return 8;
        }
    }
}
