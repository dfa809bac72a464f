// Stand-in for APM Insight (com.volcengine:apm_insight_crash, native, not on Maven Central).
package com.apm.insight;

public final class Npth {
    private Npth() {
    }

    public static void setCrashFilter(ICrashFilter filter) {
    }
}
