package tv.solrozo.components;

/**
 * 正在处理的状态回调
 */
public final class ProcessWorkEvent {
}
