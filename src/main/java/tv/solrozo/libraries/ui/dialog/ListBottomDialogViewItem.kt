/*
 * Describes one ListBottomDialog row: its label, optional text color, bottom line and tap action.
 */
package tv.solrozo.libraries.ui.dialog

open class ListBottomDialogViewItem(
    val title: String,
    val textColor: Int? = null,
    val hideBottomLine: Boolean = false,
    val action: (ListBottomDialog, ListBottomDialogViewItem) -> Unit
)
