/*
 * Declares an empty final class with no fields or methods.
 */
package tv.solrozo.libraries.navigation;

public final class RouterKt {}
