/*
 * Compresses a Bitmap resource into an output stream. The format comes from the format field, or,
 * when that is null, from whether the bitmap has alpha.
 */
package cj.mobile.media;

import android.graphics.Bitmap;
import android.util.Log;

import java.io.OutputStream;
import java.util.Objects;

public class BitmapEncoder implements ResourceEncoder<Bitmap> {

    public Bitmap.CompressFormat format;
    public int quality;

    /**
     * Leaves the format null so that each bitmap picks its own format, and sets quality to 90.
     */
    public BitmapEncoder() {
        this(null, 90);
    }

    public BitmapEncoder(Bitmap.CompressFormat compressFormat, int quality) {
        this.format = compressFormat;
        this.quality = quality;
    }

    @Override
    public boolean encode(Resource<Bitmap> resource, OutputStream out) {
        Bitmap bitmap = resource.get();
        long start = TimeUtils.now();
        Bitmap.CompressFormat format = getFormat(bitmap);
        // Quality is passed through unchanged; Bitmap.compress expects a value from 0 to 100, and
        // PNG ignores it.
        bitmap.compress(format, quality, out);
        if (Log.isLoggable("BitmapEncoder", 2)) {
            Objects.toString(format);
            BitmapUtils.getByteSize(bitmap);
            TimeUtils.elapsedMillis(start);
        }
        return true;
    }

    /**
     * A configured format always wins. Otherwise a bitmap with alpha becomes PNG, which keeps
     * transparency, and an opaque one becomes JPEG.
     */
    private Bitmap.CompressFormat getFormat(Bitmap bitmap) {
        Bitmap.CompressFormat format = this.format;
        if (format != null) {
            return format;
        }
        if (bitmap.hasAlpha()) {
            return Bitmap.CompressFormat.PNG;
        }
        return Bitmap.CompressFormat.JPEG;
    }

    @Override
    public String getId() {
        return "BitmapEncoder.com.youku.insightvision.sdk.openadsdk.image.glide.load.resource.bitmap";
    }
}
