/*
 * Has no fields or methods, so an instance carries no data beyond its type.
 */
package tv.solrozo.components;

public final class ShowKtvEvent {
}
