// Stand-in for XPopup (com.github.li-xiaojun:XPopup, JitPack only): the bottom list of
// Builder.asBottomList. Each row is the given item layout (its first TextView gets the text) or,
// without one, a plain TextView; a tap dismisses the popup and reports the row.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class BottomListPopupView extends BottomPopupView {
    private final int bindItemLayoutId;
    private CharSequence title;
    private String[] data;
    private int checkedPosition = -1;
    private OnSelectListener selectListener;

    /**
     * The constructor drops bindLayoutId, so a custom outer layout is never used. The library
     * inflates that layout as the popup's body.
     */
    public BottomListPopupView(@NonNull Context context, int bindLayoutId, int bindItemLayoutId) {
        super(context);
        this.bindItemLayoutId = bindItemLayoutId;
    }

    /**
     * iconIds is dropped here, so rows show text only. The library draws the given icon beside
     * each row.
     */
    public BottomListPopupView setStringData(CharSequence title, String[] data, int[] iconIds) {
        this.title = title;
        this.data = data;
        return this;
    }

    public BottomListPopupView setCheckedPosition(int position) {
        this.checkedPosition = position;
        return this;
    }

    public BottomListPopupView setOnSelectListener(OnSelectListener listener) {
        this.selectListener = listener;
        return this;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        Context context = getContext();
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        if (title != null) {
            TextView header = plainRow(context, pad);
            header.setText(title);
            list.addView(header);
        }
        for (int i = 0; data != null && i < data.length; i++) {
            final int position = i;
            final String text = data[i];
            View row;
            TextView label;
            if (bindItemLayoutId != 0) {
                row = LayoutInflater.from(context).inflate(bindItemLayoutId, list, false);
                label = firstTextView(row);
            } else {
                label = plainRow(context, pad);
                row = label;
            }
            if (label != null) {
                label.setText(text);
                if (position == checkedPosition) label.setTextColor(Color.parseColor("#1677FF"));
            }
            row.setOnClickListener(v -> {
                dismiss();
                if (selectListener != null) selectListener.onSelect(position, text);
            });
            list.addView(row);
        }
        addView(list, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private static TextView plainRow(Context context, int pad) {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(pad, pad, pad, pad);
        tv.setTextColor(Color.BLACK);
        return tv;
    }

    private static TextView firstTextView(View view) {
        if (view instanceof TextView) return (TextView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = firstTextView(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
