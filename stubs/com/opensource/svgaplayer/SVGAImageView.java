// Stand-in for SVGAPlayer-Android (com.github.yyued:SVGAPlayer-Android, JitPack only): an
// ImageView that keeps the video item and callback but has no animation to play.
package com.opensource.svgaplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {
    private SVGAVideoEntity videoItem;
    private SVGACallback callback;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setVideoItem(SVGAVideoEntity videoItem) {
        this.videoItem = videoItem;
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    /** With no frames to draw, stepping with play=true ends the animation at once. */
    public void stepToFrame(int frame, boolean andPlay) {
        if (andPlay) startAnimation();
    }

    public void startAnimation() {
        if (videoItem != null && callback != null) {
            callback.onFinished();
        }
    }

    public void clear() {
        videoItem = null;
        setImageDrawable(null);
    }
}
