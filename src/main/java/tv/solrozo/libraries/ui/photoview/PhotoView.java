package tv.solrozo.libraries.ui.photoview;

import android.content.Context;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view that the user zooms with two fingers and moves with one. Its PhotoViewAttacher keeps
 * the zoom between the minimum and maximum scale and, when a crop rect is set, keeps the crop rect
 * covered by the image. The load listener is told each time a new drawable arrives.
 */
public class PhotoView extends AppCompatImageView {
    private PhotoViewAttacher attacher;
    private ScaleType pendingScaleType;
    @Nullable
    private OnLoadListener onLoadListener;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        attacher = new PhotoViewAttacher(this);
        super.setScaleType(ScaleType.MATRIX);
        if (pendingScaleType != null) {
            attacher.setScaleType(pendingScaleType);
            pendingScaleType = null;
        }
    }

    public PhotoViewAttacher getAttacher() {
        return attacher;
    }

    @Override
    public ScaleType getScaleType() {
        return attacher == null ? super.getScaleType() : attacher.getScaleType();
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        // The view itself always draws through its matrix; the type only shapes the base fit.
        if (attacher == null) {
            pendingScaleType = scaleType;
        } else {
            attacher.setScaleType(scaleType);
        }
    }

    @Override
    public void setImageDrawable(@Nullable Drawable drawable) {
        super.setImageDrawable(drawable);
        if (attacher != null) {
            attacher.update();
            if (drawable != null && onLoadListener != null) {
                onLoadListener.onLoad();
            }
        }
    }

    @Override
    public void setImageURI(@Nullable Uri uri) {
        super.setImageURI(uri);
        if (attacher != null) {
            attacher.update();
            if (getDrawable() != null && onLoadListener != null) {
                onLoadListener.onLoad();
            }
        }
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        if (changed && attacher != null) {
            attacher.update();
        }
        return changed;
    }

    public void setOnLoadListener(@Nullable OnLoadListener listener) {
        onLoadListener = listener;
    }

    /** The image's rect on screen, null without a drawable. */
    @Nullable
    public RectF getDisplayRect() {
        return attacher.getDisplayRect();
    }

    public float getMinimumScale() {
        return attacher.getMinimumScale();
    }

    public void setMinimumScale(float scale) {
        attacher.setMinimumScale(scale);
    }

    public float getMaximumScale() {
        return attacher.getMaximumScale();
    }

    public void setMaximumScale(float scale) {
        attacher.setMaximumScale(scale);
    }

    @Nullable
    public RectF getCropRect() {
        return attacher.getCropRect();
    }

    /** The area, in view coordinates, that the image must keep covered; null for the view. */
    public void setCropRect(@Nullable RectF cropRect) {
        attacher.setCropRect(cropRect);
    }
}
