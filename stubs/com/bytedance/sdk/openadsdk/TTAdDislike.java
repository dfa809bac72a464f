// Stand-in for the Pangle/CSJ ad SDK (com.pangle.cn:ads-sdk-pro, vendor AAR, not on Maven Central).
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }
}
