/*
 * Writes Sex as its bare integer index rather than the enum name, so JSON holds 0, 1 or 2.
 */
package tv.solrozo.components.user

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SexAsIntSerializer: KSerializer<Sex> {
    /**
     * The INT primitive kind makes formats expect a plain number for this field.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("Sex", PrimitiveKind.INT)

    /**
     * Unknown integers decode to Unknown instead of throwing; for example, 5 becomes Unknown.
     */
    override fun deserialize(decoder: Decoder): Sex {
        return Sex.fromIndex(decoder.decodeInt())
    }

    override fun serialize(encoder: Encoder, value: Sex) {
        encoder.encodeInt(value.index)
    }
}
