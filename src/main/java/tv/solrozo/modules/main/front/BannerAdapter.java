/*
 * Banner pager adapter that uses main_banner_item as the layout for every page and loads each
 * BannerItem's url into that page's imageview with Glide.
 */
package tv.solrozo.modules.main.front;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

import org.jetbrains.annotations.Nullable;

import tv.solrozo.modules.main.R;

public final class BannerAdapter extends BaseBannerAdapter<BannerItem> {
    @Override
    public int getLayoutId(int viewType) {
        return R.layout.main_banner_item;
    }

    @Override
    public void bindData(@Nullable BaseViewHolder<BannerItem> baseViewHolder, @Nullable BannerItem bannerItem, int position, int pageSize) {
        // The library signature allows null for both holder and item. If either is null, the page
        // is left unbound instead of throwing.
        if (baseViewHolder != null && bannerItem != null) {
            Glide.with(baseViewHolder.itemView).load(bannerItem.getUrl()).into((ImageView) baseViewHolder.findViewById(R.id.imageview));
        }
    }
}
