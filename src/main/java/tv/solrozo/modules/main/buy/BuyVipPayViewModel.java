/*
 * Holds state for paying for a VIP product. The agreement flag, quantity, WeChat route and latest
 * pay responses are plain fields. The member product is LiveData, and messages and the discount
 * popup go through separate LiveEvent and LiveDataEvent channels, kept apart from the product
 * state.
 */
package tv.solrozo.modules.main.buy;

import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import tv.solrozo.base.screen.BaseViewModel;
import tv.solrozo.libraries.utils.LiveDataEvent;
import tv.solrozo.libraries.utils.LiveEvent;

public final class BuyVipPayViewModel extends BaseViewModel<BuyVipPayArguments> {

    /**
     * False by default, and a separate field from the agreed flag in BuyVipViewModel, so each
     * screen holds its own value.
     */
    public boolean agreed;

    /**
     * Defaults to 0; setQuantity stores any int unchecked.
     */
    public int quantity;

    @Nullable
    public WechatPayMethod wechatPayMethod;
    @Nullable
    public DirectWxPayResponse wxPayResponse;
    /**
     * Starts null, as does wxPayResponse; setting one leaves the other untouched.
     */
    @Nullable
    public DirectAliPayResponse aliPayResponse;

    @NotNull
    public final LiveEvent messageEvent = new LiveEvent();

    /**
     * Created empty, so observers are not called until a product is posted.
     */
    @NotNull
    public final MutableLiveData<MemberProduct> memberProduct = new MutableLiveData<>();

    /**
     * Carries a typed VipDiscountPopupData payload, unlike messageEvent, which is a plain
     * LiveEvent.
     */
    @NotNull
    public final LiveDataEvent<VipDiscountPopupData> discountPopupEvent = new LiveDataEvent<>();

    @Nullable
    public final DirectAliPayResponse getAliPayResponse() {
        return aliPayResponse;
    }

    public final boolean getAgreed() {
        return agreed;
    }

    @NotNull
    public final MutableLiveData<MemberProduct> getMemberProduct() {
        return memberProduct;
    }

    public final int getQuantity() {
        return quantity;
    }

    @NotNull
    public final LiveEvent getMessageEvent() {
        return messageEvent;
    }

    @NotNull
    public final LiveDataEvent<VipDiscountPopupData> getDiscountPopupEvent() {
        return discountPopupEvent;
    }

    @Nullable
    public final WechatPayMethod getWechatPayMethod() {
        return wechatPayMethod;
    }

    @Nullable
    public final DirectWxPayResponse getWxPayResponse() {
        return wxPayResponse;
    }

    public final void setAliPayResponse(@Nullable DirectAliPayResponse directAliPayResponse) {
        aliPayResponse = directAliPayResponse;
    }

    public final void setAgreed(boolean z) {
        agreed = z;
    }

    public final void setQuantity(int n) {
        quantity = n;
    }

    public final void setWechatPayMethod(@Nullable WechatPayMethod wechatPayMethod) {
        this.wechatPayMethod = wechatPayMethod;
    }

    public final void setWxPayResponse(@Nullable DirectWxPayResponse directWxPayResponse) {
        wxPayResponse = directWxPayResponse;
    }
}
