/*
 * Callback interface with one success method and one failure method.
 */
package tv.solrozo.modules.unity.components;

public interface InitListener {
    void success();
    void onFailure();
}
