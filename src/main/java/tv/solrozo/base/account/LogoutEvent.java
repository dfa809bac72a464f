package tv.solrozo.base.account;

/**
 * 退出登录事件
 */
public final class LogoutEvent {
}
