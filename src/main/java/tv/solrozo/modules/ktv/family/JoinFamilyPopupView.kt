/*
 * Shows a centered dialog where a user asks to join a family by leaving a contact message.
 * Listeners are wired in init: cancel dismisses the dialog, while submit checks the text field,
 * closes the dialog, sends the join request and reports the outcome through callback.
 */
package tv.solrozo.modules.ktv.family

import android.annotation.SuppressLint
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.libraries.ui.dialog.CenterDialog
import tv.solrozo.libraries.ui.view.Button
import tv.solrozo.modules.ktv.R

/**
 * callback gets an empty string on cancel, a prompt when the contact field is empty, or the
 * server's message (or the failure's message) after submitting.
 */
class JoinFamilyPopupView(
    val activity: FragmentActivity,
    val familyId: Int,
    val callback: (String) -> Unit,
) : CenterDialog(activity, R.layout.ktv_join_family_fragment) {


    init {
        setupListeners(familyId)
    }

    private fun onCancelClick(view: View) {
        dismiss()
        callback("")
    }

    private fun onSubmitClick(familyId: Int, view: View) {
        sendSubmitApplyRequest(familyId)
    }


    @SuppressLint("SetTextI18n")
    fun setupListeners(familyId: Int) {
        findViewById<Button>(R.id.join_cancel_button).setOnClickListener {
            onCancelClick(it)
        }
        findViewById<Button>(R.id.join_submit_button).setOnClickListener {
            onSubmitClick(familyId, it)
        }
    }

    fun sendSubmitApplyRequest(
        familyId: Int,
    ) {
        // Each submit launches a new coroutine on the main dispatcher, so the field read and every
        // callback call run on the UI thread.
        MainScope().launch {
            kotlin.runCatching {
                val whyLex = findViewById<EditText>(R.id.join_edittext)
                if (whyLex.text.isEmpty()) {
                    callback("请留下联系方式！")
                    // Returning here leaves the dialog open, so the user can type a contact and
                    // submit again.
                    return@launch
                }
                // The dialog closes before the request is sent, so a failed request still leaves
                // it closed and only the error message reaches callback.
                dismiss()
                val response = NetworkManager.request(
                    FamilyUserJoinRequest(familyId = familyId, message = whyLex.text.toString()),
                    FamilyJoinResponse::class
                )
                callback(response.data.message)
            }.onFailure {
                callback(it.message ?: it.toString())
            }
        }
    }

}
