/*
 * Holds the VIP product selection screen's state. Product info, agreement visibility and the
 * selected position and option are LiveData, agreed and paying are plain flags, and discount
 * popups and toasts have their own event channels. The initial agreement visibility is read from
 * the MainModule config once, when the view model is built, so a later config change does not
 * reach an existing instance.
 */
package tv.solrozo.modules.main.buy;

import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;

import tv.solrozo.base.screen.BaseViewModel;
import tv.solrozo.libraries.utils.LiveDataEvent;
import tv.solrozo.modules.main.MainModule;

public final class BuyVipViewModel extends BaseViewModel<BuyVipArguments> {

    /**
     * False by default; kept apart from the visibility LiveData, so showing the agreement does not
     * set it.
     */
    public boolean agreed;

    /**
     * Plain flag with no synchronization; changing it notifies no observers, unlike the LiveData
     * fields.
     */
    public boolean paying;

    public final boolean getPaying() {
        return paying;
    }

    public final void setPaying(boolean z) {
        paying = z;
    }

    @NotNull
    public final MutableLiveData<GetMemberProductInfoResponse> productInfo = new MutableLiveData<>();

    // Starts as true when the config does not require the VIP agreement
    @NotNull
    public final MutableLiveData<Boolean> agreementVisible = new MutableLiveData<>(!MainModule.INSTANCE.getConfig().getBuy_vip_need_agreement());


    /**
     * Both selection values start at 0 and are independent; nothing here keeps them within the
     * range of productInfo.
     */
    @NotNull
    public final MutableLiveData<Integer> selectedPosition = new MutableLiveData<>(0);

    @NotNull
    public final MutableLiveData<Integer> selectedOption = new MutableLiveData<>(0);

    @NotNull
    public final LiveDataEvent<VipDiscountPopupData> discountPopupEvent = new LiveDataEvent<>();

    /**
     * Carries toast text as a String payload, separate from the discount popup channel.
     */
    @NotNull
    public final LiveDataEvent<String> toastEvent = new LiveDataEvent<>();


    public final boolean getAgreed() {
        return agreed;
    }

    @NotNull
    public final MutableLiveData<GetMemberProductInfoResponse> getProductInfo() {
        return productInfo;
    }

    @NotNull
    public final MutableLiveData<Boolean> getAgreementVisible() {
        return agreementVisible;
    }

    @NotNull
    public final MutableLiveData<Integer> getSelectedPosition() {
        return selectedPosition;
    }

    @NotNull
    public final MutableLiveData<Integer> getSelectedOption() {
        return selectedOption;
    }

    @NotNull
    public final LiveDataEvent<VipDiscountPopupData> getDiscountPopupEvent() {
        return discountPopupEvent;
    }

    @NotNull
    public final LiveDataEvent<String> getToastEvent() {
        return toastEvent;
    }

    public final void setAgreed(boolean z) {
        agreed = z;
    }
}
