/*
 * Collects the text prompt for a material and passes it to the style step. On open it can prefill
 * the prompt and logs a page-show event. Its source is "studio" when the auto-insert flag is set,
 * otherwise "front". Next rejects empty text, logs the prompt length, then opens
 * CreateMaterialStyleActivity for a result. It forwards the text along with the draft path,
 * segment index and auto-insert flag read from this activity's intent. When that step returns
 * RESULT_OK this screen also finishes, so both close together.
 */
package tv.solrozo.modules.solrozo.create.creatematerial

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import tv.solrozo.base.BaseVMActivity
import tv.solrozo.base.stat.StatUtils
import tv.solrozo.libraries.ui.setDebouncedClickListener
import tv.solrozo.modules.solrozo.databinding.SolrozoCreateMaterialFactoryActivityBinding

class CreateMaterialFactoryActivity : BaseVMActivity<CreateMaterialFactoryViewModel, SolrozoCreateMaterialFactoryActivityBinding>() {

    /**
     * It is registered as a property initializer because AndroidX requires registration before the
     * activity is started. Any result other than RESULT_OK, such as backing out, keeps this screen
     * open for editing.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            finish()
        }
    }

    override fun initData() {
        binding.nextStepButton.isVisible = true
        // For example, launching with autoInsertToSegment = true reports source "studio", while a
        // missing extra reports "front".
        val source = if (intent?.getBooleanExtra(EXTRA_AUTO_INSERT_TO_SEGMENT, false) == true) {
            "studio"
        } else {
            "front"
        }
        StatUtils.trackEventWithAccount(
            "material_factory_page_show",
            mapOf("source" to source)
        )
        // 如果有输入提示词，填充到输入框中
        val inputPrompt = intent?.getStringExtra(EXTRA_INPUT_PROMPT).orEmpty().trim()
        if (inputPrompt.isNotEmpty()) {
            binding.materialEditText.setText(inputPrompt)
            // Moves the cursor to the end of the prefilled text.
            binding.materialEditText.setSelection(inputPrompt.length)
        }
    }

    override fun initListeners() {
        immersionStatusBar(binding.titleLayout, false)
        binding.ivBack.setDebouncedClickListener {
            onBackClick(it)
        }
        binding.nextStepButton.setDebouncedClickListener {
            onNextClick(it)
        }
    }

    override fun initViews() {
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onNextClick(view: View) {
        val materialText = binding.materialEditText.text?.toString().orEmpty().trim()
        // Whitespace-only input trims to empty, so nothing is logged or launched and focus goes
        // back to the field.
        if (materialText.isEmpty()) {
            binding.materialEditText.requestFocus()
            return
        }
        // The length counts the trimmed text, so "  cat " reports 3.
        StatUtils.trackEventWithAccount(
            "material_factory_next_click",
            mapOf("prompt_length" to materialText.length)
        )
        val sourceDraftOutputPath = intent?.getStringExtra(EXTRA_SOURCE_DRAFT_OUTPUT_PATH).orEmpty()
        // A missing extra reads as -1, the same default start uses when no segment is given.
        val sourceSegmentIndex = intent?.getIntExtra(EXTRA_SOURCE_SEGMENT_INDEX, -1) ?: -1
        val autoInsertToSegment = intent?.getBooleanExtra(EXTRA_AUTO_INSERT_TO_SEGMENT, false) ?: false
        resultLauncher.launch(
            CreateMaterialStyleActivity.createIntent(
                context = this,
                inputText = materialText,
                sourceDraftOutputPath = sourceDraftOutputPath,
                sourceSegmentIndex = sourceSegmentIndex,
                autoInsertToSegment = autoInsertToSegment
            )
        )
    }

    companion object {
        private const val EXTRA_INPUT_PROMPT = "extra_input_prompt"
        private const val EXTRA_SOURCE_DRAFT_OUTPUT_PATH = "extra_source_draft_output_path"
        private const val EXTRA_SOURCE_SEGMENT_INDEX = "extra_source_segment_index"
        private const val EXTRA_AUTO_INSERT_TO_SEGMENT = "extra_auto_insert_to_segment"

        /**
         * Defaults describe a launch that has no source draft, no segment and no auto-insert.
         */
        fun start(
            context: Context,
            inputPrompt: String,
            sourceDraftOutputPath: String = "",
            sourceSegmentIndex: Int = -1,
            autoInsertToSegment: Boolean = false,
        ) {
            context.startActivity(
                Intent(context, CreateMaterialFactoryActivity::class.java).apply {
                    putExtra(EXTRA_INPUT_PROMPT, inputPrompt)
                    putExtra(EXTRA_SOURCE_DRAFT_OUTPUT_PATH, sourceDraftOutputPath)
                    putExtra(EXTRA_SOURCE_SEGMENT_INDEX, sourceSegmentIndex)
                    putExtra(EXTRA_AUTO_INSERT_TO_SEGMENT, autoInsertToSegment)
                }
            )
        }
    }
}
