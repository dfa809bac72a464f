/*
 * Holds the flower purchase screen's state. The loaded product info and the pay method are
 * LiveData. The chosen flower product, count, agreement flag, WeChat route and the most recent
 * WeChat or Alipay pay response are plain fields. No code here ties selectedProduct to productInfo
 * or count to the product, so callers must keep them in step when either changes.
 */
package tv.solrozo.modules.main.buy;

import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import tv.solrozo.base.screen.BaseViewModel;
import tv.solrozo.libraries.utils.LiveEvent;

public final class BuyFlowerViewModel extends BaseViewModel<BuyFlowerArguments> {

    /**
     * False by default and not read anywhere in this class; only callers give it an effect.
     */
    public boolean agreementChecked;

    /**
     * Null until a route is set; this is independent of payMethod, which chooses Wechat, Alipay or
     * Coin.
     */
    @Nullable
    public WechatPayMethod wechatPayMethod;
    /**
     * Both pay responses start null and are stored separately; replacing one does not clear the
     * other.
     */
    @Nullable
    public DirectWxPayResponse wxPayResponse;
    @Nullable
    public DirectAliPayResponse aliPayResponse;

    /**
     * Initialised to Wechat, so an observer gets that value as soon as it attaches.
     */
    @NotNull
    public final MutableLiveData<PayMethod> payMethod = new MutableLiveData<>(PayMethod.Wechat);

    /**
     * Starts without a value, so observers are not called until info is posted.
     */
    @NotNull
    public final MutableLiveData<GetFlowerProductInfoResponse> productInfo = new MutableLiveData<>();

    @Nullable
    public FlowerProduct selectedProduct;

    /**
     * Defaults to 0; setCount accepts any int, including zero or negative values.
     */
    public int count;

    @NotNull
    public final LiveEvent messageEvent = new LiveEvent();

    @Nullable
    public final DirectAliPayResponse getAliPayResponse() {
        return aliPayResponse;
    }


    @NotNull
    public final MutableLiveData<GetFlowerProductInfoResponse> getProductInfo() {
        return productInfo;
    }

    @NotNull
    public final MutableLiveData<PayMethod> getPayMethod() {
        return payMethod;
    }

    public final int getCount() {
        return count;
    }

    @Nullable
    public final FlowerProduct getSelectedProduct() {
        return selectedProduct;
    }

    @NotNull
    public final LiveEvent getMessageEvent() {
        return messageEvent;
    }

    public final boolean getAgreementChecked() {
        return agreementChecked;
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

    public final void setCount(int n) {
        count = n;
    }

    public final void setSelectedProduct(@Nullable FlowerProduct flowerProduct) {
        selectedProduct = flowerProduct;
    }

    public final void setAgreementChecked(boolean z) {
        agreementChecked = z;
    }

    public final void setWechatPayMethod(@Nullable WechatPayMethod wechatPayMethod) {
        this.wechatPayMethod = wechatPayMethod;
    }

    public final void setWxPayResponse(@Nullable DirectWxPayResponse directWxPayResponse) {
        wxPayResponse = directWxPayResponse;
    }
}
