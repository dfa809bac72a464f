// Stand-in for Bytedance AppLog (com.bytedance.applog:RangersAppLog-Lite-cn, not on Maven Central):
// its settings (also passed to APM Insight's NpthInit).
package com.bytedance.applog;

/**
 * Keeps only the app id, channel, logger and auto-start flag; the URI, A/B, auto-track and H5
 * setters ignore their argument here, while the SDK applies them.
 */
public class InitConfig {
    private final String aid;
    private final String channel;
    private boolean autoStart;
    private ILogger logger;

    public InitConfig(String aid, String channel) {
        this.aid = aid;
        this.channel = channel;
    }

    public String getAid() {
        return aid;
    }

    public String getChannel() {
        return channel;
    }

    public void setUriConfig(int uriConfig) {
    }

    public void setAbEnable(boolean enable) {
    }

    public void setLogger(ILogger logger) {
        this.logger = logger;
    }

    public ILogger getLogger() {
        return logger;
    }

    public void setAutoTrackEnabled(boolean enable) {
    }

    public void setH5CollectEnable(boolean enable) {
    }

    public boolean isAutoStart() {
        return autoStart;
    }

    public void setAutoStart(boolean autoStart) {
        this.autoStart = autoStart;
    }
}
