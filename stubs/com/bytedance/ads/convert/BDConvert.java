// Stand-in for Bytedance AppConvert (com.bytedance.ads:AppConvert, not on Maven Central):
// conversion reporting; nothing is reported here.
package com.bytedance.ads.convert;

import android.app.Activity;
import android.content.Context;

import com.bytedance.ads.convert.config.BDConvertConfig;

public final class BDConvert {
    private BDConvert() {
    }

    public static void init(Context context, BDConvertConfig config, Activity activity) {
    }
}
