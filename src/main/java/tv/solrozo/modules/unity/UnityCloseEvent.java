package tv.solrozo.modules.unity;

/**
 * 关闭Unity界面事件
 */
public final class UnityCloseEvent {
}
