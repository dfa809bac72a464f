// Stand-in for XPopup (com.github.li-xiaojun:XPopup, JitPack only): the base popup, shown in a
// plain full-screen android.app.Dialog over a shade. Subclasses give getImplLayoutId() and are
// called back in onCreate() (views inflated), onShow() (after each show) and onDestroy().
package com.lxj.xpopup.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public abstract class BasePopupView extends FrameLayout implements LifecycleOwner {
    public PopupInfo popupInfo = new PopupInfo();
    private final FrameLayout.LayoutParams placement;
    private LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    private View implView;
    private Dialog dialog;
    private boolean created;
    private boolean destroyed;

    public BasePopupView(@NonNull Context context) {
        this(context, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                android.view.Gravity.CENTER);
    }

    protected BasePopupView(@NonNull Context context, int width, int height, int gravity) {
        super(context);
        placement = new FrameLayout.LayoutParams(width, height, gravity);
        // Taps on the popup itself must not reach the shade behind it.
        setClickable(true);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    public View getPopupImplView() {
        return implView;
    }

    protected void onCreate() {
    }

    /** Runs after every show. */
    protected void onShow() {
    }

    protected void onDestroy() {
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    /**
     * The popup appears at once, with no enter animation and no fading shade, and onShow is posted
     * straight after dialog.show(). The library animates the popup in and calls onShow only once
     * that animation ends.
     */
    public BasePopupView show() {
        if (destroyed) {
            // shown again after a destroy: start from scratch, as the library re-initialises
            destroyed = false;
            created = false;
            removeAllViews();
            implView = null;
            lifecycleRegistry = new LifecycleRegistry(this);
        }
        if (!created) {
            created = true;
            int layoutId = getImplLayoutId();
            if (layoutId != 0) {
                implView = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
                addView(implView);
            }
            onCreate();
            lifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);
        }
        if (dialog == null) {
            dialog = buildDialog();
        }
        if (!dialog.isShowing()) {
            dialog.show();
            lifecycleRegistry.setCurrentState(Lifecycle.State.RESUMED);
            post(this::onShow);
        }
        return this;
    }

    /**
     * The dialog closes at once, with no exit animation. The library first animates the popup out,
     * then finishes the dismiss.
     */
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public boolean isShow() {
        return dialog != null && dialog.isShowing();
    }

    private Dialog buildDialog() {
        Context context = getContext();
        Activity activity = findActivity(context);
        Dialog d = new Dialog(activity != null ? activity : context,
                android.R.style.Theme_Translucent_NoTitleBar);
        FrameLayout shade = new FrameLayout(d.getContext());
        shade.setBackgroundColor(popupInfo.hasShadowBg ? popupInfo.shadowBgColor : Color.TRANSPARENT);
        shade.setOnClickListener(v -> {
            if (popupInfo.dismissOnTouchOutside) dismiss();
        });
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        shade.addView(this, placement);
        d.setContentView(shade);
        Window window = d.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        d.setCancelable(popupInfo.dismissOnBackPressed);
        d.setCanceledOnTouchOutside(false);
        d.setOnDismissListener(di -> onDismissed());
        return d;
    }

    private void onDismissed() {
        if (popupInfo.isDestroyOnDismiss) {
            destroyed = true;
            onDestroy();
            lifecycleRegistry.setCurrentState(Lifecycle.State.DESTROYED);
            if (getParent() instanceof ViewGroup) {
                ((ViewGroup) getParent()).removeView(this);
            }
            dialog = null;
        } else {
            lifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
