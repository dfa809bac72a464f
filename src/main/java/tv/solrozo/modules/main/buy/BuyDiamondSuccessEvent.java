/*
 * Empty type with no fields; its meaning lies in its class alone, so all instances are
 * interchangeable.
 */
package tv.solrozo.modules.main.buy;

public final class BuyDiamondSuccessEvent {
}
