/*
 * Declares an empty final class with no members at all.
 */
package tv.solrozo.modules.unity.components;

public final class UnityBridgeKt {
}
