// Stand-in for BannerViewPager (com.github.zhpanvip:BannerViewPager, JitPack only): a page's holder.
package com.zhpan.bannerview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder<T> extends RecyclerView.ViewHolder {
    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V findViewById(int id) {
        return (V) itemView.findViewById(id);
    }

    public void setText(int id, String text) {
        View view = itemView.findViewById(id);
        if (view instanceof TextView) ((TextView) view).setText(text);
    }

    public void setVisibility(int id, int visibility) {
        View view = itemView.findViewById(id);
        if (view != null) view.setVisibility(visibility);
    }
}
