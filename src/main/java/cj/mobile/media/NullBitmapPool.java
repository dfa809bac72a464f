/*
 * A bitmap pool that keeps nothing. Both lookups return null, put refuses every bitmap by
 * returning false, and trimming or clearing has nothing to free.
 */
package cj.mobile.media;

import android.graphics.Bitmap;

public class NullBitmapPool implements BitmapPool2 {

    @Override
    public Bitmap get(int width, int height, Bitmap.Config config) {
        return null;
    }

    @Override
    public Bitmap getDirty(int width, int height, Bitmap.Config config) {
        return null;
    }

    @Override
    public void trimMemory(int level) {

    }

    @Override
    public void clear() {

    }

    @Override
    public boolean put(Bitmap bitmap) {
        return false;
    }
}
