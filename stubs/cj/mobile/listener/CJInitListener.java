// Stand-in for the CJ ad SDK (cj.mobile, vendor AAR, not on Maven Central).
package cj.mobile.listener;

public interface CJInitListener {
    void initSuccess();

    void initFailed(String error);
}
