/*
 * View model holding one observable flag for the privacy checkbox.
 */
package tv.solrozo.modules.main.login;

import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;

import tv.solrozo.base.VMViewModel;
import tv.solrozo.modules.main.MainModule;

public final class WeChatLoginViewModel extends VMViewModel {
    @NotNull
    public final MutableLiveData<Boolean> privacyChecked = new MutableLiveData<>(Boolean.valueOf(MainModule.instance.getConfig().getLogin().getCheck_privacy()));

    @NotNull
    public final MutableLiveData<Boolean> getPrivacyChecked() {
        return this.privacyChecked;
    }
}
