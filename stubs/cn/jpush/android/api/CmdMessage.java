// Stand-in for JPush/JCore (cn.jiguang.sdk:jpush / jcore, not on Maven Central).
package cn.jpush.android.api;

import android.os.Bundle;

public class CmdMessage {
    public int cmd;
    public int errorCode;
    public String msg;
    public Bundle extra;
}
