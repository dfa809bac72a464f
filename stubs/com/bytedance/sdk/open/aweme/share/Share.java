// Stand-in for the Douyin OpenSDK (com.bytedance.ies.ugc.aweme:opensdk-china-external, not on Maven Central).
package com.bytedance.sdk.open.aweme.share;

import com.bytedance.sdk.open.aweme.base.MediaContent;
import com.bytedance.sdk.open.aweme.base.ShareParam;
import com.bytedance.sdk.open.aweme.common.model.BaseReq;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;

/**
 * Share request and response models; handleIntent matches type code 4 to rebuild a Share.Response.
 */
public class Share {
    public static final int TYPE_REQ = 3;
    public static final int TYPE_RESP = 4;

    public static class Request extends BaseReq {
        public String mState;
        public MediaContent mMediaContent;
        public ShareParam shareParam;
        public boolean shareToPublish;
        public boolean newShare;

        @Override
        public int getType() {
            return TYPE_REQ;
        }
    }

    public static class Response extends BaseResp {
        public String state;

        @Override
        public int getType() {
            return TYPE_RESP;
        }
    }
}
