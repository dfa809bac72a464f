package tv.solrozo.components;

/**
 * 草稿数据更新
 */
public final class DraftUpdateEvent {
}
