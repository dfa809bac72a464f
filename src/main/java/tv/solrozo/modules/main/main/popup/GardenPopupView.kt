/*
 * Shows a centered dialog whose title, subtitle and confirm label come from a PopupGardenInfo and
 * are bound once during construction. Cancel only dismisses the dialog. Confirm dismisses it,
 * then, if an account is present, asks the action router to open the Garden scene with a JSON
 * request built from the account id.
 */
package tv.solrozo.modules.main.main.popup

import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import tv.solrozo.base.screen.ActionRouter
import tv.solrozo.base.toJsonString
import tv.solrozo.components.account.AccountManager
import tv.solrozo.libraries.ui.setDebouncedClickListener
import tv.solrozo.libraries.ui.dialog.CenterDialog
import tv.solrozo.libraries.ui.view.Button
import tv.solrozo.modules.main.R
import tv.solrozo.modules.main.main.PopupGardenInfo

class GardenPopupView(fragment: Fragment, val gardenInfo: PopupGardenInfo) : CenterDialog(fragment, R.layout.main_garden_popup_view) {

    init {
        bindViews()
    }

    private fun bindViews() {
        val title = requireViewById<AppCompatTextView>(R.id.title_text_view)
        val subtitle = requireViewById<AppCompatTextView>(R.id.subtitle_text_view)
        val cancelButton = requireViewById<Button>(R.id.cancel_button)
        val okButton = requireViewById<Button>(R.id.ok_button)

        title.text = gardenInfo.title
        subtitle.text = gardenInfo.content
        okButton.text = gardenInfo.button

        cancelButton.setDebouncedClickListener {
            dismiss()
        }
        okButton.setDebouncedClickListener {
            dismiss()
            // With no account, confirm just closes the dialog and nothing is opened.
            AccountManager.instance.account?.let {
                val id = it.id
                // The same id is passed as both user and owner, so the request names the account's
                // own garden; the three false flags are passed through unchanged.
                ActionRouter.instance.runAsyncAction("/unity/open", buildSceneJson(id, id), false, false, false) {
                    // the action result is ignored
                }
            }
        }
    }

    /**
     * For example, ids 7 and 7 give
     * {"scene":"Garden","gardenInfo":{"user_id":7,"owner_user_id":7}}.
     */
    fun buildSceneJson(userId: Int, ownerUserId: Int): String {
        return JsonObject(
            mapOf(
                "scene" to JsonPrimitive("Garden"),
                "gardenInfo" to JsonObject(
                    mapOf(
                        "user_id" to JsonPrimitive(userId),
                        "owner_user_id" to JsonPrimitive(ownerUserId)
                    )
                )
            )
        ).toJsonString()
    }

}
