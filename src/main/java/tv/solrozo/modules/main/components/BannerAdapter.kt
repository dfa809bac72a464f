/*
 * Binds Banner entries to RecyclerView items. Each item shows an image and, when the button text
 * is non-empty, a styled label. With more than one banner, positions wrap around so the banners
 * repeat while scrolling. The image depends on the account's VIP or SVIP status, and tapping it
 * passes the banner's button to itemClick.
 */
package tv.solrozo.modules.main.components

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.base.screen.RootScreenFragment
import tv.solrozo.components.account.AccountManager
import tv.solrozo.components.utils.glideWithFragment
import tv.solrozo.libraries.ui.setRoundCorners
import tv.solrozo.libraries.ui.setRoundCornersDp
import tv.solrozo.modules.main.R
import tv.solrozo.modules.main.databinding.MainMineBannerItemBinding

class BannerAdapter(
    val fragment: RootScreenFragment,
    private val itemWidth: Int,
    private val bannerList: List<Banner>,
    val itemClick: (BannerButton) -> Unit,
) : RecyclerView.Adapter<BannerViewHolder>(){

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val binding = MainMineBannerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BannerViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // Zero or one banner is shown as is; more get Int.MAX_VALUE so scrolling seems endless. An
        // empty list gives zero items, so the modulo in onBindViewHolder never divides by zero.
        return if (bannerList.size <= 1) {
            bannerList.size
        } else {
            Int.MAX_VALUE
        }
    }

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        // Maps the adapter position back into the list: with 3 banners, position 7 binds 7 % 3 =
        // 1.
        val pos = position % bannerList.size
        val data = bannerList[pos]

        // 设置封面图片
        holder.backgroundImageView.setRoundCornersDp(8f, holder.backgroundImageView.context)
        val isVipOrSvip = AccountManager.accountData?.isVip == true || AccountManager.accountData?.isSvip == true
        // Non-VIP users get url. VIP or SVIP users get vip_url when it is non-empty, and otherwise
        // also get url.
        if (!isVipOrSvip) {
            glideWithFragment(fragment)
                .load(data.url)
                .into(holder.backgroundImageView)
        } else if (!data.vip_url.isNullOrEmpty()) {
            glideWithFragment(fragment)
                .load(data.vip_url ?: "")
                .into(holder.backgroundImageView)

        } else {
            glideWithFragment(fragment)
                .load(data.url)
                .into(holder.backgroundImageView)
        }
        // The listener is reset on every bind so a recycled holder does not keep the previous
        // banner's button.
        holder.backgroundImageView.setOnClickListener {
            itemClick(data.button)
        }

        if (data.button.text.isNotEmpty()) {
            holder.addTextView.visibility = View.VISIBLE
            val layoutParams = holder.addTextView.layoutParams
            layoutParams.width = itemWidth

            holder.addTextView.layoutParams = layoutParams

            holder.addTextView.setBackgroundResource(R.drawable.main_mine_banner_button_shape)
            holder.addTextView.setTextColor(Color.parseColor("#FFFFFF"))
            holder.addTextView.setRoundCorners()
            holder.addTextView.setText(data.button.text)
        } else {
            // The label is hidden explicitly so a recycled holder that showed one does not keep
            // it.
            holder.addTextView.visibility = View.GONE
        }
    }


}
