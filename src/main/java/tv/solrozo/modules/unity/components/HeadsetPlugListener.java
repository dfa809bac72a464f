/*
 * Callback interface with one method taking a boolean plugged-in flag.
 */
package tv.solrozo.modules.unity.components;

public interface HeadsetPlugListener {
    void onPlugStateChanged(boolean isPluggedIn);
}
