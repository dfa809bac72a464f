// Stand-in for Bytedance AppConvert (com.bytedance.ads:AppConvert, not on Maven Central).
package com.bytedance.ads.convert.config;

import com.bytedance.ads.convert.depend.CustomAndroidIDCallback;
import com.bytedance.ads.convert.depend.CustomOaidCallback;

/**
 * Every setter ignores its argument here; the SDK's config applies them.
 */
public class BDConvertConfig {
    public void setEnableLog(boolean enable) {
    }

    public void setCustomOaidCallback(CustomOaidCallback callback) {
    }

    public void setCustomAndroidIDCallback(CustomAndroidIDCallback callback) {
    }
}
