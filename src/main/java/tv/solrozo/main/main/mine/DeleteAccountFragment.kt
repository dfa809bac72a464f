/*
 * Builds the delete-account screen. It only sets a title and shows a message asking the user to
 * contact customer service, with the contact number read from ConfigManager's config when the view
 * is created.
 */
package tv.solrozo.main.main.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import tv.solrozo.base.DefaultNoneArgumentsScreenFragment
import tv.solrozo.main.base.component.ConfigManager
import tv.solrozo.main.main.databinding.MainMineDeleteAccountFragmentBinding

class DeleteAccountFragment : DefaultNoneArgumentsScreenFragment<DeleteAccountPresenter>() {

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = MainMineDeleteAccountFragmentBinding.inflate(inflater, container, false)
        setTitle("注销账号")
        binding.contentTextView.text = "注销账号，请加客服QQ号${ConfigManager.config.service_qq}，联系客服处"

        return binding.root
    }
}
