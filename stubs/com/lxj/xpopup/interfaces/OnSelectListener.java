// Stand-in for XPopup (com.github.li-xiaojun:XPopup, JitPack only): list selection callback.
package com.lxj.xpopup.interfaces;

public interface OnSelectListener {
    void onSelect(int position, String text);
}
