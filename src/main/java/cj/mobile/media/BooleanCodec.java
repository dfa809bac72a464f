/*
 * Reads and writes Boolean values for the JSON parser and serializer. The codec holds no state, so
 * the one shared INSTANCE serves both directions.
 */
package cj.mobile.media;

import com.talnobex.insightvision.openadsdk.json.serializer.SerializerFeature;

import java.lang.reflect.Type;

public final class BooleanCodec implements ObjectDeserializer, ObjectSerializer {
    public static final BooleanCodec INSTANCE = new BooleanCodec();

    @Override
    public <T> T deserialize(JsonParser parser, Type type, Object obj) {
        JsonLexer jSONLexer = parser.lexer;
        int token = jSONLexer.token();
        if (token == 6) {
            jSONLexer.nextToken(16);
            return (T) Boolean.TRUE;
        } else if (token == 7) {
            jSONLexer.nextToken(16);
            return (T) Boolean.FALSE;
        } else if (token == 2) {
            int intValue = jSONLexer.intValue();
            jSONLexer.nextToken(16);
            return (T) (intValue == 1 ? Boolean.TRUE : Boolean.FALSE);
        } else {
            // Any other token falls back to a full parse and TypeUtils.castToBoolean, and a parsed
            // null returns null rather than FALSE.
            Object parse = parser.parse();
            if (parse == null) {
                return null;
            }
            return (T) TypeUtils.castToBoolean(parse);
        }
    }

    @Override
    public void write(JsonSerializer jSONSerializer, Object obj, Object obj2, Type type) {
        SerializeWriter serializeWriter = jSONSerializer.out;
        Boolean valueOf = (Boolean) obj;
        // A null Boolean is written as false only when the WriteNullBooleanAsFalse bit is set in
        // the writer's features; otherwise it is written as a JSON null.
        if (valueOf == null) {
            if ((serializeWriter.features & SerializerFeature.WriteNullBooleanAsFalse.mask) != 0) {
                serializeWriter.write("false");
            } else {
                serializeWriter.writeNull();
            }
        } else if (valueOf.booleanValue()) {
            serializeWriter.write("true");
        } else {
            serializeWriter.write("false");
        }
    }
}
