/*
 * Shows a cancelable bottom dialog with two buttons. Each button closes the dialog and then passes
 * WXShareScene.Session or WXShareScene.Timeline to the caller's callback. It can be created from
 * either a fragment or an activity. Both constructors store the callback, and only the matching
 * host field is set.
 */
package tv.solrozo.components.ui.video.player

import androidx.fragment.app.FragmentActivity
import tv.solrozo.base.screen.RootScreenFragment
import tv.solrozo.components.R
import tv.solrozo.components.social.WXShareScene
import tv.solrozo.libraries.ui.dialog.BottomDialog
import tv.solrozo.libraries.ui.view.ConstraintButton

class ShareToWeixinPopupView : BottomDialog {
    private var activity: FragmentActivity? = null
    /**
     * The init block runs before either constructor body. This is safe only because it reads this
     * callback inside click listeners, which fire after construction has assigned it.
     */
    private lateinit var onShareSceneClicked: (shareScene: WXShareScene) -> Unit
    private var fragment: RootScreenFragment? = null

    init {
        val wechatButton = findViewById<ConstraintButton>(R.id.wechat_share_button)
        val timelineButton = findViewById<ConstraintButton>(R.id.timeline_share_button)
        wechatButton.setOnClickListener {
            dismiss()
            onShareSceneClicked(WXShareScene.Session)
        }
        timelineButton.setOnClickListener {
            dismiss()
            onShareSceneClicked(WXShareScene.Timeline)
        }
    }

    constructor(fragment: RootScreenFragment, onShareSceneClicked: (shareScene: WXShareScene) -> Unit) : super(fragment, R.layout.components_share_to_weixin_popup_view, cancelable = true) {
        this.fragment = fragment
        this.onShareSceneClicked = onShareSceneClicked
    }

    constructor(activity: FragmentActivity, onShareSceneClicked: (shareScene: WXShareScene) -> Unit) : super(activity, R.layout.components_share_to_weixin_popup_view, cancelable = true) {
        this.activity = activity
        this.onShareSceneClicked = onShareSceneClicked
    }
}
