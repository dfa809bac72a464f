/*
 * Collects photos and submits them with the id of the MissionUser passed in the launching intent.
 * The user picks photos on a separate screen, and each one comes back through onActivityResult
 * into photoAdapter. photoAdapter is also the list that submitComplaint hands to
 * MissionViewModel.doComplaint. startObserve listens to complaintResult and closes the screen once
 * a submission succeeds.
 */
package tv.solrozo.modules.main.promotion

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import tv.solrozo.base.BaseVMActivity
import tv.solrozo.base.DefaultScreenActivity
import tv.solrozo.components.ui.ChoosePhotoFragment
import tv.solrozo.components.utils.loadImage
import tv.solrozo.libraries.ui.setDebouncedClickListener
import tv.solrozo.modules.main.R
import tv.solrozo.modules.main.databinding.MainPromotionMissionComplaintBinding

class MissionComplaintActivity : BaseVMActivity<MissionViewModel, MainPromotionMissionComplaintBinding>() {
    private val photoRequestCode = 0x10086;

    /**
     * Read lazily from the "userInfo" extra. It stays null when the extra is missing or is not a
     * MissionUser, and then updateUserInfo leaves the avatar and name unset.
     */
    private val user: MissionUser? by lazy { intent.getSerializableExtra("userInfo") as? MissionUser }
    /**
     * Falls back to 1 when the intent has no "bindType" extra; it is only used to pick the
     * platform icon.
     */
    private val bindType: Int by lazy { intent.getIntExtra("bindType", 1) }

    /**
     * Holds the picked photo Uris. Tapping the delete child removes the item at that position, and
     * tapping the upload child opens the picker.
     */
    private val photoAdapter = ComplaintPhotoAdapter().apply {
        addOnItemChildClickListener(R.id.ivDelete) { _, _, i -> removePhoto(i) }
        addOnItemChildClickListener(R.id.uploadLayout) { _, _, _ ->
            openPhotoPicker()
        }
    }

    /**
     * Wires the clicks and fills the header from the intent extras; the adapter is attached here
     * before any picker result can add items to it.
     */
    override fun initListeners() {
        immersionStatusBar(binding.titleLayout, false)
        binding.ivBack.setOnClickListener { finish() }
        binding.rvPhoto.setAdapter(photoAdapter)
        binding.btnCommit.setDebouncedClickListener { submitComplaint() }
        updateUserInfo()
    }

    // Views are set up in initListeners; nothing to do here.
    override fun initViews() {}

    override fun initData() {
    }

    override fun startObserve() {
        // Collects for the lifetime of lifecycleScope. A false result is ignored, so a failed
        // submit keeps the screen open.
        lifecycleScope.launch {
            viewModel.complaintResult.collect { success ->
                if (success) {
                    Toast.makeText(this@MissionComplaintActivity, "提交成功", Toast.LENGTH_SHORT).show()
                    finish()
                }
            }
        }
    }

    fun submitComplaint() {
        // Shows a toast and stops when no photo was added, so doComplaint always gets at least one
        // item.
        if (photoAdapter.items.isEmpty()) {
            Toast.makeText(this, "请上传图片", Toast.LENGTH_SHORT).show()
            return
        }
        // Sends 0 as the id when no user extra was supplied.
        viewModel.doComplaint(user?.id ?: 0, photoAdapter.items)
    }

    fun removePhoto(i: Int) {
        photoAdapter.removeAt(i)
    }

    private fun openPhotoPicker() {
        val intent = Intent(this, DefaultScreenActivity::class.java)
        val bundle = Bundle()
        bundle.putSerializable(
            "DefaultScreenActivityRootFragmentClass",
            ChoosePhotoFragment::class.java
        )
        intent.putExtras(bundle)
        // The result comes back to onActivityResult, which matches it by this request code.
        this.startActivityForResult(intent, photoRequestCode)
    }

    fun updateUserInfo() {
        binding.ivPlatform.setImageResource(Platform.getIconRes(bindType))
        user?.apply {
            binding.ivAvatar.loadImage(avatar_url)
            binding.tvUserName.text = nickname
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only an OK result for this request code is handled here; anything else is passed to the
        // superclass.
        if (requestCode == photoRequestCode && resultCode == Activity.RESULT_OK) {
            // The picker returns one "media" string, which is parsed into a Uri and appended; a
            // missing extra adds nothing.
            val media = data?.getStringExtra("media")
            if (media != null) {
                photoAdapter.add(Uri.parse(media))
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }
}
