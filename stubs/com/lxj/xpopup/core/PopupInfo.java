// Stand-in for XPopup (com.github.li-xiaojun:XPopup, JitPack only): the options a Builder sets.
package com.lxj.xpopup.core;

import android.graphics.Color;

public class PopupInfo {
    public boolean dismissOnBackPressed = true;
    public boolean dismissOnTouchOutside = true;
    public boolean hasShadowBg = true;
    public int shadowBgColor = Color.parseColor("#7F000000");
    public boolean isDestroyOnDismiss = false;
}
