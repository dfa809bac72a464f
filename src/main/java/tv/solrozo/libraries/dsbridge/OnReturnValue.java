/*
 * Single-method callback that receives one value of type T through accept.
 */
package tv.solrozo.libraries.dsbridge;

public interface OnReturnValue<T> {
    void accept(T res);
}
