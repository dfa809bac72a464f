/*
 * Settings screen state: a WeChat check response, status and hint texts, and a LiveEvent channel
 * for events. All of them are created in the instance initializer.
 */
package tv.solrozo.modules.main.setting;

import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;

import tv.solrozo.base.screen.BaseViewModel;
import tv.solrozo.base.screen.NoneArguments;
import tv.solrozo.libraries.utils.LiveEvent;

/**
 * 设置界面
 * */
public final class SettingViewModel extends BaseViewModel<NoneArguments> {

	// 微信检查回复(是否用设置微信)
	@NotNull
	public final MutableLiveData<WechatCheckResponse> wechatCheck;

	// 状态信息
	@NotNull
	public final MutableLiveData<String> statusText;

	// 提示文本
	@NotNull
	public final MutableLiveData<String> hintText;

	// 事件
	@NotNull
	public final LiveEvent events;

	@NotNull
	public final LiveEvent getEvents()
	{
		return events;
	}

	@NotNull
	public final MutableLiveData<WechatCheckResponse> getWechatCheck() {
		return wechatCheck;
	}

	@NotNull
	public final MutableLiveData<String> getStatusText() {
		return statusText;
	}

	@NotNull
	public final MutableLiveData<String> getHintText() {
		return hintText;
	}

	{
		// Both texts start as empty strings rather than null, so bound views get a usable value at
		// once. wechatCheck starts with no value until a check response is set.
		hintText = new MutableLiveData<>("");
		statusText = new MutableLiveData<>("");
		wechatCheck = new MutableLiveData<>();
		events = new LiveEvent();
	}
}
