// Stand-in for the Douyin OpenSDK (com.bytedance.ies.ugc.aweme:opensdk-china-external, not on Maven Central).
package com.bytedance.sdk.open.aweme.authorize.model;

import com.bytedance.sdk.open.aweme.common.model.BaseReq;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;

/**
 * Auth request and response models; handleIntent matches their type codes to decide which response
 * to rebuild.
 */
public class Authorization {
    public static final int TYPE_REQ = 1;
    public static final int TYPE_RESP = 2;

    public static class Request extends BaseReq {
        public String scope;
        public String state;

        @Override
        public int getType() {
            return TYPE_REQ;
        }
    }

    public static class Response extends BaseResp {
        public String authCode;
        public String state;

        @Override
        public int getType() {
            return TYPE_RESP;
        }
    }
}
