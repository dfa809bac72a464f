/*
 * Serializes AvatarFrameType as its integer index, so MV is written as 1 and reading 1 gives MV.
 * Decoding goes through fromIndex, so an unknown integer becomes Image instead of throwing.
 */
package tv.solrozo.components.user

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object AvatarFrameTypeAsIntSerializer : KSerializer<AvatarFrameType> {
    /**
     * The INT primitive descriptor matches the encodeInt and decodeInt calls below.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("AvatarFrameType", PrimitiveKind.INT)

    override fun serialize(encoder: Encoder, value: AvatarFrameType) {
        encoder.encodeInt(value.index)
    }
    
    override fun deserialize(decoder: Decoder): AvatarFrameType {
        return AvatarFrameType.fromIndex(decoder.decodeInt())
    }
}
