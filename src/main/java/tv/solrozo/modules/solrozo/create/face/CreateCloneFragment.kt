/*
 * Lets the user create a face from a front-camera shot or an album pick, then uploads it and waits
 * for the server's verdict. Once camera permission is granted, startCamera binds a preview and an
 * ImageCapture use case to the view lifecycle, and both a capture and a ChoosePhotoFragment result
 * feed uploadPhoto. uploadPhoto re-encodes the image, uploads it and a square thumbnail under
 * MD5-derived paths, and hands both paths to presenter.createFace. The view model's faceId and
 * faceState LiveData then drive a progress dialog and a 5-second polling loop until the face state
 * reaches 2 or 3.
 */
package tv.solrozo.modules.solrozo.create.face

import android.Manifest
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.core.net.toFile
import androidx.lifecycle.viewModelScope
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.PermissionState
import tv.solrozo.base.io.FileManager
import tv.solrozo.base.screen.NoneArgumentsScreenFragment
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.base.screen.ViewBindingHolder
import tv.solrozo.components.config.ConfigManager
import tv.solrozo.components.media.MediaFile
import tv.solrozo.components.media.MediaManager
import tv.solrozo.components.network.FileUploadItem
import tv.solrozo.components.network.UploadManager
import tv.solrozo.components.ui.ChoosePhotoFragment
import tv.solrozo.components.ui.ChoosePhotoFragmentDelegate
import tv.solrozo.components.utils.PermissionUtils
import tv.solrozo.libraries.navigation.NavigatableFragment
import tv.solrozo.libraries.ui.dialog.CenterDialog
import tv.solrozo.libraries.ui.setDebouncedClickListener
import tv.solrozo.libraries.utils.ImageUtils
import tv.solrozo.libraries.utils.MD5Utils
import tv.solrozo.libraries.utils.Permission
import tv.solrozo.modules.solrozo.R
import tv.solrozo.modules.solrozo.databinding.SolrozoCreateCloneFragmentBinding
import java.io.File
import java.util.UUID

/**
 * Implements ChoosePhotoFragmentDelegate so that an album pick pushed from openChoosePhoto comes
 * back through onPhotoChosen.
 */
class CreateCloneFragment : NoneArgumentsScreenFragment<CreateCloneViewModel, CreateClonePresenter>() ,
    ChoosePhotoFragmentDelegate {

    /**
     * Holds the view binding, and hasBinding is checked in async callbacks because they can arrive
     * after the view is gone.
     */
    private val bindingHolder: ViewBindingHolder<SolrozoCreateCloneFragmentBinding> = ViewBindingHolder(this)

    /**
     * Assigned only in startCamera, so onDestroyView checks isInitialized before touching it.
     */
    private lateinit var cameraProviderFuture: ListenableFuture<ProcessCameraProvider>

    /**
     * Stays null until bindCameraUseCases runs, which makes takePhoto do nothing while permission
     * or the camera provider is still pending.
     */
    private var imageCapture: ImageCapture? = null

    /**
     * The dialog and its percentage label exist only between showAnalyzeDialog and
     * dismissAnalyzeDialog.
     */
    private var progressDialog: CenterDialog? = null
    private var progressText: TextView? = null
    /**
     * The progress ticker coroutine, cancelled when the face state becomes final or when a new
     * dialog starts.
     */
    private var analyzeJob: Job? = null

    override fun isLightStatusBar(): Boolean {
        return true
    }

    override fun isNavigationBarHidden2(): Boolean {
        return true
    }

    override fun isSwipeBackEnabled(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateContentView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? {
        bindingHolder.binding = SolrozoCreateCloneFragmentBinding.inflate(layoutInflater, parent, false)

        bindingHolder.requireBinding().tvCancel.setOnClickListener { view -> this.onCancelClicked(view) }
        bindingHolder.requireBinding().layoutAlbum.setDebouncedClickListener { view -> this.onAlbumClicked(view) }
        bindingHolder.requireBinding().imageCapture.setDebouncedClickListener { view -> this.onCaptureClicked(view) }


        // Only a faceId of exactly 0 is ignored, and any other value, null included, opens the
        // analyze dialog and starts polling.
        viewModel.faceId.observe(viewLifecycleOwner) { state ->
            onAnalyzeStateChanged(state)
        }

        viewModel.faceState.observe(viewLifecycleOwner) { response ->
            onFaceStateChanged(response)
        }

        // The camera starts only after CAMERA permission is granted, and until then the preview
        // stays empty.
        requestCameraPermission(::onCameraPermissionGranted)

        return bindingHolder.requireBinding().root
    }

    /**
     * Album and camera sources meet here, so both go through the same upload path.
     */
    override fun onPhotoChosen(fragment: ChoosePhotoFragment, mediaFile: MediaFile) {
        uploadPhoto(mediaFile.uri)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Calling get() on a future that is not done would block the main thread, so unbinding
        // happens only when the provider is already available.
        if (::cameraProviderFuture.isInitialized && cameraProviderFuture.isDone) {
            cameraProviderFuture.get().unbindAll()
        }
    }

    private fun requestCameraPermission(onGranted: () -> Unit) {
        val permission = Permission(Manifest.permission.CAMERA, BaseApplication.instance)
        requireScreenActivity().requestPermissions(listOf(permission), false) { state ->
            onCameraPermissionResult(onGranted, state)
        }
    }

    private fun onCameraPermissionGranted() {
        startCamera()
    }

    private fun onCameraPermissionResult(onGranted: () -> Unit, state: PermissionState) {
        // The permission answer can come back after the view is destroyed, and without this check
        // startCamera would call requireContext and bind to a view that no longer exists.
        if (context == null || !bindingHolder.hasBinding()) return

        when(state) {
            PermissionState.Granted -> onGranted()

            // NotRequest leads to PermissionUtils.showCameraDialog, while every other state that
            // is not granted only shows a toast saying the camera permission is needed.
            PermissionState.NotRequest -> {
                PermissionUtils.showCameraDialog(this)
            }

            else -> {
                showToast("拍照需要摄像头权限!")
            }
        }
    }

    private fun onCancelClicked(view: View) {
        PageNavigator.finishWithNavigator(navigator)
    }

    private fun onAlbumClicked(view: View) {
        openChoosePhoto()
    }

    private fun onCaptureClicked(view: View) {
        takePhoto()
    }

    private fun onAnalyzeStateChanged(state: Int?) {
        if (state == 0) {
            return
        }

        showAnalyzeDialog()
        presenter.loadFaceState()
    }

    private fun onFaceStateChanged(response: GetFaceStateResponse?) {
        if (response != null) {
            // State 2 ends the flow: the progress ticker stops, CreateFaceEvent carries the new id
            // to EventBus subscribers and the screen closes.
            if (response.state == 2) {
                analyzeJob?.cancel()
                dismissAnalyzeDialog()

                EventBus.getDefault().post(CreateFaceEvent(response.id))
                PageNavigator.finishWithNavigator(navigator)
                showToast("创建角色成功")
            }
            else if (response.state == 3) {
                analyzeJob?.cancel()
                dismissAnalyzeDialog()

                showToast("照片不符合要求")
            }
            else {
                // 分析未完成，稍后再次查询
                viewModel.viewModelScope.launch {
                    // Any other state counts as still analyzing and is queried again after 5000
                    // ms, so a job that stays pending for 20 s is queried about four more times.
                    delay(5000)
                    presenter.loadFaceState()
                }
            }
        }

        // Clears the value after handling so that LiveData does not replay a stored response to an
        // observer attached later.
        viewModel.faceState.postValue(null)
    }

    private fun startCamera() {
        cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())

        // The listener runs on the main executor because binding use cases and setting the preview
        // surface have to happen on the main thread.
        cameraProviderFuture.addListener({
            onCameraProviderReady()
        }, ContextCompat.getMainExecutor(requireContext()))
    }

    private fun onCameraProviderReady() {
        try {
            val cameraProvider = cameraProviderFuture.get()
            bindCameraUseCases(cameraProvider)
        } catch (exc: Exception) {
            // Failures from get() or from binding are shown only while the view still exists.
            if (bindingHolder.hasBinding()) showError(exc)
        }
    }

    /**
     * Uses the front lens. Unbinding everything first lets a repeated call rebind without clashing
     * with use cases already bound, and tying them to viewLifecycleOwner releases the camera when
     * the view is destroyed.
     */
    private fun bindCameraUseCases(cameraProvider: ProcessCameraProvider) {
        // 创建预览
        val preview = Preview.Builder().build()

        // 选择前置摄像头
        val cameraSelector = CameraSelector.Builder()
            .requireLensFacing(CameraSelector.LENS_FACING_FRONT)
            .build()

        // 设置预览
        preview.setSurfaceProvider(bindingHolder.requireBinding().preview.surfaceProvider)

        // 创建ImageCapture用例
        imageCapture = ImageCapture.Builder().build()

        // 解绑所有用例
        cameraProvider.unbindAll()

        // 绑定生命周期
        cameraProvider.bindToLifecycle(viewLifecycleOwner, cameraSelector, preview, imageCapture)
    }

    private fun takePhoto() {
        val imageCapture = imageCapture ?: return

        // 创建输出文件
        val photoFile = File(
            FileManager.tempDir,
            "${UUID.randomUUID()}.jpg"
        )

        // 创建输出选项
        val outputOptions = ImageCapture.OutputFileOptions.Builder(photoFile).build()

        // 拍照
        imageCapture.takePicture(
            outputOptions,
            ContextCompat.getMainExecutor(requireContext()),
            object : ImageCapture.OnImageSavedCallback {
                override fun onError(exc: ImageCaptureException) {
                    showError(exc)
                }

                // With OutputFileOptions built from a File, savedUri is a file URI, so uploadPhoto
                // reads the photo in place without exporting a copy.
                override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                    val savedUri = output.savedUri
                    savedUri.toString()
                    uploadPhoto(savedUri)
                }
            })
    }

    private fun openChoosePhoto() {
        // The delegate is set before the push so that the chosen photo returns to this fragment
        // through onPhotoChosen.
        val fragment = NavigatableFragment.create(ChoosePhotoFragment::class.java)!!
        fragment.delegate = this
        navigator?.push(fragment)
    }

    private fun uploadPhoto(uri: Uri?) {
        // Runs in the view model's scope, and loading stays visible for the whole sequence until
        // finally hides it, on success or failure.
        viewModel.viewModelScope.launch {
            showLoading()

            try {
                // File URIs are read in place, and any other scheme, such as content, is first
                // copied into a new temp file by MediaManager. A null uri throws here and is
                // reported through showError.
                val file = if (uri!!.scheme == "file")
                    uri.toFile()
                else {
                    val tempFile = FileManager.newTempFile()
                    MediaManager.exportToFileSuspend(requireContext(), uri, tempFile)
                    tempFile
                }

                run {
                    val tempBitmap = BitmapFactory.decodeFile(file.absolutePath)
                    // Decodes the full image, then passes 1080 and the EXIF rotation in degrees to
                    // ImageUtils.scaleToCoverRotated. The result is re-encoded as JPEG at quality
                    // 100 into a new temp file.
                    val bitmap = ImageUtils.scaleToCoverRotated(tempBitmap, 1080, ImageUtils.readExifRotation(file.absolutePath).toFloat())
                    val tempImageFile = File(FileManager.tempDir, "${UUID.randomUUID()}.jpg")
                    ImageUtils.saveBitmapSuspend(bitmap!!, tempImageFile, 100, Bitmap.CompressFormat.JPEG)
                    bitmap.recycle()

                    // The remote path joins the face_image base path with the MD5 of the encoded
                    // bytes, so identical bytes give the same name part.
                    val fileMd5 = MD5Utils.getMD5StringSuspend(tempImageFile)
                    val qiniuPath = FileManager.buildPath(ConfigManager.getBaseConfig().path.face_image, fileMd5, "jpg")

                    val qiniuItem = FileUploadItem(qiniuPath, tempImageFile.absolutePath)
                    UploadManager.uploadQiniu(qiniuItem)

                    val logoPath = run {
                        // If createLogo returns null, the full-size image is uploaded again as the
                        // logo, under face_logo with its own MD5.
                        val logoFile = createLogo(tempImageFile) ?: tempImageFile

                        val logoFileMd5 = MD5Utils.getMD5StringSuspend(logoFile)
                        val logoQiniuPath = FileManager.buildPath(ConfigManager.getBaseConfig().path.face_logo, logoFileMd5, "jpg")

                        val logoQiniuItem = FileUploadItem(logoQiniuPath, logoFile.absolutePath)
                        UploadManager.uploadQiniu(logoQiniuItem)

                        logoQiniuPath
                    }

                    // createFace runs only after both uploads return, and if either upload throws,
                    // it is skipped and the error reaches showError below.
                    presenter.createFace(qiniuPath, logoPath)
                }
            }
            catch(e: Throwable) {
                showError(e)
            }
            finally {
                hideLoading()
            }
        }
    }

    /**
     * Builds the square thumbnail: it decodes the file, rotates by the EXIF angle only when that
     * angle is not zero, crops to a square and saves as JPEG at quality 80. Any failure, including
     * a file that cannot be decoded, returns null instead of throwing.
     */
    private suspend fun createLogo(inputFile: File): File? {
        try {
            val tempBitmap = BitmapFactory.decodeFile(inputFile.absolutePath)

            val rotation = ImageUtils.readExifRotation(inputFile.absolutePath)
            val rotateBitmap = if (rotation != 0) {
                ImageUtils.rotate(tempBitmap!!, rotation.toFloat())
            } else tempBitmap

            val resultBitmap = ImageUtils.cropSquare(rotateBitmap!!)

            tempBitmap.recycle()
            rotateBitmap.recycle()

            val outputFile = File(FileManager.tempDir, "${UUID.randomUUID()}.jpg")
            ImageUtils.saveBitmapSuspend(resultBitmap, outputFile, 80, Bitmap.CompressFormat.JPEG)

            return outputFile
        }
        catch(e: Throwable) {
            return null
        }
    }

    /**
     * Inflates the dialog layout, keeps its tv_progress label for the ticker and restarts the
     * ticker job, cancelling any earlier one.
     */
    private fun showAnalyzeDialog() {
        val view = layoutInflater.inflate(R.layout.solrozo_create_face_analyze_dialog, null)

        progressText = view.findViewById(R.id.tv_progress)

        progressDialog = CenterDialog(this, view, false)
        progressDialog!!.show()

        analyzeJob?.cancel()
        analyzeJob = viewModel.viewModelScope.launch(Dispatchers.Default) {
            // i runs from 0 to 98, so the label goes from 1% to 99% in 200 ms steps, about 19.8 s
            // in total, and never shows 100%. The loop runs on Default and switches to Main only
            // to set the text.
            for (i in 0..<99) {
                withContext(Dispatchers.Main) {
                    progressText?.text = "${i + 1}%"
                }

                delay(200)
            }
        }
    }

    private fun dismissAnalyzeDialog() {
        // progressText is cleared first, so any ticker step still running writes to null rather
        // than to the dismissed dialog's label.
        progressText = null

        progressDialog?.dismiss()
        progressDialog = null
    }
}
