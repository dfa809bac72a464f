/*
 * Implements every CJRewardListener callback as an empty method, so a subclass overrides only the
 * events it needs, such as onReward or onClose, and silently ignores the rest.
 */
package tv.solrozo.components.ad;

import cj.mobile.listener.CJRewardListener;

import org.jetbrains.annotations.Nullable;

public class CJRewardListenerAdapter implements CJRewardListener {
    
    @Override
    public void onLoad() {
    }

    @Override
    public void onError(@Nullable String code, @Nullable String msg) {
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onClick() {
    }

    @Override
    public void onClose() {
    }

    @Override
    public void onVideoStart() {
    }

    @Override
    public void onVideoEnd() {
    }

    @Override
    public void onReward(@Nullable String name) {
    }
}
