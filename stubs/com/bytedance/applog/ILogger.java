// Stand-in for Bytedance AppLog (com.bytedance.applog:RangersAppLog-Lite-cn, not on Maven Central).
package com.bytedance.applog;

public interface ILogger {
    void log(String msg, Throwable t);
}
