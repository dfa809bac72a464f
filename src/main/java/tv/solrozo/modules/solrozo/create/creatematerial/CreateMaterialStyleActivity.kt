/*
 * Turns a text prompt into a grid of generated style images and lets the user pick one. initData
 * stores the trimmed prompt in the view model and calls requestStyleImages, which submits a task
 * and polls it in a coroutine kept in job. The view model's LiveData is the shared state:
 * observers from initViews push items and selection into the two-column adapter and swap the
 * shimmer for the list while generating. Taps come back through setSelectedIndex, and both create
 * buttons read the choice through selectedItem.
 */
package tv.solrozo.modules.solrozo.create.creatematerial

import android.content.Context
import android.content.Intent
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import tv.solrozo.base.BaseVMActivity
import tv.solrozo.base.BusinessException
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.base.stat.StatUtils
import tv.solrozo.base.utils.ToastUtils
import tv.solrozo.libraries.ui.setDebouncedClickListener
import tv.solrozo.modules.solrozo.databinding.SolrozoCreateMaterialStyleActivityBinding

/**
 * Second step of the material factory: generates style images for the prompt from
 * CreateMaterialFactoryActivity, lets the user pick one and goes on to the video generation
 * (quick create) or to the prompt page (free create). RESULT_OK tells the factory to close.
 */
class CreateMaterialStyleActivity :
    BaseVMActivity<CreateMaterialStyleViewModel, SolrozoCreateMaterialStyleActivityBinding>() {

    /**
     * Built on first access, in initViews; it receives this activity, whose setSelectedIndex is
     * where item taps are reported.
     */
    private val adapter by lazy { CreateMaterialStyleAdapter(this) }
    private var job: Job? = null

    override fun initData() {
        // A missing extra becomes an empty string, and trimming makes a blank prompt empty too, so
        // requestStyleImages then closes the page.
        viewModel.keyword.value = intent?.getStringExtra(EXTRA_INPUT_TEXT).orEmpty().trim()
        StatUtils.trackEvent("material_factory_style_page_show")
        // Must follow the keyword assignment, because requestStyleImages reads the prompt back
        // from the view model.
        requestStyleImages()
    }

    override fun initListeners() {
        immersionStatusBar(binding.titleLayout, false)
        binding.ivBack.setDebouncedClickListener {
            finish()
        }
        binding.changeBatchLayout.setDebouncedClickListener {
            requestStyleImages()
        }
        binding.quickCreateButton.setDebouncedClickListener {
            onQuickCreate()
        }
        binding.freeCreateButton.setDebouncedClickListener {
            onFreeCreate()
        }
    }

    override fun initViews() {
        binding.materialStyleList.layoutManager = GridLayoutManager(this, 2)
        binding.materialStyleList.adapter = adapter
        viewModel.items.observe(this) { items ->
            adapter.items = items
            adapter.notifyDataSetChanged()
        }
        viewModel.selectedIndex.observe(this) { index ->
            adapter.selectedPosition = index
            adapter.notifyDataSetChanged()
        }
        // requestStyleImages sets this true before launching and its finally block sets it false,
        // so the shimmer leaves on success, failure and cancellation alike.
        viewModel.generating.observe(this) { generating ->
            binding.shimmerLayout.isVisible = generating
            binding.materialStyleList.isVisible = !generating
            binding.changeBatchLayout.isEnabled = !generating
        }
    }

    /**
     * Called by CreateMaterialStyleAdapter when an item is clicked.
     */
    fun setSelectedIndex(index: Int) {
        viewModel.selectedIndex.value = index
    }

    private fun selectedItem(): ImageGenerateResultItem? {
        // No selection is -1, which getOrNull turns into null, as it does an index past the list,
        // e.g. 3 with two items.
        val index = viewModel.selectedIndex.value ?: -1
        return viewModel.items.value?.getOrNull(index)
    }

    private fun onQuickCreate() {
        val item = selectedItem()
        // Quick create needs a chosen style; without one it only shows a toast and stays here.
        if (item == null) {
            ToastUtils.showToast(this, "请选择一个风格")
            return
        }
        CreateMaterialVideoGenerateActivity.start(
            this,
            viewModel.keyword.value.orEmpty(),
            item.image_path,
            item.image_url,
            intent?.getStringExtra(EXTRA_SOURCE_DRAFT_OUTPUT_PATH).orEmpty(),
            intent?.getIntExtra(EXTRA_SOURCE_SEGMENT_INDEX, -1) ?: -1,
            intent?.getBooleanExtra(EXTRA_AUTO_INSERT_TO_SEGMENT, false) ?: false
        )
        // Finishing here means back from the video page does not return to this style page.
        setResult(RESULT_OK)
        finish()
    }

    private fun onFreeCreate() {
        // Works without a selection: the image url falls back to an empty string and the index to
        // -1, and this page stays open.
        CreateMaterialPromptActivity.start(
            this,
            viewModel.keyword.value.orEmpty(),
            selectedItem()?.image_url.orEmpty(),
            viewModel.selectedIndex.value ?: -1
        )
    }

    /**
     * Submits the prompt for style images and polls every 2 seconds until state 2 (results) or
     * state 3 (failure message).
     */
    private fun requestStyleImages() {
        val prompt = viewModel.keyword.value.orEmpty()
        // A blank or missing prompt cannot be submitted, so the page shows a toast and closes.
        if (prompt.isEmpty()) {
            ToastUtils.showToast(this, "提示词为空")
            finish()
            return
        }
        job?.cancel()
        viewModel.generating.value = true
        // Clearing the choice stops an index from the old batch from selecting an item in the new
        // one.
        viewModel.selectedIndex.value = -1
        // lifecycleScope runs on the main thread by default, which the direct LiveData value
        // writes inside the coroutine need.
        job = lifecycleScope.launch {
            try {
                val taskId = NetworkManager.request(
                    ImageGenerateSubmitRequest(ImageGenerateSubmitBody(prompt)),
                    ImageGenerateSubmitResponse::class
                ).data.task_id
                // No attempt limit: any state other than 2 or 3 waits 2 seconds and asks again,
                // e.g. states 0, 0, 2 mean two waits, then results.
                while (true) {
                    val response = NetworkManager.request(
                        ImageGenerateQueryRequest(taskId),
                        ImageGenerateQueryResponse::class
                    ).data
                    when (response.state) {
                        2 -> {
                            // Missing success info or results gives an empty list, not null.
                            viewModel.items.value = response.success_info?.results.orEmpty()
                            break
                        }
                        // Thrown so the generic catch shows the message; without one a fixed
                        // fallback text is used.
                        3 -> throw BusinessException(response.fail_info?.message ?: "生成失败，请重试")
                        else -> delay(2000)
                    }
                }
            } catch (e: CancellationException) {
                // A cancelled request ends quietly.
            } catch (e: Throwable) {
                // Request errors and state-3 failures both end here; cancellation is caught just
                // above so it raises no toast.
                ToastUtils.showError(this@CreateMaterialStyleActivity, e)
            } finally {
                viewModel.generating.value = false
            }
        }
    }

    override fun onDestroy() {
        job?.cancel()
        job = null
        super.onDestroy()
    }

    companion object {
        private const val EXTRA_INPUT_TEXT = "extra_input_text"
        private const val EXTRA_SOURCE_DRAFT_OUTPUT_PATH = "extra_source_draft_output_path"
        private const val EXTRA_SOURCE_SEGMENT_INDEX = "extra_source_segment_index"
        private const val EXTRA_AUTO_INSERT_TO_SEGMENT = "extra_auto_insert_to_segment"

        /**
         * Puts the four extras that initData and onQuickCreate read.
         */
        fun createIntent(
            context: Context,
            inputText: String,
            sourceDraftOutputPath: String,
            sourceSegmentIndex: Int,
            autoInsertToSegment: Boolean,
        ): Intent {
            return Intent(context, CreateMaterialStyleActivity::class.java).apply {
                putExtra(EXTRA_INPUT_TEXT, inputText)
                putExtra(EXTRA_SOURCE_DRAFT_OUTPUT_PATH, sourceDraftOutputPath)
                putExtra(EXTRA_SOURCE_SEGMENT_INDEX, sourceSegmentIndex)
                putExtra(EXTRA_AUTO_INSERT_TO_SEGMENT, autoInsertToSegment)
            }
        }
    }
}
