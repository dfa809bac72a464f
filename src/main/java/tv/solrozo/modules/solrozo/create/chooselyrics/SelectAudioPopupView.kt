/*
 * Bottom dialog that lets the user pick high or normal audio quality and keeps the choice in
 * audioQuality. Views are looked up once during construction. After each click, updateSelection
 * repaints both option containers from audioQuality. Only VIP or SVIP accounts can choose high
 * quality. Other accounts see a buy-VIP button, which is hidden for VIP and SVIP accounts.
 */
package tv.solrozo.modules.solrozo.create.chooselyrics

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import tv.solrozo.base.BaseApplication
import tv.solrozo.components.account.AccountManager
import tv.solrozo.libraries.ui.DisplayUtils
import tv.solrozo.libraries.ui.setRoundCorners
import tv.solrozo.libraries.ui.dialog.BottomDialog
import tv.solrozo.libraries.ui.view.Button
import tv.solrozo.libraries.ui.view.Container
import tv.solrozo.modules.solrozo.R

class SelectAudioPopupView(fragment: ChooseLyricsFragment, var audioQuality: AudioQuality) :
    BottomDialog(
        fragment,
        R.layout.solrozo_create_choose_lyrics_select_audio_popup_view) {

    lateinit var okButton: Button
    lateinit var buyVipButton: AppCompatTextView
    private lateinit var highContainer: Container
    private lateinit var highSelectImageView: AppCompatImageView
    private lateinit var normalContainer: Container
    private lateinit var normalSelectImageView: AppCompatImageView

    /**
     * Runs after the superclass constructor. The lateinit views must be assigned here before
     * updateSelection, which reads them, is called.
     */
    init {
        initViews()
    }

    @SuppressLint("SetTextI18n")
    private fun initViews() {
        findViewById<AppCompatImageView>(R.id.close_image_view)
                .setOnClickListener(::onCloseClick)

        // okButton and buyVipButton are public so code holding the dialog can reach them. No
        // listener is set on either button here.
        this.okButton = findViewById(R.id.ok_button)

        this.highContainer = findViewById(R.id.high_container)
        val highTitleTextView = findViewById<AppCompatTextView>(R.id.high_title_text_view)
        this.highSelectImageView = findViewById(R.id.high_select_image_view)
        this.buyVipButton = findViewById(R.id.buy_vip_button)

        this.normalContainer = findViewById(R.id.normal_container)
        val normalTitleTextView = findViewById<AppCompatTextView>(R.id.normal_title_text_view)
        this.normalSelectImageView = findViewById(R.id.normal_select_image_view)

        highTitleTextView.text = "高品质 (384K)"
        normalTitleTextView.text = "标准音质 (128K)"

        // Elvis binds tighter than ||, so each flag is read separately, and a missing account
        // counts as neither VIP nor SVIP.
        if (AccountManager.accountData?.isVip ?: false || AccountManager.accountData?.isSvip ?: false) {
            buyVipButton.visibility = View.GONE
        } else {
            buyVipButton.setRoundCorners()
            buyVipButton.visibility = View.VISIBLE
        }

        highContainer.setOnClickListener(::onHighClick)
        normalContainer.setOnClickListener(::onNormalClick)

        // Paints the initial state from the audioQuality passed to the constructor.
        updateSelection()
    }

    fun updateSelection() {
        // Any value other than HIGH selects the normal option. The selected container gets the
        // highlight background, a selected icon and a 1.5 dp border converted to pixels. The other
        // container loses its border.
        when (audioQuality) {
            AudioQuality.HIGH -> {
                highContainer.setBackgroundColor(Color.parseColor("#FFF9EB"))
                highSelectImageView.isSelected = true
                highContainer.borderWidth = DisplayUtils.dpToPx(BaseApplication.instance, 1.5f)

                normalContainer.setBackgroundColor(Color.parseColor("#EEEEEE"))
                normalSelectImageView.isSelected = false
                normalContainer.borderWidth = 0
            }
            else -> {
                normalContainer.setBackgroundColor(Color.parseColor("#FFF9EB"))
                normalSelectImageView.isSelected = true
                normalContainer.borderWidth = DisplayUtils.dpToPx(BaseApplication.instance, 1.5f)

                highContainer.setBackgroundColor(Color.parseColor("#EEEEEE"))
                highSelectImageView.isSelected = false
                highContainer.borderWidth = 0
            }
        }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    // High quality is only selectable for VIP or SVIP accounts
    private fun onHighClick(view: View) {
        // For accounts that are neither VIP nor SVIP, the tap is ignored and the current selection
        // stays.
        if (AccountManager.accountData?.isVip ?: false || AccountManager.accountData?.isSvip ?: false) {
            audioQuality = AudioQuality.HIGH
            updateSelection()
        }
    }

    private fun onNormalClick(view: View) {
        // Normal quality has no account check.
        audioQuality = AudioQuality.NORMAL
        updateSelection()
    }
}
