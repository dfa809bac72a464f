// Stand-in for Bytedance AppConvert (com.bytedance.ads:AppConvert, not on Maven Central).
package com.bytedance.ads.convert.depend;

public interface CustomAndroidIDCallback {
    String get();
}
