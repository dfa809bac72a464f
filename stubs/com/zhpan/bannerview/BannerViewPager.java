// Stand-in for BannerViewPager (com.github.zhpanvip:BannerViewPager, JitPack only): a
// ViewPager2 showing the given items through a BaseBannerAdapter (no auto-play, no indicator).
package com.zhpan.bannerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

public class BannerViewPager<T> extends RelativeLayout {
    /** Page style with scaled neighbour pages (the library's PageStyle.MULTI_PAGE_SCALE). */
    public static final int MULTI_PAGE_SCALE = 8;

    public interface OnPageClickListener {
        void onPageClick(View clickedView, int position);
    }

    private final ViewPager2 viewPager;
    private BaseBannerAdapter<T> adapter;
    private OnPageClickListener pageClickListener;
    private int pageStyle;
    private float pageScale = 1f;
    private int revealWidth;
    private boolean pagerSetUp;

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager2(context);
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        this.adapter = adapter;
        return this;
    }

    public BaseBannerAdapter<T> getAdapter() {
        return adapter;
    }

    public List<T> getData() {
        return adapter != null ? adapter.getData() : new java.util.ArrayList<>();
    }

    /** There is no auto-play to pause or resume, so the lifecycle is not observed. */
    public BannerViewPager<T> setLifecycleRegistry(Lifecycle lifecycle) {
        return this;
    }

    public BannerViewPager<T> setPageStyle(int pageStyle, float pageScale) {
        this.pageStyle = pageStyle;
        this.pageScale = pageScale;
        return this;
    }

    public BannerViewPager<T> setRevealWidth(int revealWidth) {
        this.revealWidth = revealWidth;
        return this;
    }

    public BannerViewPager<T> setOffScreenPageLimit(int offScreenPageLimit) {
        viewPager.setOffscreenPageLimit(offScreenPageLimit);
        return this;
    }

    /** Pages never loop here, so the setting is accepted and has no effect. */
    public BannerViewPager<T> setCanLoop(boolean canLoop) {
        return this;
    }

    public BannerViewPager<T> setOnPageClickListener(OnPageClickListener listener) {
        this.pageClickListener = listener;
        return this;
    }

    public BannerViewPager<T> registerOnPageChangeCallback(ViewPager2.OnPageChangeCallback callback) {
        viewPager.registerOnPageChangeCallback(callback);
        return this;
    }

    /** There is no indicator to show or hide. */
    public BannerViewPager<T> setIndicatorVisibility(int visibility) {
        return this;
    }

    public void setCurrentItem(int item) {
        viewPager.setCurrentItem(item, false);
    }

    public void create() {
        if (adapter == null) {
            throw new NullPointerException("You must set adapter for BannerViewPager");
        }
        if (viewPager.getAdapter() != adapter) {
            viewPager.setAdapter(adapter);
        }
        if (pagerSetUp) return;
        pagerSetUp = true;
        View child = viewPager.getChildAt(0);
        if (child instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) child;
            if (revealWidth > 0) {
                recyclerView.setPadding(revealWidth, 0, revealWidth, 0);
                recyclerView.setClipToPadding(false);
            }
            recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
                @Override
                public void onChildViewAttachedToWindow(View view) {
                    view.setOnClickListener(v -> {
                        int position = recyclerView.getChildAdapterPosition(v);
                        if (pageClickListener != null && position != RecyclerView.NO_POSITION) {
                            pageClickListener.onPageClick(v, position);
                        }
                    });
                }

                @Override
                public void onChildViewDetachedFromWindow(View view) {
                    view.setOnClickListener(null);
                }
            });
        }
        if (pageStyle == MULTI_PAGE_SCALE && pageScale > 0f && pageScale < 1f) {
            final float minScale = pageScale;
            viewPager.setPageTransformer((page, position) -> {
                float scale = Math.max(minScale, 1f - Math.abs(position) * (1f - minScale));
                page.setScaleX(scale);
                page.setScaleY(scale);
            });
        }
    }

    public void create(List<? extends T> data) {
        if (adapter != null) adapter.setData(data);
        create();
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    public void refreshData(List<? extends T> data) {
        if (adapter == null) return;
        adapter.setData(data);
        if (viewPager.getAdapter() != adapter) {
            create();
        }
        adapter.notifyDataSetChanged();
    }
}
