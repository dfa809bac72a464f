/*
 * A Value that is the root of a JSON tree, from native parsing.
 */
package tv.solrozo.renderer.library.json

class Document: Value()
{
    companion object
    {
        // Both parsers accept a nullable argument, so null reaches native code unchanged.
        external fun parseFile(path: String?): Document
        external fun parseString(text: String?): Document
    }

    external fun init(): Document
}
