/*
 * Screen for changing the user name. On creation it fills a text field with the presenter's
 * display name. On back it hands a changed, non-empty name to the presenter, then leaves as usual.
 */
package tv.solrozo.modules.main.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import tv.solrozo.base.screen.NoneArgumentsScreenFragment
import tv.solrozo.base.screen.ViewBindingHolder
import tv.solrozo.modules.main.databinding.MainMineEditMyUsernameFragmentBinding

class EditMyUserNameFragment :
    NoneArgumentsScreenFragment<EditMyUserNameViewModel, EditMyUserNamePresenter>() {

    val bindingHolder =
        ViewBindingHolder<MainMineEditMyUsernameFragmentBinding>(this)

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bindingHolder.binding = MainMineEditMyUsernameFragmentBinding.inflate(
            inflater, container, false
        )

        title = "修改昵称"

        // Shows the scoped data's name, or the account's name when there is none.
        bindingHolder.binding.userNameEditText.setText(presenter.getDisplayName())

        return bindingHolder.binding.root
    }

    override fun handleBack(): Boolean {
        val text = bindingHolder.binding.userNameEditText.text.toString()
        // An empty field or the unchanged name is not saved. For example, clearing the field and
        // pressing back keeps the earlier name.
        if (text.isNotEmpty() && text != presenter.getDisplayName()) {
            presenter.saveUserName(text)
        }
        // Back is passed on to the base class whether or not a name was saved.
        return super.handleBack()
    }
}
