/*
 * Base type for one item that can be uploaded. Subclasses give its object key and an int type, and
 * build the Tencent COS put request for a key.
 */
package tv.solrozo.components.network;

import com.tencent.cos.xml.model.object.PutObjectRequest;

import org.jetbrains.annotations.NotNull;

public abstract class UploadItem {
    /**
     * Mutable selection flag, reachable directly or through the accessors below.
     */
    public boolean selected;

    /**
     * The key is passed in, so a caller may use getObjectKey() or any other key.
     */
    @NotNull
    public abstract PutObjectRequest createPutRequest(@NotNull String objectKey);

    @NotNull
    public abstract String getObjectKey();

    public abstract int getType();

    public final boolean getSelected() {
        return this.selected;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }
}
