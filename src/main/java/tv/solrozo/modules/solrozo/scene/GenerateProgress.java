/*
 * Immutable holder for a single float progress value, readable by field or getter.
 */
package tv.solrozo.modules.solrozo.scene;

public final class GenerateProgress {
    public final float progress;

    public GenerateProgress(float progress) {
        this.progress = progress;
    }

    public final float getProgress() {
        return this.progress;
    }
}
