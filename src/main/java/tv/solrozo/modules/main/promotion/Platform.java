/*
 * Maps video-platform codes to icon drawables. Code 1 gives the douyin icon and 2 gives the kwai
 * icon. Any other code, for example 0 or 3, falls back to the douyin icon.
 */
package tv.solrozo.modules.main.promotion;

import org.jetbrains.annotations.NotNull;

import tv.solrozo.modules.main.R;

/**
 * 视频平台
 * */
public final class Platform {
	public static final int DOUYIN = 1;
	public static final int KUAISHOU = 2;

	@NotNull
	public static final Platform INSTANCE = new Platform();

	/**
	 * 不同渠道的图标枚举
	 * */
	public static int getIconRes(int platform) {
		if (platform == DOUYIN) {
			return R.drawable.promotion_douyin;
		} else if (platform == KUAISHOU) {
			return R.drawable.promotion_kwai;
		}

		return R.drawable.promotion_douyin;
	}
}
