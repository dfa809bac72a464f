/*
 * Lets the user edit avatar, background image, name, sex and city, keeping pending choices in the
 * view model and submitting them through the presenter when the confirm text is tapped. Avatar and
 * background picks both open ChoosePhotoFragment, and viewModel.modified records which one started
 * the pick so onPhotoChosen can route the chosen file. Background editing requires VIP or SVIP
 * status. A PaySuccessEvent marks the view model busy, so the next background tap refreshes
 * account data before checking again. The city list is loaded on first use and shown through a
 * LiveData observer.
 */
package tv.solrozo.modules.main.setting

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.screen.NoneArgumentsScreenFragment
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.base.screen.Scope
import tv.solrozo.base.screen.ViewBindingHolder
import tv.solrozo.components.PaySuccessEvent
import tv.solrozo.components.R
import tv.solrozo.components.account.AccountManager
import tv.solrozo.components.media.MediaFile
import tv.solrozo.components.ui.ChoosePhotoFragment
import tv.solrozo.components.ui.ChoosePhotoFragmentDelegate
import tv.solrozo.components.user.Sex
import tv.solrozo.components.user.UserInfoManager
import tv.solrozo.components.utils.glideWithFragment
import tv.solrozo.libraries.navigation.NavigatableFragment
import tv.solrozo.libraries.ui.dialog.ListBottomDialog
import tv.solrozo.libraries.ui.dialog.ListBottomDialogViewItem
import tv.solrozo.modules.main.databinding.MainMineEditMyInfoFragmentBinding

class EditMyInfoFragment : NoneArgumentsScreenFragment<EditMyInfoViewModel, EditMyInfoPresenter>(),
    Scope,
    ChoosePhotoFragmentDelegate {

    private val bindingHolder = ViewBindingHolder<MainMineEditMyInfoFragmentBinding>(this)
    private val binding: MainMineEditMyInfoFragmentBinding
        get() = bindingHolder.requireBinding()
    /**
     * Built in onCreateContentView, so it is only usable after the view has been created.
     */
    private lateinit var sexPopupWindow: ListBottomDialog

    /**
     * Reads the last change time stored per account id. A missing entry reads as 0, which always
     * passes. The limit is 3 * 24 * 60 * 60 * 1000 = 259,200,000 ms, or three days.
     */
    private val isAvatarChangeAllowed: Boolean
        get() {
            val sharedPreferences: SharedPreferences = BaseApplication.instance
                .getSharedPreferences("edit_user_icon", 0)
            val id: Int = viewModel.account.id
            val longVal = sharedPreferences.getLong("$id", 0)
            return System.currentTimeMillis() - longVal > 3 * 24 * 60 * 60 * 1000
        }

    /**
     * regular = true means an avatar pick, limited by the three-day rule. false means a background
     * pick, which skips that limit and ends in cropping.
     */
    private fun showAvatarChooser(regular: Boolean = true) {
        if (regular && !isAvatarChangeAllowed) {
            showToast("三天内只能修改一次头像")
            return
        }
        val fragment = NavigatableFragment.create(ChoosePhotoFragment::class.java)!!
        fragment.delegate = this
        navigator?.push(fragment)
        // onPhotoChosen reads this later to tell an avatar pick from a background pick.
        viewModel.modified = regular
    }

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bindingHolder.setBinding(MainMineEditMyInfoFragmentBinding.inflate(inflater, container, false))

        title = "编辑信息"

        navigationBar.apply {
            setLeftIcon(R.drawable.components_icon_left_black_close)
            setLeftIconOnClickListener {
                PageNavigator.finishWithNavigator(navigator)
            }
            addRightText("确定") {
                // The callback gets an error or null. The page closes only on null.
                presenter.editUserInfo { e ->
                    if (e != null) {
                        showError(e)
                    } else {
                        PageNavigator.finishWithNavigator(navigator)
                    }
                }
            }
        }
        // Prefers a pending avatar file held by the view model over the account's saved icon, so a
        // recreated view still shows the unsaved pick.
        run {
            viewModel.avatarFile?.let { glideWithFragment(this).load(it.uri) }
                ?: glideWithFragment(this).load(viewModel.account.icon)
        }.into(binding.userIconButton)

        binding.userIconButton.setOnClickListener {
            showAvatarChooser()
        }

        binding.editUserIconButton.setOnClickListener {
            showAvatarChooser()
        }

        binding.userBackgroundButton.setOnClickListener {
            when {
                AccountManager.accountData?.isVip == true -> showAvatarChooser(false)
                AccountManager.accountData?.isSvip == true -> showAvatarChooser(false)
                else -> {
                    // busy is set by onPaySuccessEvent. Account data may still show the
                    // pre-payment tier, so it is refreshed and the tier is checked again before
                    // the user is sent on.
                    if (viewModel.busy) {
                        presenter.launchWithLoading {
                            AccountManager.refreshAccountData()
                            viewModel.busy = false
                            when {
                                AccountManager.accountData?.isVip == true -> showAvatarChooser(false)
                                AccountManager.accountData?.isSvip == true -> showAvatarChooser(
                                    false
                                )
                                else -> {
                                    UserInfoManager.notifyNavigator(navigator, "编辑背景图")
                                }
                            }
                        }
                    } else {
                        UserInfoManager.notifyNavigator(navigator, "编辑背景图")
                    }
                }
            }
        }

        binding.userIdButton.apply {
            // The id row is shown but cannot be tapped.
            isEnabled = false
        }
        binding.userIdTextView.apply {
            text = presenter.userId
        }
        binding.userNameTextView.apply {
            text = presenter.userName
        }
        binding.cityTextView.apply {
            text = presenter.cityName
        }
        refreshSexText()

        binding.userNameButton.setOnClickListener {
            PageNavigator.openFragmentIn(navigator, EditMyUserNameFragment::class.java)
        }

        // Item order matches Sex indexes: the first item passes 0 and the second passes 1 to
        // setSex.
        sexPopupWindow = ListBottomDialog(this).apply {
            addItem(ListBottomDialogViewItem("男") { _, _ ->
                dismiss()
                setSex(0)
            })
            addItem(ListBottomDialogViewItem("女") { _, _ ->
                dismiss()
                setSex(1)
            })
        }

        binding.sexButton.setOnClickListener {
            sexPopupWindow.show()
        }
        // Opens the picker at once if the list is already loaded. Otherwise it asks the presenter
        // to load it, and the observer below opens the picker when the list arrives.
        binding.cityButton.setOnClickListener {
            val cityList = viewModel.cityList.value
            if (cityList != null) {
                showCityPicker(cityList)
            } else {
                presenter.selectCity()
            }
        }

        // LiveData replays its current value when observed. Comparing references to this captured
        // list stops the picker from popping up on view creation, so it opens only when a new list
        // is posted.
        val shownCityList = viewModel.cityList.value
        viewModel.cityList.observe(viewLifecycleOwner) { cityList ->
            if (cityList !== shownCityList) showCityPicker(cityList!!)
        }

        return binding.root
    }

    private fun refreshSexText() {
        binding.sexTextView.text = when (presenter.sex) {
            Sex.Male -> "男"
            Sex.Female -> "女"
            else -> "未设置"
        }
    }

    private fun setSex(index: Int) {
        // Writes to the presenter only when the index changes. The label is refreshed either way.
        if (index != presenter.sex.index) {
            presenter.sex = Sex.fromIndex(index)
        }
        refreshSexText()
    }

    private fun showCityPicker(list: List<CityModel>) {
        SelectCityPopupView(this, list) { provinceModel, second ->
            viewModel.province = provinceModel
            viewModel.city = second
            // Uses bindingOrNull because the popup callback may run after the view is gone. Shows
            // the second-level name, or falls back to the province name when none was chosen.
            bindingHolder.bindingOrNull()?.cityTextView?.also { it.text = (second?.name ?: provinceModel.province) }
        }.show()
    }

    override fun onPhotoChosen(
        fragment: ChoosePhotoFragment, mediaFile: MediaFile
    ) {
        // true means the avatar path: keep the file for submission and preview it. false means the
        // background path: open the crop screen with a 3.0 / 2 = 1.5 width-to-height ratio.
        if (viewModel.modified) {
            viewModel.avatarFile = mediaFile
            glideWithFragment(this).load(mediaFile.uri).into(binding.userIconButton)
        } else {
            PageNavigator.openFragmentIn(navigator,
                CropPhotoFragment::class.java,
                CropPhotoArguments(mediaFile.uri, mediaFile.width, mediaFile.height, 3.0 / 2)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered for the fragment's whole lifetime, not just its view, so a payment result
        // still sets busy while the view is destroyed.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Suppress("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPaySuccessEvent(event: PaySuccessEvent) {
        viewModel.busy = true
    }
}
