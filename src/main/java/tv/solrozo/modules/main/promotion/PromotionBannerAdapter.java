/*
 * Banner adapter that uses one item layout for every view type and writes each PromotionBanner's
 * text into the tvContent view.
 */
package tv.solrozo.modules.main.promotion;

import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

import org.jetbrains.annotations.Nullable;

import tv.solrozo.modules.main.R;

/**
 * 推广中心广告栏Adapter
 * */
public final class PromotionBannerAdapter extends BaseBannerAdapter<PromotionBanner> {

	@Override
	public int getLayoutId(int viewType) {
		return R.layout.main_promotion_banner_item;
	}

	@Override
	public void bindData(
		@Nullable
		BaseViewHolder<PromotionBanner> holder,
		@Nullable
		PromotionBanner data,
		int position,
		int pageSize
	) {
		// If the holder or the data is null, binding is skipped and the item keeps whatever text
		// it already showed.
		if (holder != null && data != null) {
			holder.setText(R.id.tvContent,data.getText());
		}
	}

}
