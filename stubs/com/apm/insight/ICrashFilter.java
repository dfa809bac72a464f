// Stand-in for APM Insight (com.volcengine:apm_insight_crash, native, not on Maven Central).
package com.apm.insight;

public interface ICrashFilter {
    boolean onJavaCrashFilter(Throwable throwable, Thread thread);

    boolean onNativeCrashFilter(String nativeStack, String threadName);
}
