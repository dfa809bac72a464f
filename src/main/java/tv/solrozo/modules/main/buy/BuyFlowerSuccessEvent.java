/*
 * Empty type with no fields; its meaning lies in its class alone, so every instance is the same.
 */
package tv.solrozo.modules.main.buy;

public final class BuyFlowerSuccessEvent {
}
