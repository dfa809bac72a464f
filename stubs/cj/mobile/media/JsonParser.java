// Stand-in for the CJ ad SDK's helpers (cj.mobile.media, vendor AAR, not on Maven Central); the
// other classes of this package are in src/main/java.
// Parses a value from its lexer.
package cj.mobile.media;

public abstract class JsonParser {
    public JsonLexer lexer;

    public JsonParser(JsonLexer lexer) {
        this.lexer = lexer;
    }

    public abstract Object parse();
}
