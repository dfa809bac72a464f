/*
 * Lets kotlinx.serialization store a File as one string: serialize writes its absolute path, and
 * deserialize builds a File from whatever string it reads.
 */
package tv.solrozo.base

import java.io.File

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object FileAsStringSerializer : KSerializer<File> {
  override val descriptor: SerialDescriptor =
      PrimitiveSerialDescriptor("File", PrimitiveKind.STRING)

  override fun deserialize(decoder: Decoder): File {
    return File(
        decoder.decodeString()
    )
  }

  override fun serialize(encoder: Encoder, value: File) {
    // The path is written in absolute form, so a relative File comes back absolute, resolved
    // against the working directory at write time.
    encoder.encodeString(value.absolutePath)
  }
}
