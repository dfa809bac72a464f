package tv.solrozo.base;

/**
 * 主Activity的onResume事件
 */
public final class MainActivityOnResumeEvent {
}
