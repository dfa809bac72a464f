/*
 * Shows a rewritten version of the user's prompt. It reads the prompt, selected image URL and
 * selected index from intent extras, submits the prompt to a rewrite service, polls the task every
 * two seconds, and puts the result into the edit text. The view model's error field holds the
 * pending rewrite task id while a request runs. A serial number discards results from superseded
 * requests. The page also copies the prompt, opens two external apps by package or scheme, and
 * plays tutorial videos described by a remote config list.
 */
package tv.solrozo.modules.solrozo.create.creatematerial

import kotlinx.serialization.json.Json
import tv.solrozo.base.jsonFormat
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.ListSerializer
import tv.solrozo.base.BaseVMActivity
import tv.solrozo.base.BusinessException
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.base.stat.StatUtils
import tv.solrozo.base.utils.ToastUtils
import tv.solrozo.components.config.ConfigManager
import tv.solrozo.components.utils.isAppInstalled
import tv.solrozo.components.utils.launchApp
import tv.solrozo.libraries.ui.setDebouncedClickListener
import tv.solrozo.modules.solrozo.databinding.SolrozoCreateMaterialPromptActivityBinding

private const val MODE_ONE = 1

private const val MODE_TWO = 2

private const val MODE_THREE = 3

private const val DELAY_MILLIS = 2000L

private val JSON by lazy {
    Json {
        ignoreUnknownKeys = true
    }
}

class CreateMaterialPromptActivity :
    BaseVMActivity<CreateMaterialPromptViewModel, SolrozoCreateMaterialPromptActivityBinding>() {

    companion object {
        const val EXTRA_INPUT_PROMPT = "extra_input_prompt"
        const val EXTRA_SELECTED_IMAGE_URL = "extra_selected_image_url"
        const val EXTRA_SELECTED_INDEX = "extra_selected_index"
        const val MATERIAL_COURSE_KEY = "material_course"
        const val TYPE_DOUBAO = 0
        const val TYPE_JIMENG = 1
        const val DOUBAO_PACKAGE = "com.larus.nova"
        const val JIMENG_PACKAGE = "com.bytedance.dreamina"
        const val DOUBAO_SCHEME = "doubao://"
        const val JIMENG_SCHEME = "jimeng://"

        /**
         * Builds the intent with the three extras that initData reads back.
         */
        fun start(
            context: Context,
            inputPrompt: String,
            selectedImageUrl: String,
            selectedIndex: Int,
        ) {
            val intent = Intent(context, CreateMaterialPromptActivity::class.java).apply {
                putExtra(EXTRA_INPUT_PROMPT, inputPrompt)
                putExtra(EXTRA_SELECTED_IMAGE_URL, selectedImageUrl)
                putExtra(EXTRA_SELECTED_INDEX, selectedIndex)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Incremented for each request; a coroutine compares its captured value to this field to tell
     * whether it is still the current request.
     */
    private var requestSerial = 0
    private var job: Job? = null
    /**
     * Set by loadCourseConfig; null when the config has no item of that type.
     */
    private var doubaoCourseItem: MaterialCourseConfigItem? = null
    private var jimengCourseItem: MaterialCourseConfigItem? = null

    override fun initData() {
        loadCourseConfig()
        viewModel.prompt.value = intent?.getStringExtra(EXTRA_INPUT_PROMPT).orEmpty()
        viewModel.title.value = intent?.getStringExtra(EXTRA_SELECTED_IMAGE_URL).orEmpty()
        // -1 marks a missing index.
        viewModel.status.value = intent?.getIntExtra(EXTRA_SELECTED_INDEX, -1) ?: -1
        StatUtils.trackEvent(
            eventId = "material_factory_prompt_page_show",
            mapOf(
                "prompt_length" to viewModel.prompt.value.orEmpty().trim().length,
                "selected_index" to (viewModel.status.value ?: -1),
            )
        )
        // A blank prompt closes the page before any request is sent.
        if (viewModel.prompt.value.orEmpty().isBlank()) {
            ToastUtils.showToast(this, "提示词为空")
            finish()
            return
        }
        requestGeneratedPrompt()
    }

    override fun initListeners() {
        immersionStatusBar(binding.titleLayout, false)
        binding.ivBack.setDebouncedClickListener {
            finish()
        }
        binding.copyPromptButton.setDebouncedClickListener {
            copyPrompt()
        }
        binding.doubaoTextView.setDebouncedClickListener {
            StatUtils.trackEvent("material_factory_prompt_open_doubao_click")
            openExternalApp(
                packageName = DOUBAO_PACKAGE,
                schemeUrl = DOUBAO_SCHEME,
                appName = "豆包"
            )
        }
        binding.jimengTextView.setDebouncedClickListener {
            StatUtils.trackEvent("material_factory_prompt_open_jimeng_click")
            openExternalApp(
                packageName = JIMENG_PACKAGE,
                schemeUrl = JIMENG_SCHEME,
                appName = "即梦"
            )
        }
        binding.ivDoubao.setDebouncedClickListener {
            openCourseVideo(doubaoCourseItem, "豆包")
        }
        binding.ivJimeng.setDebouncedClickListener {
            openCourseVideo(jimengCourseItem, "即梦")
        }
    }

    override fun initViews() {
        viewModel.result.observe(this) { content ->
            binding.promptContentEditText.setText(content)
        }

        viewModel.loading.observe(this) { loading: Boolean ->
            binding.titleTextView.text = if (loading) "正在为您生成提示词" else "已为您生成提示词"
            // The loading hint is set only while the field is empty, so existing text is not
            // masked.
            if (loading && binding.promptContentEditText.text.isNullOrBlank()) {
                binding.promptContentEditText.hint = "提示词加载中..."
            }
            // Copying is disabled while a request runs.
            binding.copyPromptButton.isEnabled = !loading
            binding.copyPromptButton.alpha = if (loading) 0.6f else 1f
        }
    }

    private fun loadCourseConfig() {
        val rawCourse = ConfigManager.getConfigValue(MATERIAL_COURSE_KEY).orEmpty().trim()
        val courseItems = if (rawCourse.isEmpty()) {
            emptyList()
        } else {
            // Malformed config decodes to an empty list, which leaves both course items null;
            // their icons stay unloaded and taps show a not-configured toast.
            runCatching {
                jsonFormat().decodeFromString(ListSerializer(MaterialCourseConfigItem.serializer()), rawCourse)
            }.getOrDefault(emptyList())
        }
        // When several items share a type, the first one wins.
        doubaoCourseItem = courseItems.firstOrNull { it.type == TYPE_DOUBAO }
        jimengCourseItem = courseItems.firstOrNull { it.type == TYPE_JIMENG }
        binding.ivDoubao.loadCourseImage(doubaoCourseItem?.logo_url)
        binding.ivJimeng.loadCourseImage(jimengCourseItem?.logo_url)
    }

    private fun ImageView.loadCourseImage(imageUrl: String?) {
        val finalUrl = imageUrl.orEmpty().trim()
        // A blank URL leaves the image view untouched.
        if (finalUrl.isEmpty()) return
        Glide.with(this)
            .load(finalUrl)
            .centerCrop()
            .into(this)
    }

    private fun copyPrompt() {
        StatUtils.trackEvent("material_factory_prompt_copy_click")
        val content = binding.promptContentEditText.text?.toString().orEmpty().trim()
        if (content.isEmpty()) {
            ToastUtils.showToast(this, "提示词为空")
            return
        }
        val clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        clipboardManager?.setPrimaryClip(ClipData.newPlainText("prompt_text", content))
        StatUtils.trackEvent(
            eventId = "material_factory_prompt_copy_success",
            mapOf("prompt_length" to content.length)
        )
        ToastUtils.showToast(this, "提示词已复制")
    }

    private fun openCourseVideo(courseItem: MaterialCourseConfigItem?, appName: String) {
        val videoUrl = courseItem?.video_url.orEmpty().trim()
        if (videoUrl.isEmpty()) {
            ToastUtils.showToast(this, "教程视频暂未配置")
            return
        }
        // The title is the app name followed by the suffix 教程.
        CreateMaterialCourseVideoActivity.start(this, "${appName}教程", videoUrl)
    }

    override fun onDestroy() {
        // Cancelling the job stops the polling loop when the page goes away.
        job?.cancel()
        job = null
        super.onDestroy()
    }

    /**
     * Tries the installed package first, then a browsable VIEW intent for the scheme if any
     * activity resolves it; otherwise it shows a not-installed toast.
     */
    private fun openExternalApp(packageName: String, schemeUrl: String, appName: String) {
        if (isAppInstalled(packageName)) {
            launchApp(packageName)
            return
        }
        val schemeIntent = Intent(Intent.ACTION_VIEW, Uri.parse(schemeUrl)).apply {
            addCategory(Intent.CATEGORY_BROWSABLE)
        }
        if (schemeIntent.resolveActivity(packageManager) != null) {
            startActivity(schemeIntent)
            return
        }
        ToastUtils.showToast(this, "未安装${appName}")
    }

    private fun requestGeneratedPrompt(forceRestart: Boolean = true) {
        val text = viewModel.prompt.value.orEmpty().trim()
        if (text.isEmpty()) {
            ToastUtils.showToast(this, "提示词为空")
            finish()
            return
        }
        // With forceRestart and a result already present, no request is made and only loading is
        // cleared.
        if (forceRestart && viewModel.result.value.orEmpty().isNotBlank()) {
            viewModel.loading.value = false
            return
        }
        job?.cancel()
        val serial = ++requestSerial
        // With forceRestart, a task id left in error is reused: for example, if error holds "t1",
        // the submit step is skipped and "t1" is polled; without forceRestart the id is cleared
        // and a new task is always submitted.
        val cachedTaskId = if (forceRestart) viewModel.error.value.orEmpty().trim() else ""
        if (!forceRestart) {
            viewModel.error.value = ""
        }
        viewModel.loading.value = true
        job = lifecycleScope.launch {
            try {
                val taskId = if (cachedTaskId.isNotEmpty()) {
                    cachedTaskId
                } else {
                    StatUtils.trackEvent("material_factory_prompt_rewrite_submit")
                    NetworkManager.request(
                        PromptRewriteSubmitRequest(
                            PromptRewriteSubmitBody(prompt = text)
                        ),
                        PromptRewriteSubmitResponse::class
                    ).data.task_id
                }
                // The task id is stored only while this request is current, so a stale request
                // cannot overwrite a newer one's id.
                if (serial == requestSerial) {
                    viewModel.error.value = taskId
                }

                val content = queryGeneratedPrompt(taskId)
                // Results from a superseded request are dropped.
                if (serial != requestSerial) return@launch
                viewModel.result.value = content
                // Clearing the task id means a later forced call submits a fresh task.
                viewModel.error.value = ""
                StatUtils.trackEvent("material_factory_prompt_rewrite_success")
            } catch (e: CancellationException) {
                // A cancelled request ends quietly.
            } catch(e: Throwable) {
                // Errors from a superseded request are ignored; for the current request the error
                // is shown and the page closes.
                if (serial != requestSerial) return@launch
                viewModel.error.value = ""
                ToastUtils.showError(this@CreateMaterialPromptActivity, e)
                finish()
            } finally {
                // Only the current request clears loading, so a newer request keeps its loading
                // state.
                if (serial == requestSerial) {
                    viewModel.loading.value = false
                }
            }
        }
    }

    /**
     * Polls until the task ends: state 2 returns the trimmed prompt, or throws if it is empty;
     * state 3 throws fail_info's message, or a default message if it is blank; any other state
     * waits 2000 ms and asks again, with no limit on attempts.
     */
    private suspend fun queryGeneratedPrompt(taskId: String): String {
        while (true) {
            val responseData = NetworkManager.request(
                PromptRewriteQueryRequest(taskId),
                PromptRewriteQueryResponse::class
            ).data
            when (responseData.state) {
                2 -> {
                    return responseData.success_info?.prompt.orEmpty().trim().ifEmpty {
                        throw BusinessException("提示词生成失败，请重试")
                    }
                }
                3 -> {
                    val message = responseData.fail_info?.message.orEmpty().trim().ifEmpty {
                        "提示词生成失败，请重试"
                    }
                    throw BusinessException(message)
                }
                else -> delay(2000)
            }
        }
    }
}
