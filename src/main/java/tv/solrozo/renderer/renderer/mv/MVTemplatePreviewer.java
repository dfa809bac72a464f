/*
 * TemplatePreviewer subtype that adds native setters for the overall audio volume and for a
 * recording volume chosen by index.
 */
package tv.solrozo.renderer.renderer.mv;

import tv.solrozo.renderer.base.core.TemplatePreviewer;

public final class MVTemplatePreviewer extends TemplatePreviewer {

    public native void setAudioVolume(double volume);
    public native void setRecordingVolume(double volume, int index);
}
