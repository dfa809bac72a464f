/*
 * Shows a centred popup with a grid of images and a press-and-hold button that records raw PCM
 * audio into a file. Pressing down creates an AudioRecord, starts a background thread that copies
 * its buffers into the file, and starts a coroutine that updates the elapsed-seconds tip once per
 * second. Releasing stops and releases the recorder, cancels the ticker, dismisses the popup and
 * calls onFinish. A cancelled gesture only stops the recording, and the close button stops and
 * dismisses without calling onFinish. The volatile isRecording flag ties these together: clearing
 * it ends the writer loop, which then closes the file.
 */
package tv.solrozo.modules.solrozo.create.gallery

import android.annotation.SuppressLint
import android.content.Context
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseQuickAdapter
import com.lxj.xpopup.core.CenterPopupView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import tv.solrozo.base.adapter.QuickViewBindingHolder
import tv.solrozo.base.stat.StatUtils
import tv.solrozo.libraries.ui.DisplayUtils
import tv.solrozo.components.ui.GridSpacingItemDecoration
import tv.solrozo.libraries.ui.setDebouncedClickListener
import tv.solrozo.modules.solrozo.R
import tv.solrozo.modules.solrozo.components.io.SolrozoFileManager
import tv.solrozo.modules.solrozo.databinding.SolrozoGalleryItemBinding
import tv.solrozo.modules.solrozo.databinding.SolrozoGalleryRecordDialogBinding

/**
 * 展示图片并录制音频的弹窗
 */
class RecordDialog(
        val parent: Fragment,
        val imageList: List<String>,
        val totalCount: Int,
        val tagName: String,
        val onFinish: () -> Unit
) : CenterPopupView(parent.requireContext()), View.OnTouchListener {

    /**
     * Assigned in initView from onCreate, so updateRecordUi and the seconds ticker must only run
     * after onCreate.
     */
    private lateinit var binding: SolrozoGalleryRecordDialogBinding

    override fun getImplLayoutId(): Int {
        return R.layout.solrozo_gallery_record_dialog
    }

    override fun onCreate() {
        super.onCreate()
        initView()
    }

    private fun initView() {
        // Binds to the view already created for the layout id returned by getImplLayoutId, instead
        // of inflating a new one.
        binding = SolrozoGalleryRecordDialogBinding.bind(popupImplView)
        binding.ivClose.setDebouncedClickListener {
            stopRecording()
            // 关闭弹窗
            dismiss()
        }
        binding.ivRecord.setOnTouchListener(this)

        // 初始化图片列表
        if (imageList.size >= 16) {
            (binding.rvGallery.layoutManager as? GridLayoutManager)?.spanCount = 4
            // With 16 or more images the grid uses 4 columns and 5dp spacing, so 16 images fill a
            // 4x4 grid; fewer images keep the layout's span count and use 3-column, 8dp spacing.
            binding.rvGallery.addItemDecoration(GridSpacingItemDecoration(context, 4, DisplayUtils.dpToPx(context, 5f)))
        } else {
            binding.rvGallery.addItemDecoration(GridSpacingItemDecoration(context, 3, DisplayUtils.dpToPx(context, 8f)))
        }

        val mAdapter = ImageAdapter()
        binding.rvGallery.adapter = mAdapter
        mAdapter.submitList(imageList)
    }

    private var countJob: Job? = null
    private var recordSeconds = 0

    fun startCount() {
        // The first update comes after a 1s delay, so the tip reads 1s first. The loop has no
        // practical end and stops only when cancelCount cancels the job. Text changes switch back
        // to Main.
        countJob = lifecycleScope.launch {
            withContext(Dispatchers.Default) {
                repeat(Int.MAX_VALUE) {
                    delay(1000)
                    recordSeconds += 1
                    withContext(Dispatchers.Main) {
                        binding.tvTip.text = "正在录音..." + recordSeconds + "s"
                    }
                }
            }
        }
    }

    class ImageAdapter : BaseQuickAdapter<String, QuickViewBindingHolder<SolrozoGalleryItemBinding>>() {

        var selectedPosition = -1

        override fun onBindViewHolder(
                holder: QuickViewBindingHolder<SolrozoGalleryItemBinding>, position: Int, item: String?
        ) {
            // A null item binds nothing.
            val itemUrl = item.takeIf { it != null } ?: return
            Glide.with(holder.binding.imageView)
                    .load(itemUrl)
                    .into(holder.binding.imageView)
        }

        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewBindingHolder<SolrozoGalleryItemBinding> {
            val binding = SolrozoGalleryItemBinding.inflate(LayoutInflater.from(context), parent, false)
            return QuickViewBindingHolder(binding)
        }
    }

    fun cancelCount() {
        // Does nothing if startCount was never called.
        countJob?.cancel()
    }

    // 创建AudioRecord对象
    private var audioRecord: AudioRecord? = null
    /**
     * Written on the main thread and read in the writer thread's loop, so each change must be
     * visible across threads.
     */
    @Volatile
    private var isRecording = false
    var laiyuan = MediaRecorder.AudioSource.MIC // 音频源
    var mSampleRate = 44100 // 采样率
    var mChannel = AudioFormat.CHANNEL_IN_STEREO // 输入声道配置（双声道）
    var mEncoding = AudioFormat.ENCODING_PCM_16BIT // 音频格式
    /**
     * The buffer is twice the minimum size for 44.1 kHz, stereo, 16-bit PCM. The same size is used
     * for the read array and for each read call.
     */
    var bufferSize = AudioRecord.getMinBufferSize(mSampleRate, mChannel, mEncoding) * 2 // 缓冲区大小
    /**
     * The file name is fixed, so every recording replaces the previous one.
     */
    val saveFile: File = SolrozoFileManager.getAudioFile("audio_record.pcm")

    /**
     * 开始录音
     */
    @SuppressLint("MissingPermission")
    fun startRecording() {
        recordSeconds = 0

        audioRecord = AudioRecord(laiyuan, mSampleRate, mChannel, mEncoding, bufferSize)
        val audioData = ByteArray(bufferSize) // 缓冲区大小的音频数据
        // 如果已经录制过，先删掉
        if (saveFile.exists()) {
            // The old file is removed first, so the new stream starts with an empty file.
            saveFile.delete()
        }

        audioRecord?.startRecording()// 开始录制音频
        // Set after the recorder starts and before the writer thread starts, so the thread's loop
        // sees true from its first check.
        isRecording = true
        updateRecordUi()
        Thread {// 读取音频数据并写入文件
            writeAudioData(audioData)
        }.start()
        startCount()
        StatUtils.trackEvent(
                "gallery_start_record", mapOf(
                "photoCount" to totalCount,
                "tagName" to tagName
        )
        )
    }


    /**
     * 停止录音
     */
    fun stopRecording() {
        recordSeconds = 0
        // Cleared before stop and release so the writer loop exits. Once audioRecord is null, any
        // remaining read returns null and is skipped.
        isRecording = false
        audioRecord?.stop()
        audioRecord?.release()
        audioRecord = null
        cancelCount()
        updateRecordUi()
    }

    /**
     * 更新录制状态的界面
     */
    fun updateRecordUi() {
        if (isRecording) {
            binding.ivRecord.setImageResource(R.drawable.solrozo_icon_stop_record)
            binding.tvTip.text = "正在录音..." + recordSeconds + "s"
        } else {
            binding.ivRecord.setImageResource(R.drawable.solrozo_icon_record)
            binding.tvTip.text = "长按开始录制"
        }
    }

    /**
     * 将录音数据写入文件
     */
    private fun writeAudioData(audioData: ByteArray) {
        // If the file cannot be opened, the thread ends without reading. The recorder keeps
        // running until stopRecording.
        var os: FileOutputStream? = null
        try {
            os = FileOutputStream(saveFile)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }

        // 将录音数据写入文件
        if (os != null) {
            while (isRecording) {
                val read = audioRecord?.read(audioData, 0, bufferSize)
                // read returns the number of bytes read; zero or negative results are not written.
                if (read != null && read > 0) {
                    try {
                        os.write(audioData, 0, read)
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
            try {
                os.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Ignores a DOWN event while a recording is already in progress.
                if (!isRecording) {
                    startRecording()
                    updateRecordUi()
                }
            }

            MotionEvent.ACTION_UP -> {
                // onFinish fires only when the release ends a recording that this gesture started.
                if (isRecording) {
                    updateRecordUi()
                    stopRecording()
                    // 关闭弹窗
                    dismiss()
                    // 通知外部录制完成
                    onFinish.invoke()
                }
            }

            // A cancelled gesture stops the recording but neither dismisses nor notifies, and
            // reports the event as unhandled.
            MotionEvent.ACTION_CANCEL -> {
                stopRecording()
                return false
            }
        }
        // Consuming the event keeps the following UP and CANCEL events coming to this listener.
        return true
    }
}
