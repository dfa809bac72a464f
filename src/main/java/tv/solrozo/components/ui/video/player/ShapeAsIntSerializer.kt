/*
 * A kotlinx.serialization serializer that writes a Shape as its integer index and reads it back
 * through Shape.fromIndex, so the encoded form is a single int.
 */
package tv.solrozo.components.ui.video.player

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import tv.solrozo.components.ui.Shape

object ShapeAsIntSerializer : KSerializer<Shape> {
    /**
     * Declaring a primitive INT descriptor lets formats write the value inline rather than as a
     * nested object.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("Shape", PrimitiveKind.INT)

    override fun deserialize(decoder: Decoder): Shape {
        // A round trip holds only if fromIndex returns the same shape for a given index.
        return Shape.fromIndex(decoder.decodeInt())
    }

    override fun serialize(encoder: Encoder, value: Shape) {
        encoder.encodeInt(value.index)
    }
}
