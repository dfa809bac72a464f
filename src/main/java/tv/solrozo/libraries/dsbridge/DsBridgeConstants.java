/*
 * Declares an empty final class with no fields or methods.
 */
package tv.solrozo.libraries.dsbridge;

final public class DsBridgeConstants {
}
