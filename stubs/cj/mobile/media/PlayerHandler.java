// Stand-in for the CJ ad SDK's download/player helpers (cj.mobile.media, vendor AAR, not on Maven
// Central); the other classes of this package are in src/main/java.
// A main-thread Handler that passes its messages to its owner.
package cj.mobile.media;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class PlayerHandler extends Handler {
    public interface Callback {
        void handleMessage(Message msg);
    }

    public interface MessageCallback extends Callback {
    }

    private final Callback callback;

    public PlayerHandler(Callback callback) {
        super(Looper.getMainLooper());
        this.callback = callback;
    }

    @Override
    public void handleMessage(Message msg) {
        if (callback != null) callback.handleMessage(msg);
    }
}
