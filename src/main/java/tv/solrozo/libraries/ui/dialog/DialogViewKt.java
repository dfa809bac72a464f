/*
 * Declares an empty final class with no fields or methods.
 */
package tv.solrozo.libraries.ui.dialog;

final public class DialogViewKt {
}
