/*
 * Lets kotlinx.serialization store an Android Uri as a single string, written with toString and
 * read back through Uri.parse.
 */
package tv.solrozo.base

import android.net.Uri

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object UriAsStringSerializer : KSerializer<Uri> {

  override val descriptor: SerialDescriptor =
      PrimitiveSerialDescriptor("Uri", PrimitiveKind.STRING)

  override fun deserialize(decoder: Decoder): Uri {
    return Uri.parse(
        decoder.decodeString()
    )
  }

  override fun serialize(encoder: Encoder, value: Uri) {
    // Uri.parse does not validate its input, so any decoded string yields a Uri.
    encoder.encodeString(value.toString())
  }
}
