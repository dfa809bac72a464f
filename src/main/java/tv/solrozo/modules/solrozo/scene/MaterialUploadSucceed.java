/*
 * Marker type with no fields; an instance carries no data.
 */
package tv.solrozo.modules.solrozo.scene;

public final class MaterialUploadSucceed {
    public MaterialUploadSucceed() {
    }
}
