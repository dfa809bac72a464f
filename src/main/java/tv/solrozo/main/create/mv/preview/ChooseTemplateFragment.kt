/*
 * Shows a horizontal strip of render templates for the current work's template type and forwards
 * the user's pick to the owning MVPreviewFragment through `delegate`. The list is filled once from
 * RenderTemplateManager's cache when the view is created. The adapter calls back into isSelected,
 * the two border color getters and onItemClick. The selection itself lives in the delegate, so
 * while `delegate` is null clicks do nothing and no item is shown as selected.
 */
package tv.solrozo.main.create.mv.preview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.collections.emptyList
import tv.solrozo.base.NoneArgumentsScreenFragment
import tv.solrozo.main.create.R
import tv.solrozo.main.create.component.GetRenderTemplateResponse
import tv.solrozo.main.create.component.RenderTemplateManager
import tv.solrozo.main.create.databinding.CreateMvPreviewChooseTemplateFragmentBinding

class ChooseTemplateFragment :
    NoneArgumentsScreenFragment<ChooseTemplateViewModel, ChooseTemplatePresenter>() {

    private lateinit var templateList: RecyclerView

    private lateinit var templateAdapter: ChooseTemplateAdapter
    var delegate: MVPreviewFragment? = null

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = CreateMvPreviewChooseTemplateFragmentBinding.inflate(inflater, container, false)
        templateList = root.templateList

        // Starts empty because the real list is set below, after the adapter is attached.
        templateAdapter = ChooseTemplateAdapter(this, emptyList())

        val layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        templateList.let {
            it.layoutManager = layoutManager
            it.adapter = templateAdapter
        }

        // Reads the lateinit mvWorkScopedData, so the presenter must already have set it or this
        // throws.
        templateAdapter.setTemplateList(
            RenderTemplateManager.getCachedTemplateListData(
                viewModel.mvWorkScopedData.work.renderTemplateType
            )
        )
        templateAdapter.notifyDataSetChanged()
        return root.root
    }

    override fun isChild(): Boolean {
        return true
    }

    fun onItemClick(template: GetRenderTemplateResponse) {
        // The error argument is ignored, and every item is redrawn so the selection borders match
        // the delegate again; if the fragment has no activity, the redraw is skipped.
        delegate?.onChooseTemplate(template) { error ->
            activity?.runOnUiThread {
                templateAdapter.notifyDataSetChanged()
            }
        }
    }

    fun isSelected(template: GetRenderTemplateResponse): Boolean {
        return delegate?.isSelectTemplate(template) ?: false
    }

    fun getSelectedBorderColor(): Int {
        return getColor(R.color.base_red)
    }

    fun getBorderColor(): Int {
        return getColor(R.color.base_transparent)
    }
}
