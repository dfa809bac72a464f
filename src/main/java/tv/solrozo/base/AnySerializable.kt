/*
 * Wraps a raw value; each as* accessor casts it and throws on null or any other type.
 */
package tv.solrozo.base

class AnySerializable(val value: Any?) {
    fun asInt(): Int = value as Int
    fun asString(): String = value as String
    fun asDouble(): Double = value as Double
    fun asBoolean(): Boolean = value as Boolean
}
