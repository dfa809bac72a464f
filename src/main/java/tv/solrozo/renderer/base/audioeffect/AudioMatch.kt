/*
 * Wraps a native audio matcher: init sets the notes and analysis sizes, then match checks a byte
 * buffer against one note by index.
 */
package tv.solrozo.renderer.base.audioeffect

import java.nio.ByteBuffer

import tv.solrozo.renderer.library.foundation.NativeObject

class AudioMatch : NativeObject() {
    external fun init(notes: Array<AudioMatchNote>, sampleRate: Int = 44100, hopSize: Int = 512, fftSize: Int = 4096): AudioMatch
    external fun match(noteIndex: Int, buf: ByteBuffer, channels: Int = 2): Int
}
