/*
 * Holds the logic for the online material picker screen. It formats counts for tab titles and maps
 * the pager's page index to a child type. That mapping depends on whether the user is logged in.
 * For each child type it also reads or writes one string field in the view model, so every tab
 * keeps its own search text.
 */
package tv.solrozo.modules.solrozo.create.choosematerial.online

import android.os.Bundle

import tv.solrozo.base.screen.BasePresenter
import tv.solrozo.base.screen.NoneArguments
import tv.solrozo.components.account.AccountManager

class ChooseMaterialOnlinePresenter : BasePresenter<NoneArguments,ChooseMaterialOnlineViewModel>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Counts from 10000 upward are shown in units of 10000, truncated by integer division. For
     * example, 25000 gives "2万+" and 9999 gives "9999".
     */
    fun formatCount(count: Int): String {
        if(count >= 10000) {
            return "" + (count / 10000) + "万+"
        } else {
            return count.toString()
        }
    }

    /**
     * This must match the order tabs are added in `ChooseMaterialOnlineTabbar`. Any index outside
     * the known range falls back to All.
     */
    fun getCurrentChildType(): ChooseMaterialOnlineChildType {
        return if(AccountManager.isLoggedIn) {
            when(viewModel.page) {
                0 -> ChooseMaterialOnlineChildType.All
                1 -> ChooseMaterialOnlineChildType.Mine
                2 -> ChooseMaterialOnlineChildType.Face
                3 -> ChooseMaterialOnlineChildType.Selected
                else -> ChooseMaterialOnlineChildType.All
            }
        } else {
            when(viewModel.page) {
                0 -> ChooseMaterialOnlineChildType.All
                1 -> ChooseMaterialOnlineChildType.Selected
                else -> ChooseMaterialOnlineChildType.All
            }
        }
    }

    /**
     * Privilege has no page in `getCurrentChildType` but still has its own field. The `when` has
     * no else, so each new type needs a branch here and in `setKeyword`.
     */
    fun getKeyword(type: ChooseMaterialOnlineChildType): String {
        return when(type) {
            ChooseMaterialOnlineChildType.All -> {
                viewModel.keyword
            }
            ChooseMaterialOnlineChildType.Mine -> {
                viewModel.category
            }
            ChooseMaterialOnlineChildType.Face -> {
                viewModel.tag
            }
            ChooseMaterialOnlineChildType.Privilege -> {
                viewModel.subCategory
            }
            ChooseMaterialOnlineChildType.Selected -> {
                viewModel.sort
            }
        }
    }

    fun setKeyword(type: ChooseMaterialOnlineChildType, text: String) {
        when(type) {
            ChooseMaterialOnlineChildType.All -> {
                viewModel.keyword = text
            }
            ChooseMaterialOnlineChildType.Mine -> {
                viewModel.category = text
            }
            ChooseMaterialOnlineChildType.Privilege -> {
                viewModel.subCategory = text
            }
            ChooseMaterialOnlineChildType.Face -> {
                viewModel.tag = text
            }
            ChooseMaterialOnlineChildType.Selected -> {
                viewModel.sort = text
            }
        }
    }
}
