/*
 * Callbacks for the popup's help and create buttons, each receiving the popup.
 */
package tv.solrozo.main.main.main

interface QuickCreatePopupViewDelegate {

    fun onHelpButtonClicked(window: QuickCreatePopupView)
    fun onCreateButtonClicked(window: QuickCreatePopupView)
}
