/*
 * On creation, finds the edit-info screen's scoped data and hands it to the view model. When that
 * data is missing, it shows a toast and closes the page instead.
 */
package tv.solrozo.modules.main.setting;

import android.os.Bundle;

import org.jetbrains.annotations.Nullable;

import tv.solrozo.base.screen.BasePresenter;
import tv.solrozo.base.screen.PageNavigator;

/**
 * 裁剪图片
 * */
public final class CropPhotoPresenter extends BasePresenter<CropPhotoArguments, CropPhotoViewModel> {

	@Override
	public void onCreate(
		@Nullable
		Bundle savedInstanceState
	) {
		super.onCreate(savedInstanceState);
		// 编辑信息界面的ScopedData数据不存在时，提示并回退
		EditMyInfoScopedData data = findScopedDataByScope(EditMyInfoFragment.class, EditMyInfoScopedData.class);
		if (data == null) {
			showToast("编辑信息上下文已失效，请返回重试");
			CropPhotoPresenter presenter = this;
			// Finishing is queued on the handler rather than run inside onCreate. The return that
			// follows skips the view model setup.
			getHandler().post(() -> {
				PageNavigator.INSTANCE.finishWithNavigator(presenter.getNavigator(), true);
			});
			return;
		}

		getViewModel().setEditMyInfoScopedData(data);
	}
}
