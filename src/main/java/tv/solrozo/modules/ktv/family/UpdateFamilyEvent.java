/*
 * Has no fields or methods, so an instance carries nothing beyond its type.
 */
package tv.solrozo.modules.ktv.family;

public final class UpdateFamilyEvent {}
