// Stand-in for APM Insight (com.volcengine:apm_insight_crash, native, not on Maven Central):
// crash reporting is not started here.
package com.apm.insight;

import android.content.Context;

import com.bytedance.applog.InitConfig;

public final class NpthInit {
    private NpthInit() {
    }

    public static void init(Context context, InitConfig config) {
    }
}
