/*
 * Shows a horizontal list of cached render templates for the current vlog work and forwards
 * choices to a VLogPreviewFragment delegate. The presenter must fill the view model's scoped work
 * data before the content view is created, because the template type is read from it at that
 * point. A choice goes through the delegate, and its completion rebinds every row so the adapter
 * asks isSelected again. With no delegate set, clicks do nothing and no template counts as
 * selected.
 */
package tv.solrozo.main.create.vlog.preview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.base.NoneArgumentsScreenFragment
import tv.solrozo.main.create.R
import tv.solrozo.main.create.component.GetRenderTemplateResponse
import tv.solrozo.main.create.component.RenderTemplateManager
import tv.solrozo.main.create.databinding.CreateVlogPreviewChooseTemplateFragmentBinding

class ChooseTemplateFragment : NoneArgumentsScreenFragment<ChooseTemplateViewModel, ChooseTemplatePresenter>() {

    var delegate: VLogPreviewFragment? = null

    private lateinit var templateList: RecyclerView
    private lateinit var templateAdapter: ChooseTemplateAdapter

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return CreateVlogPreviewChooseTemplateFragmentBinding.inflate(
            inflater, container, false
        ).also {
            templateList = it.templateList
            // The adapter starts with an empty list and is given the cached list right after it is
            // attached to the RecyclerView.
            templateAdapter = ChooseTemplateAdapter(this, listOf())

            val linearLayoutManager = LinearLayoutManager(
                requireContext(), LinearLayoutManager.HORIZONTAL, false
            )
            templateList.layoutManager = linearLayoutManager
            templateList.adapter = templateAdapter

            templateAdapter.templateList = RenderTemplateManager.getCachedTemplateListData(viewModel.vLogWorkScopedData.work.renderTemplateType)
            templateAdapter.notifyDataSetChanged()
        }.root
    }

    override fun isChild(): Boolean {
        return true
    }

    fun onItemClick(template: GetRenderTemplateResponse) {
        delegate?.onChooseTemplate(template) {
            updateIfSelect()
        }
    }

    fun isSelected(template: GetRenderTemplateResponse): Boolean {
        return delegate?.isSelectTemplate(template) ?: false
    }

    private fun updateIfSelect() {
        // runOnUiThread keeps the rebind on the main thread whichever thread calls back. When the
        // fragment is detached, activity is null and the refresh is skipped.
        activity?.runOnUiThread {
            templateAdapter.notifyDataSetChanged()
        }
    }

    val selectedBorderColor: Int get() = getColor(R.color.base_red)
    val borderColor: Int get() = getColor(R.color.base_transparent)
}
