// Stand-in for XPopup (com.github.li-xiaojun:XPopup, JitPack only): the Builder. The app calls
// some options by their obfuscated names; mapped from their callers: M = dismissOnBackPressed,
// N = dismissOnTouchOutside, S = hasShadowBg, Z = isDestroyOnDismiss, u0 = shadowBgColor,
// r = asCustom.
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.impl.BottomListPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class XPopup {
    private XPopup() {
    }

    public static class Builder {
        private final PopupInfo popupInfo = new PopupInfo();
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder M(boolean dismissOnBackPressed) {
            popupInfo.dismissOnBackPressed = dismissOnBackPressed;
            return this;
        }

        public Builder N(boolean dismissOnTouchOutside) {
            popupInfo.dismissOnTouchOutside = dismissOnTouchOutside;
            return this;
        }

        public Builder S(boolean hasShadowBg) {
            popupInfo.hasShadowBg = hasShadowBg;
            return this;
        }

        public Builder Z(boolean isDestroyOnDismiss) {
            popupInfo.isDestroyOnDismiss = isDestroyOnDismiss;
            return this;
        }

        public Builder u0(int shadowBgColor) {
            popupInfo.shadowBgColor = shadowBgColor;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.popupInfo = popupInfo;
            return popupView;
        }

        public BasePopupView r(BasePopupView popupView) {
            return asCustom(popupView);
        }

        public BottomListPopupView asBottomList(CharSequence title, String[] data, int[] iconIds,
                                                int checkedPosition, OnSelectListener selectListener,
                                                int bindLayoutId, int bindItemLayoutId) {
            BottomListPopupView popupView = new BottomListPopupView(context, bindLayoutId, bindItemLayoutId)
                    .setStringData(title, data, iconIds)
                    .setCheckedPosition(checkedPosition)
                    .setOnSelectListener(selectListener);
            popupView.popupInfo = popupInfo;
            return popupView;
        }
    }
}
