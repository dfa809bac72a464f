/*
 * Encodes AnySerializable as a structure with four optional elements, one per supported type. A
 * value is written under the element matching its runtime type and read back from whichever
 * element appears. The element indices 0 to 3 tie the descriptor to the when branches in both
 * directions.
 */
package tv.solrozo.base

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

object AnySerializableSerializer : KSerializer<AnySerializable> {

    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("AnySerializable") {
        buildDescriptor()
    }

    private fun ClassSerialDescriptorBuilder.buildDescriptor() {
        // These names are the field keys in formats such as JSON, so changing their spelling or
        // case changes the encoded form and breaks reading existing data.
        element("int_value", Int.serializer().descriptor)
        element("string_value", String.serializer().descriptor)
        element("number_Value", Double.serializer().descriptor)
        element("bool_Value", Boolean.serializer().descriptor)
    }

    override fun deserialize(decoder: Decoder): AnySerializable {
        // Reads elements until DECODE_DONE. With none present the value stays null; with several,
        // the last one read wins. For example, a structure holding only string_value "a" yields
        // AnySerializable("a").
        return decoder.decodeStructure(descriptor) {
            var value: Any? = null
            loop@ while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> value = decodeIntElement(descriptor,index)
                    1 -> value = decodeStringElement(descriptor, index)
                    2 -> value = decodeDoubleElement(descriptor, index)
                    3 -> value = decodeBooleanElement(descriptor, index)
                }
            }
            AnySerializable(value)
        }
    }

    override fun serialize(encoder: Encoder, value: AnySerializable) {
        // Int, String, Double and Boolean go to indices 0 to 3. Null and any other type, such as
        // Long, write no element, and such a structure decodes back to a null value.
        encoder.encodeStructure(descriptor) {
            val elementValue = value.value
            when (elementValue) {
                is Int -> encodeIntElement(descriptor,0, elementValue);
                is String -> encodeStringElement(descriptor, 1, elementValue);
                is Double -> encodeDoubleElement(descriptor, 2, elementValue);
                is Boolean -> encodeBooleanElement(descriptor, 3, elementValue);
            }
        }
    }

}
