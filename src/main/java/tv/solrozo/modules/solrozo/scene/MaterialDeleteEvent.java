/*
 * Immutable holder for one material id, readable by field or getter.
 */
package tv.solrozo.modules.solrozo.scene;

public final class MaterialDeleteEvent {
    public final int materialId;

    public MaterialDeleteEvent(int materialId) {
        this.materialId = materialId;
    }

    public final int getMaterialId() {
        return this.materialId;
    }
}
