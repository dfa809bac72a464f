/*
 * Turns pinch and drag gestures on an ImageView into a transform of its picture. onTouch passes
 * each event to a ScaleGestureDetector and then to a GestureDetector. Their listeners change
 * suppMatrix and call applyMatrix, which moves suppMatrix through checkBounds and then hands base
 * times user matrix to the view. update rebuilds the base matrix from the scale type and the
 * drawable and view sizes, and clears the user's zoom. The base matrix only follows a new
 * drawable, view size or scale type when update runs. drawMatrix and the values array are shared
 * fields that are overwritten on each use.
 */
package tv.solrozo.libraries.ui.photoview;

import android.annotation.SuppressLint;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

/**
 * Zoom and pan of a PhotoView. The drawn matrix is the base matrix (the drawable fitted into the
 * view by the scale type) followed by the user's matrix (getSuppMatrix). After each change the
 * image is moved back so that it covers the crop rect (or, without one, stays centred when smaller
 * than the view and reaches its edges when larger).
 */
public class PhotoViewAttacher implements View.OnTouchListener {
    private final ImageView imageView;
    /**
     * Maps the drawable's intrinsic size into the padded content area for the scale type; only
     * updateBaseMatrix writes it.
     */
    private final Matrix baseMatrix = new Matrix();
    /**
     * Starts as identity, so getScale reads 1 until a gesture, setScale or update changes it.
     */
    private final Matrix suppMatrix = new Matrix();
    /**
     * Output of getDrawMatrix, rebuilt on every call, so a returned reference changes with the
     * next call.
     */
    private final Matrix drawMatrix = new Matrix();
    private final float[] values = new float[9];
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_CENTER;
    /**
     * These limit getScale, the zoom relative to the fitted image; with the defaults a fitted
     * image can be pinched up to three times its fitted size.
     */
    private float minimumScale = 1f;
    private float maximumScale = 3f;
    /**
     * Null makes checkBounds use the padded view size instead.
     */
    @Nullable
    private RectF cropRect;

    @SuppressLint("ClickableViewAccessibility")
    public PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
        // Any touch listener set on the view before this one is replaced.
        imageView.setOnTouchListener(this);
        scaleDetector = new ScaleGestureDetector(imageView.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                float scale = getScale();
                // The factor is cut so the zoom stays within the limits.
                float target = Math.max(getMinimumScale(), Math.min(maximumScale, scale * factor));
                // Posting target/scale turns the clamped absolute zoom into a step, e.g. scale 2.8
                // with factor 1.2 is clamped to 3, a step of about 1.07 around the fingers' focus.
                suppMatrix.postScale(target / scale, target / scale, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
        gestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // The scale detector has already seen this event, so isInProgress is current and a
                // pinch doesn't also pan.
                if (scaleDetector.isInProgress()) {
                    return false;
                }
                // The distances are the previous position minus the current one, so they are
                // negated to move the image with the finger.
                suppMatrix.postTranslate(-distanceX, -distanceY);
                applyMatrix();
                return true;
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (imageView.getDrawable() == null) {
            return false;
        }
        // Keeps a scrolling parent from taking the gesture while a drawable is shown.
        v.getParent().requestDisallowInterceptTouchEvent(true);
        boolean handled = scaleDetector.onTouchEvent(event);
        // The gesture detector sits first in the expression so || never skips it.
        handled = gestureDetector.onTouchEvent(event) || handled;
        return handled;
    }

    public ImageView.ScaleType getScaleType() {
        return scaleType;
    }

    public void setScaleType(ImageView.ScaleType scaleType) {
        // Null, MATRIX and the current type are ignored, so update doesn't throw away the zoom and
        // pan for nothing.
        if (scaleType != null && scaleType != ImageView.ScaleType.MATRIX && scaleType != this.scaleType) {
            this.scaleType = scaleType;
            update();
        }
    }

    /** At least the set minimum, and large enough that the image covers the crop rect. */
    public float getMinimumScale() {
        RectF base = getBaseRect();
        // Used before layout or without a drawable, when no base rect can be measured.
        if (cropRect == null || base == null || base.width() <= 0 || base.height() <= 0) {
            return minimumScale;
        }
        // E.g. a 400x200 base rect and a 300x300 crop give max(0.75, 1.5) = 1.5, enough to fill
        // the crop's height.
        float cover = Math.max(cropRect.width() / base.width(), cropRect.height() / base.height());
        return Math.max(minimumScale, cover);
    }

    public void setMinimumScale(float scale) {
        minimumScale = scale;
    }

    public float getMaximumScale() {
        return maximumScale;
    }

    public void setMaximumScale(float scale) {
        maximumScale = scale;
    }

    @Nullable
    public RectF getCropRect() {
        return cropRect == null ? null : new RectF(cropRect);
    }

    public void setCropRect(@Nullable RectF cropRect) {
        this.cropRect = cropRect == null ? null : new RectF(cropRect);
        // The image is zoomed up around the crop's centre when it is too small for the new crop;
        // otherwise it is only moved back into bounds.
        if (this.cropRect != null && getScale() < getMinimumScale()) {
            setScale(getMinimumScale());
        } else {
            applyMatrix();
        }
    }

    /** The user's zoom: the x scale of the user matrix. */
    public float getScale() {
        suppMatrix.getValues(values);
        // Length of the matrix's x-axis column, which equals the x scale when there is no
        // rotation.
        return (float) Math.sqrt(values[Matrix.MSCALE_X] * values[Matrix.MSCALE_X] + values[Matrix.MSKEW_Y] * values[Matrix.MSKEW_Y]);
    }

    /** Zooms to scale (clamped to the limits) around the centre of the crop rect or the view. */
    public void setScale(float scale) {
        float target = Math.max(getMinimumScale(), Math.min(maximumScale, scale));
        float focusX = cropRect != null ? cropRect.centerX() : imageView.getWidth() / 2f;
        float focusY = cropRect != null ? cropRect.centerY() : imageView.getHeight() / 2f;
        float current = getScale();
        // Dividing by the current scale makes the result absolute, e.g. current 2 and target 1
        // post-scale by 0.5.
        suppMatrix.postScale(target / current, target / current, focusX, focusY);
        applyMatrix();
    }

    /** The user matrix itself; call applyMatrix after changing it. */
    public Matrix getSuppMatrix() {
        return suppMatrix;
    }

    /** Fits the drawable anew and drops the user's zoom and moves. */
    public void update() {
        updateBaseMatrix();
        suppMatrix.reset();
        float min = getMinimumScale();
        // A minimum above 1, such as a crop cover scale, is applied at once; a lower minimum
        // leaves scale 1.
        if (min > 1f) {
            suppMatrix.postScale(min, min, imageView.getWidth() / 2f, imageView.getHeight() / 2f);
        }
        applyMatrix();
    }

    /** Keeps the image within its bounds and draws it with the current matrix. */
    public void applyMatrix() {
        // Bounds are corrected before the matrix is set, so no out-of-bounds frame is drawn.
        checkBounds();
        imageView.setImageMatrix(getDrawMatrix());
    }

    @Nullable
    public RectF getDisplayRect() {
        return mapDrawable(getDrawMatrix());
    }

    private Matrix getDrawMatrix() {
        // postConcat makes the user matrix act on the already fitted image, in view content
        // coordinates.
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        return drawMatrix;
    }

    @Nullable
    private RectF getBaseRect() {
        return mapDrawable(baseMatrix);
    }

    @Nullable
    private RectF mapDrawable(Matrix matrix) {
        Drawable drawable = imageView.getDrawable();
        if (drawable == null) {
            return null;
        }
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        matrix.mapRect(rect);
        return rect;
    }

    private void checkBounds() {
        RectF rect = mapDrawable(getDrawMatrix());
        if (rect == null) {
            return;
        }
        // Without a crop rect the bounds are the padded content size at the origin, the space the
        // image matrix draws in.
        RectF bounds = cropRect != null ? cropRect
                : new RectF(0, 0, imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight(),
                imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom());
        // Only a translation is added, so getScale stays unchanged.
        suppMatrix.postTranslate(correction(rect.left, rect.right, bounds.left, bounds.right),
                correction(rect.top, rect.bottom, bounds.top, bounds.bottom));
    }

    /** Centres a side smaller than the bounds; otherwise closes any gap at either edge. */
    private static float correction(float start, float end, float boundStart, float boundEnd) {
        // E.g. a side at 50..250 in bounds 0..400 fits and is moved by 200 - 150 = 50, to
        // 100..300.
        if (end - start <= boundEnd - boundStart) {
            return (boundStart + boundEnd) / 2f - (start + end) / 2f;
        }
        // E.g. a side at 20..620 in bounds 0..400 leaves a gap at its start and is moved by -20.
        if (start > boundStart) {
            return boundStart - start;
        }
        if (end < boundEnd) {
            return boundEnd - end;
        }
        return 0f;
    }

    private void updateBaseMatrix() {
        baseMatrix.reset();
        Drawable drawable = imageView.getDrawable();
        float viewWidth = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
        float viewHeight = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
        // Before layout the size is 0, so the base stays identity until update runs again.
        if (drawable == null || viewWidth <= 0 || viewHeight <= 0) {
            return;
        }
        float drawableWidth = drawable.getIntrinsicWidth();
        float drawableHeight = drawable.getIntrinsicHeight();
        if (drawableWidth <= 0 || drawableHeight <= 0) {
            return;
        }
        float widthScale = viewWidth / drawableWidth;
        float heightScale = viewHeight / drawableHeight;
        if (scaleType == ImageView.ScaleType.CENTER) {
            baseMatrix.postTranslate((viewWidth - drawableWidth) / 2f, (viewHeight - drawableHeight) / 2f);
        } else if (scaleType == ImageView.ScaleType.CENTER_CROP) {
            // E.g. a 200x200 drawable in a 400x300 view: scale max(2, 1.5) = 2 gives 400x400,
            // shifted by (0, -50).
            float scale = Math.max(widthScale, heightScale);
            baseMatrix.postScale(scale, scale);
            baseMatrix.postTranslate((viewWidth - drawableWidth * scale) / 2f, (viewHeight - drawableHeight * scale) / 2f);
        } else if (scaleType == ImageView.ScaleType.CENTER_INSIDE) {
            // Never enlarges: a 100x100 drawable in a 400x300 view keeps scale 1 and is moved to
            // (150, 100).
            float scale = Math.min(1f, Math.min(widthScale, heightScale));
            baseMatrix.postScale(scale, scale);
            baseMatrix.postTranslate((viewWidth - drawableWidth * scale) / 2f, (viewHeight - drawableHeight * scale) / 2f);
        } else {
            RectF source = new RectF(0, 0, drawableWidth, drawableHeight);
            RectF target = new RectF(0, 0, viewWidth, viewHeight);
            // FIT_CENTER and any type not named here are fitted centred.
            Matrix.ScaleToFit fit = scaleType == ImageView.ScaleType.FIT_START ? Matrix.ScaleToFit.START
                    : scaleType == ImageView.ScaleType.FIT_END ? Matrix.ScaleToFit.END
                    : scaleType == ImageView.ScaleType.FIT_XY ? Matrix.ScaleToFit.FILL
                    : Matrix.ScaleToFit.CENTER;
            baseMatrix.setRectToRect(source, target, fit);
        }
    }
}
