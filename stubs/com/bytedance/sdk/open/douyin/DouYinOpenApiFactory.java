// Stand-in for the Douyin OpenSDK (com.bytedance.ies.ugc.aweme:opensdk-china-external, not on Maven Central).
// The Douyin app is never installed here. authorize and share answer like the SDK's fallback
// page being closed: the app's entry activity (<package>.douyinapi.DouYinEntryActivity) is
// started with a cancelled response (ERROR_CODE_CANCEL), which handleIntent hands to onResp.
// If that activity cannot be started, they answer false. An intent without a response goes to
// onErrorIntent, as in the SDK.
package com.bytedance.sdk.open.douyin;

import android.app.Activity;
import android.content.Intent;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;
import com.bytedance.sdk.open.aweme.share.Share;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;

public final class DouYinOpenApiFactory {
    public static final int ERROR_CODE_CANCEL = -2;
    private static final String KEY_TYPE = "_bytedance_params_type";
    private static final String KEY_ERROR_CODE = "_bytedance_params_error_code";
    private static final String KEY_ERROR_MSG = "_bytedance_params_error_msg";

    private DouYinOpenApiFactory() {
    }

    public static boolean init(DouYinOpenConfig openConfig) {
        return openConfig != null;
    }

    public static DouYinOpenApi create(Activity activity) {
        return new DouYinOpenApi() {
            @Override
            public boolean handleIntent(Intent intent, IApiEventHandler eventHandler) {
                int type = intent != null ? intent.getIntExtra(KEY_TYPE, 0) : 0;
                BaseResp resp = type == Authorization.TYPE_RESP ? new Authorization.Response()
                        : type == Share.TYPE_RESP ? new Share.Response() : null;
                if (resp == null) {
                    if (eventHandler != null) eventHandler.onErrorIntent(intent);
                    return false;
                }
                resp.errorCode = intent.getIntExtra(KEY_ERROR_CODE, ERROR_CODE_CANCEL);
                resp.errorMsg = intent.getStringExtra(KEY_ERROR_MSG);
                if (eventHandler != null) eventHandler.onResp(resp);
                return true;
            }

            @Override
            public boolean authorize(Authorization.Request request) {
                return sendCancelled(activity, Authorization.TYPE_RESP);
            }

            @Override
            public boolean share(Share.Request request) {
                return sendCancelled(activity, Share.TYPE_RESP);
            }

            @Override
            public boolean isAppSupportShareToPublish() {
                return false;
            }
        };
    }

    private static boolean sendCancelled(Activity activity, int responseType) {
        if (activity == null) return false;
        Intent intent = new Intent();
        intent.setClassName(activity, activity.getPackageName() + ".douyinapi.DouYinEntryActivity");
        intent.putExtra(KEY_TYPE, responseType);
        intent.putExtra(KEY_ERROR_CODE, ERROR_CODE_CANCEL);
        intent.putExtra(KEY_ERROR_MSG, "Douyin is not installed");
        try {
            activity.startActivity(intent);
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }
}
