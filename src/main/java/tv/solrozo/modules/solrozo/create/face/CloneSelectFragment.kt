/*
 * Lets the user pick at most one face of gender 0 and one of gender 1 from a list, shows the picks
 * in two preview slots, and sends them on when confirmed. The presenter loads the faces into
 * viewModel.faceList, and the observer copies that list into FaceAdapter. The adapter's callbacks
 * fill selectedMan and selectedFemale, and the delete buttons clear them. A CreateFaceEvent stores
 * the new face's id in pendingFaceId and reloads the list, so the observer can auto-select the new
 * face. The confirm button then picks one of three routes, based on the screen arguments.
 */
package tv.solrozo.modules.solrozo.create.face

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import tv.solrozo.base.screen.BaseScreenFragment
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.base.screen.ViewBindingHolder
import tv.solrozo.base.stat.StatUtils
import tv.solrozo.components.utils.glideWithFragment
import tv.solrozo.libraries.navigation.NavigatableFragment
import tv.solrozo.libraries.ui.DisplayUtils
import tv.solrozo.libraries.ui.setCornerRadii
import tv.solrozo.libraries.ui.setDebouncedClickListener
import tv.solrozo.libraries.ui.setRoundCorners
import tv.solrozo.modules.solrozo.databinding.SolrozoCreateCloneSelectFragmentBinding

class CloneSelectFragment: BaseScreenFragment<CloneSelectArguments, CloneSelectViewModel, CloneSelectPresenter>() {

    private lateinit var faceAdapter: FaceAdapter
    /**
     * Null means the slot is empty. The confirm button is enabled while at least one of
     * selectedMan and selectedFemale is set.
     */
    private var selectedMan: FaceInfo? = null
    private var selectedFemale: FaceInfo? = null
    private val bindingHolder = ViewBindingHolder<SolrozoCreateCloneSelectFragmentBinding>(this)
    /**
     * Called only on the material route, with the female id first and the male id second. Either
     * id may be null.
     */
    var selectionListener: ((cloneId1: Int?, cloneId2: Int?) -> Unit)? = null
    // Id of a newly created face that should be auto-selected once the list reloads
    private var pendingFaceId: Int? = null

    override fun isNavigationBarHidden(): Boolean = true

    override val fragmentBackgroundColor: Int? get() = Color.TRANSPARENT

    /**
     * Moving on to either of the next steps finishes this navigator first, so this screen is not
     * left behind them.
     */
    override fun onBeforePush(targetFragment: NavigatableFragment) {
        if (targetFragment is ChoseFaceWorkFragment || targetFragment is FaceWorkScenesFragment) {
            PageNavigator.finishWithNavigator(navigator)
        }
        super.onBeforePush(targetFragment)
    }

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        bindingHolder.setBinding(SolrozoCreateCloneSelectFragmentBinding.inflate(LayoutInflater.from(context)))
        // The first two radii are 15dp and the other two are 0.
        bindingHolder.requireBinding().layoutContent.setCornerRadii(
            DisplayUtils.dpToPx(requireContext(), 15f).toFloat(),
            DisplayUtils.dpToPx(requireContext(), 15f).toFloat(),
            0f,
            0f
        )
        bindingHolder.requireBinding().outClickView.setOnClickListener {
            PageNavigator.finishWithNavigator(navigator)
        }
        // Clears the man slot in both the adapter and the preview. Confirm stays enabled only if a
        // female face is still picked.
        bindingHolder.requireBinding().deleteMan.setOnClickListener {
            selectedMan?.let {
                faceAdapter.deselect(it.id)
                faceAdapter.notifyDataSetChanged()
            }
            selectedMan = null
            bindingHolder.requireBinding().imageMan.setImageDrawable(null)
            bindingHolder.requireBinding().deleteMan.visibility = View.GONE
            bindingHolder.requireBinding().confirmButton.isEnabled = selectedFemale != null
        }
        // Mirrors the man slot's handler. Confirm stays enabled only if a man face is still
        // picked.
        bindingHolder.requireBinding().deleteFemale.setOnClickListener {
            selectedFemale?.let {
                faceAdapter.deselect(it.id)
                faceAdapter.notifyDataSetChanged()
            }
            selectedFemale = null
            bindingHolder.requireBinding().imageFemale.setImageDrawable(null)
            bindingHolder.requireBinding().deleteFemale.visibility = View.GONE
            bindingHolder.requireBinding().confirmButton.isEnabled = selectedMan != null
        }
        bindingHolder.requireBinding().createButton.setRoundCorners(DisplayUtils.dpToPx(requireContext(), 25f).toFloat())
        // The face created on the opened screen comes back through onFaceCloneEvent, not through a
        // return value.
        bindingHolder.requireBinding().createButton.setDebouncedClickListener {
            PageNavigator.openFragmentIn(navigator, CreateCloneFragment::class.java)
            StatUtils.trackEvent("face_swap_clone")
        }
        faceAdapter = FaceAdapter(object : IFaceOperaListener {
            override fun onFaceDeleted(faceInfo: FaceInfo) {
                lifecycleScope.launch {
                    // The face leaves the list only if the presenter reports that the delete
                    // succeeded. If the deleted face filled a slot, performClick runs that slot's
                    // delete handler, which clears the preview and updates confirm.
                    if (presenter.deleteFaceClone(faceInfo)) {
                        faceAdapter.faces.remove(faceInfo)
                        faceAdapter.deselect(faceInfo.id)
                        faceAdapter.notifyDataSetChanged()

                        if (selectedFemale?.id == faceInfo.id) {
                            bindingHolder.requireBinding().deleteFemale.performClick()
                        } else if (selectedMan?.id == faceInfo.id) {
                            bindingHolder.requireBinding().deleteMan.performClick()
                        }
                    }
                }
            }

            override fun onFaceSelected(faceInfo: FaceInfo) {
                // Gender 0 fills the man slot and gender 1 fills the female slot. Any other gender
                // value leaves both slots unchanged.
                if (faceInfo.gender == 0) {
                    // Picking the face that is already selected returns early. Otherwise the
                    // previous pick of the same gender is deselected, so each gender keeps at most
                    // one selection.
                    if (faceInfo.id == selectedMan?.id) return
                    selectedMan?.let {
                        faceAdapter.deselect(it.id)
                        faceAdapter.notifyDataSetChanged()
                    }
                    selectedMan = faceInfo
                    glideWithFragment(this@CloneSelectFragment).load(faceInfo.icon)
                        .into(bindingHolder.requireBinding().imageMan)
                    bindingHolder.requireBinding().deleteMan.visibility = View.VISIBLE
                } else if (faceInfo.gender == 1) {
                    if (faceInfo.id == selectedFemale?.id) return
                    selectedFemale?.let {
                        faceAdapter.deselect(it.id)
                        faceAdapter.notifyDataSetChanged()
                    }
                    selectedFemale = faceInfo
                    glideWithFragment(this@CloneSelectFragment).load(faceInfo.icon)
                        .into(bindingHolder.requireBinding().imageFemale)
                    bindingHolder.requireBinding().deleteFemale.visibility = View.VISIBLE
                }
                // Set after either branch because a slot has just been filled.
                bindingHolder.requireBinding().confirmButton.isEnabled = true
            }

        })
        bindingHolder.requireBinding().rvClone.adapter = faceAdapter
        bindingHolder.requireBinding().confirmButton.setDebouncedClickListener {
            // Female id first on all three routes. The material route only reports the ids to
            // selectionListener. With no workId, the user goes on to choose a work. With a workId,
            // the user goes straight to that work's scenes.
            if (viewModel.arguments.isMaterial) {
                selectionListener?.invoke(selectedFemale?.id, selectedMan?.id)
            } else if (viewModel.arguments.workId == null) {
                PageNavigator.openFragmentIn(navigator, ChoseFaceWorkFragment::class.java, ChoseFaceWorkArguments(
                    selectedFemale?.id,
                    selectedMan?.id,
                ))
            } else {
                PageNavigator.openFragmentIn(navigator, FaceWorkScenesFragment::class.java, FaceWorkScenesArguments(
                    viewModel.arguments.workId!!,
                    selectedFemale?.id,
                    selectedMan?.id,
                    null,
                ))
            }
        }
        viewModel.faceList.observe(viewLifecycleOwner) { faceList ->
            faceList?.let {
                // Auto-select happens only when the pending face is in the list and is the only
                // face of its gender. For example, a new gender-1 face in a list holding two
                // gender-1 faces is not selected. pendingFaceId is still cleared in that case. If
                // the face is not in this list yet, the id is kept for the next reload.
                val currentPendingFaceId = pendingFaceId
                val currentPendingFace = if (currentPendingFaceId != null) {
                    it.find { faceInfo -> faceInfo.id == currentPendingFaceId }
                } else null
                val shouldAutoSelect = currentPendingFaceId != null && currentPendingFace != null && it.filter { faceInfo ->
                    faceInfo.gender == currentPendingFace.gender
                }.size == 1
                if (currentPendingFace != null) {
                    pendingFaceId = null
                }
                // The adapter list is replaced before select runs, so the pending face is already
                // among the faces.
                faceAdapter.faces.clear()
                faceAdapter.faces.addAll(it)
                faceAdapter.notifyDataSetChanged()
                if (shouldAutoSelect) {
                    currentPendingFace?.let { faceInfo -> faceAdapter.select(faceInfo) }
                }
            }
        }
        // First load. Later reloads come from onFaceCloneEvent.
        presenter.loadFaceList()
        return bindingHolder.requireBinding().root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration follows the fragment's lifecycle, not the view's: it starts in onCreate and
        // ends in onDestroy.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * MAIN delivery keeps changes to pendingFaceId on the same thread as the faceList observer
     * that reads it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFaceCloneEvent(event: CreateFaceEvent) {
        pendingFaceId = event.faceId
        presenter.loadFaceList()
    }
}
