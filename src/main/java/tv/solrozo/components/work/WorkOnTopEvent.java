package tv.solrozo.components.work;

/**
 * 作品置顶状态变更事件
 */

public final class WorkOnTopEvent {
}
