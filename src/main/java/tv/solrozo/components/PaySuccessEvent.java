package tv.solrozo.components;

/**
 * 支付成功
 */
public final class PaySuccessEvent {
}
