/*
 * Screen for editing the user name. When its view is created, it fills a text field from the
 * presenter. On back, it writes a non-empty, changed name into the shared scoped data before
 * closing.
 */
package tv.solrozo.main.main.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import tv.solrozo.base.NoneArgumentsScreenFragment
import tv.solrozo.main.main.databinding.MainMineEditMyUsernameFragmentBinding
import tv.solrozo.main.ui.ViewBindingHolder

class EditMyUserNameFragment : NoneArgumentsScreenFragment<EditMyUserNameViewModel, EditMyUserNamePresenter>() {

    val holder = ViewBindingHolder<MainMineEditMyUsernameFragmentBinding>()

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding lives in the holder from here until onDestroyView releases it, so binding
        // reads are only valid between those calls.
        holder.binding = MainMineEditMyUsernameFragmentBinding.inflate(inflater, container, false)
        setTitle("修改昵称")
        holder.binding.userNameEditText.apply {
            setText(presenter.userName)
        }
        return holder.binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        holder.releaseBinding()
    }

    override fun onBackPressed() {
        // Store the edited name only when it is non-empty and actually changed
        val newUserName = holder.binding.userNameEditText.text.toString()
        if (newUserName.isNotEmpty() && newUserName != presenter.userName) {
            presenter.userName = newUserName
        }

        // The name is stored before super runs, so it is saved before the screen closes.
        super.onBackPressed()
    }

}
