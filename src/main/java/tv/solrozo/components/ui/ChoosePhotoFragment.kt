/*
 * Photo picker screen that loads images only after storage or media permission is granted.
 * onViewCreated calls requestPermission, and BaseActivity reports the result to
 * onPermissionStateChanged. A Granted result hides the permission button and calls loadMedia,
 * which passes the presenter's full list and its per-item updates into ChoosePhotoAdapter. A tap
 * on a cell ends in onMediaSelected. It sets the activity result, finishes through the navigator
 * and notifies the delegate.
 */
package tv.solrozo.components.ui

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.base.BaseActivity
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.PermissionState
import tv.solrozo.base.screen.NoneArgumentsScreenFragment
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.base.screen.ViewBindingHolder
import tv.solrozo.components.databinding.ComponentsChoosePhotoFragmentBinding
import tv.solrozo.components.media.MediaFile
import tv.solrozo.components.utils.PermissionUtils
import tv.solrozo.libraries.ui.DisplayUtils
import tv.solrozo.libraries.utils.Permission

class ChoosePhotoFragment : NoneArgumentsScreenFragment<ChoosePhotoViewModel, ChoosePhotoPresenter>() {

    /**
     * Callbacks can arrive after the view is destroyed, so every callback checks hasBinding before
     * it touches the views.
     */
    private val bindingHolder: ViewBindingHolder<ComponentsChoosePhotoFragmentBinding> = ViewBindingHolder(this)

    /**
     * Optional listener; it is told about the chosen photo after the finish request.
     */
    var delegate: ChoosePhotoFragmentDelegate? = null

    @SuppressLint("NotifyDataSetChanged")
    fun loadMedia() {

        // The first callback can run twice, once with cached photos and once after a fresh scan.
        // Each run swaps the whole list and calls hideLoading.
        this.showLoading()

        presenter.loadPhotos({

            this.hideLoading()

            try {

                if (this.bindingHolder.hasBinding()) {

                    val adapter = bindingHolder.requireBinding().mediaList.adapter as ChoosePhotoAdapter

                    adapter.mediaFiles = it.get()

                    adapter.notifyDataSetChanged()
                }

            } catch (e: Throwable) {

                this.showError(e)
            }

        }, {

            try {

                // Per-item updates refresh only one cell, so UpdatedMediaFile.index must match
                // that item's position in adapter.mediaFiles.
                if (this.bindingHolder.hasBinding()) {

                    val adapter = bindingHolder.requireBinding().mediaList.adapter as ChoosePhotoAdapter

                    adapter.notifyItemChanged(it.get().index)
                }

            } catch (e: Throwable) {

            }
        })
    }

    fun onMediaSelected(adapter: ChoosePhotoAdapter, mediaFile: MediaFile) {

        // The caller receives the chosen image as the "media" extra, holding the uri as a string.
        // It is set before finishing so the result is in place when the screen closes.
        this.getActivity()?.setResult(Activity.RESULT_OK, Intent().putExtra("media", mediaFile.uri.toString()))

        PageNavigator.finishWithNavigator(this.navigator)

        this.delegate?.onPhotoChosen(this, mediaFile)
    }

    private fun onPermissionStateChanged(state: PermissionState) {

        // Guards against a permission result that arrives after the fragment is detached or its
        // view is gone.
        if (this.context == null || !this.bindingHolder.hasBinding()) {

            return
        }

        when (state) {
            PermissionState.Granted -> {
                this.bindingHolder.getBinding()?.permissionBtn?.visibility = View.GONE
                loadMedia()
            }
            else -> {
                this.bindingHolder.getBinding()?.permissionBtn?.visibility = View.VISIBLE
                // Only NotRequest opens the storage dialog. Other states just show the button, so
                // the user can retry with requestPermission.
                if (state == PermissionState.NotRequest) {
                    PermissionUtils.showStorageDialog(this)
                }
            }
        }
    }

    fun requestPermission() {

        // On TIRAMISU and later, images need READ_MEDIA_IMAGES. Older versions use
        // READ_EXTERNAL_STORAGE.
        val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

            Permission(Manifest.permission.READ_MEDIA_IMAGES, BaseApplication.getInstance())

        } else {

            Permission(Manifest.permission.READ_EXTERNAL_STORAGE, BaseApplication.getInstance())
        }

        (this.requireActivity() as BaseActivity).requestPermissions(listOf(permission), true) {

            this.onPermissionStateChanged(it)
        }
    }

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        this.bindingHolder.setBinding(ComponentsChoosePhotoFragmentBinding.inflate(inflater, container, false))

        this.setTitle("选择照片")

        // Three columns with 3 dp gaps. params.size is the computed cell width, and the adapter
        // uses it as its thumbnail and cell size.
        val params = GridUtils.getVerticalItemParams(requireActivity(), 3, DisplayUtils.dpToPx(BaseApplication.getInstance(), 3.0f).toFloat())

        this.bindingHolder.requireBinding().mediaList.layoutManager = GridLayoutManager(this.requireActivity(), 3, RecyclerView.VERTICAL, false)

        this.bindingHolder.requireBinding().mediaList.adapter = ChoosePhotoAdapter(this, params.size)

        params.decoration?.let {

            this.bindingHolder.requireBinding().mediaList.addItemDecoration(it)
        }

        this.bindingHolder.requireBinding().permissionBtn.setOnClickListener {

            this.requestPermission()
        }

        return this.bindingHolder.requireBinding().root
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        // Loading starts only from the permission result, so it is requested each time the view is
        // created.
        this.requestPermission()
    }
}
