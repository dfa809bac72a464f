/*
 * Holds a single constant, a default material type code of 0.
 */
package tv.solrozo.modules.solrozo.create.components.draft.model;

public final class MaterialKt {
    public static final int DEFAULT_MATERIAL_TYPE = 0;
}
