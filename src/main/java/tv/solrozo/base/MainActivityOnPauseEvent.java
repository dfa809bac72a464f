package tv.solrozo.base;

/**
 * 主Activity的onPause事件
 */
public final class MainActivityOnPauseEvent {
}
