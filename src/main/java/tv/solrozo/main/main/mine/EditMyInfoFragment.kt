/*
 * Shows the user's profile editor for avatar, user name and sex, and hands the edits to the
 * presenter. The name and sex labels read through the presenter, which prefers pending edits and
 * falls back to the stored account values. A newly chosen photo is only displayed and kept in the
 * view model until the right-hand confirm button runs presenter.editUserInfo. That call pops this
 * screen on success or toasts the error on failure.
 */
package tv.solrozo.main.main.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import tv.solrozo.base.NoneArgumentsScreenFragment
import tv.solrozo.base.Scope
import tv.solrozo.base.router
import tv.solrozo.main.base.GlideApp
import tv.solrozo.main.base.screen.ChoosePhotoFragment
import tv.solrozo.main.base.screen.ChoosePhotoFragmentDelegate
import tv.solrozo.main.io.MediaFile
import tv.solrozo.main.main.databinding.MainMineEditMyInfoFragmentBinding
import tv.solrozo.main.ui.ViewBindingHolder

class EditMyInfoFragment : NoneArgumentsScreenFragment<EditMyInfoViewModel, EditMyInfoPresenter>(), Scope, ChoosePhotoFragmentDelegate {
	private lateinit var sexPopupWindow: SexPopupWindow
	private val holder = ViewBindingHolder<MainMineEditMyInfoFragmentBinding>()
	override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		holder.binding = MainMineEditMyInfoFragmentBinding.inflate(inflater, container, false)
		setTitle("编辑信息")
		navigationBar.addRightButton("确定") {
			presenter.editUserInfo {
				if (it != null) {
					toast(it)
				} else {
					navigator.pop()
				}
			}
		}
		// This shows the account's saved avatar, not one picked earlier and still pending in
		// viewModel.userIcon.
		GlideApp.with(this).load(viewModel.accountData.user_image).into(holder.binding.userIconButton)
		holder.binding.userIconButton.setOnClickListener {
			editUserIcon()
		}
		holder.binding.editUserIconButton.setOnClickListener {
			editUserIcon()
		}
		holder.binding.userNameTextView.text = presenter.userName
		updateSex()
		holder.binding.userNameButton.setOnClickListener {
			navigator.pushScreen(EditMyUserNameFragment::class.java)
		}
		// The lateinit popup is created here, so the sex button works only after this method has
		// run.
		sexPopupWindow = SexPopupWindow(requireActivity(), this)
		holder.binding.sexButton.setOnClickListener {
			sexPopupWindow.showPopupWindow()
		}
		return holder.binding.root
	}

	fun updateSex() {
		// For example, 0 or 1 picks one of the two labels, while null-free values such as 2 or -1
		// fall through to the not-set label.
		holder.binding.sexTextView.text = when (presenter.sex) {
			0 -> "男"
			1 -> "女"
			else -> "未设置"
		}
	}

	fun editUserIcon() {
		// The !! throws if the router cannot build the chooser.
		val fragment = router.createFragment(ChoosePhotoFragment::class.java)!! as ChoosePhotoFragment
		fragment.setDelegate(this)
		navigator.push(fragment)
	}

	fun onSelectSex(sex: Int) {
		// The value is written only when it changes, so confirming an unchanged sex leaves the
		// scoped value null and the request sends no sex.
		if (sex != presenter.sex) {
			presenter.sex = sex
		}
		updateSex()
	}

	override fun onChoosePhoto(fragment: ChoosePhotoFragment, mediaFile: MediaFile) {
		// The chooser is popped first. The picked file is only uploaded later, when the user
		// confirms.
		navigator.pop()
		viewModel.userIcon = mediaFile
		GlideApp.with(this).load(mediaFile.uri).into(holder.binding.userIconButton)
	}
}
