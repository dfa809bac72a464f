/*
 * Reports that a shown ad was closed or failed to display.
 */
package tv.solrozo.components.ad;

public interface ShowADListener {

    void onClosed();

    void onFailed();
}
