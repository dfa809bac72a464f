/*
 * Centered popup shown after a bounty is received. It plays a coin GIF from a drawable resource
 * through Glide and writes the amount into the tip text.
 */
package tv.solrozo.modules.main.promotion

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.lxj.xpopup.core.CenterPopupView
import tv.solrozo.modules.main.R

class ReceiveBountyDialog(context: Context, val amount: Int) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int = R.layout.main_receive_bounty_dialog

    override fun onCreate() {
        super.onCreate()
        Glide.with(context)
            .asGif()
            .load(R.drawable.promotion_receive_bounty)
            .listener(object : RequestListener<GifDrawable> {
                // Returning false leaves failure handling to Glide's default behaviour.
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<GifDrawable>,
                    isFirstResource: Boolean
                ): Boolean = false

                override fun onResourceReady(
                    resource: GifDrawable,
                    model: Any,
                    target: Target<GifDrawable>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // play the animation only once
                    resource?.setLoopCount(1)
                    // Returning false lets Glide still place the drawable into ivCoin; returning
                    // true would mean this listener had set it itself.
                    return false
                }
            })
            .into(findViewById<ImageView>(R.id.ivCoin))
        // The amount is interpolated unchanged, so zero or negative values appear exactly as
        // passed.
        findViewById<TextView>(R.id.tvCoinTip).text = "已领取${amount}金币"
    }
}
