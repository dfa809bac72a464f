package tv.solrozo.renderer.library.video;

import tv.solrozo.renderer.library.foundation.NativeObject;

/**
 * Common base of the audio and video streams that a Muxer writes.
 */
public abstract class MuxerStream extends NativeObject {
}
