/*
 * Wraps a JSON value whose state is held natively: every reader, mutator and type check is an
 * external call, and only toString is written in Kotlin. A value gets its content from one of the
 * init overloads, each of which takes a Document. It can then be read as a scalar, looked up by
 * member name, walked by index, or edited in place.
 */
package tv.solrozo.renderer.library.json

import tv.solrozo.renderer.library.foundation.NativeObject

open class Value: NativeObject()
{
    /**
     * Lists seven JSON kinds, and declaration order fixes each ordinal, so Null is 0 and Number is
     * 6.
     */
    enum class Type
    {
        Null,
        False,
        True,
        Object,
        Array,
        String,
        Number
    }

    /**
     * Delegates to toJsonString, so printing or string templates show the JSON text.
     */
    override fun toString(): String
    {
        return toJsonString()
    }

    /**
     * Java callers may omit the type argument, which then defaults to Object.
     */
    @JvmOverloads
    external fun init(document: Document, type: Type = Type.Object): Value
    external fun init(value: Boolean, document: Document): Value
    external fun init(value: Int, document: Document): Value
    external fun init(value: Double, document: Document): Value
    external fun init(value: String, document: Document): Value
    external fun init(value: Value, document: Document): Value

    external fun getDocument(): Document

    external fun getMember(name: String): Value
    external fun hasMember(name: String): Boolean

    /**
     * getArrayMember and getArrayMemberElement look up a named member and return its array or one
     * element of it.
     */
    external fun getArray(): Array<Value>
    external fun getArrayMember(name: String): Array<Value>
    external fun getArrayMemberElement(name: String, index: Int): Value

    external fun getBool(): Boolean
    external fun setBool(value: Boolean)
    /**
     * Each Member getter takes a defaultValue whose Kotlin default is false, 0, 0.0 or the empty
     * string, and JvmOverloads also emits a name-only form for Java.
     */
    @JvmOverloads
    external fun getBoolMember(name: String, defaultValue: Boolean = false): Boolean

    external fun getInt(): Int
    external fun setInt(value: Int)
    @JvmOverloads
    external fun getIntMember(name: String, defaultValue: Int = 0): Int

    external fun getDouble(): Double
    external fun setDouble(value: Double)
    @JvmOverloads
    external fun getDoubleMember(name: String, defaultValue: Double = 0.0): Double

    external fun getString(): String
    external fun setString(value: String)
    @JvmOverloads
    external fun getStringMember(name: String, defaultValue: String = ""): String

    external fun getSize(): Int

    external fun get(index: Int): Value

    external fun clear()
    external fun erase(index: Int)
    external fun erase(index: Int, count: Int)

    external fun setArray()
    external fun setObject()

    /**
     * setMember, addMember and pushBack each have one overload per scalar type plus Value,
     * mirroring the init family.
     */
    external fun setMember(name: String, value: Boolean)
    external fun setMember(name: String, value: Int)
    external fun setMember(name: String, value: Double)
    external fun setMember(name: String, value: String)
    external fun setMember(name: String, value: Value)

    external fun addMember(name: String, value: Boolean)
    external fun addMember(name: String, value: Int)
    external fun addMember(name: String, value: Double)
    external fun addMember(name: String, value: String)
    external fun addMember(name: String, value: Value)

    external fun isObject(): Boolean
    external fun isArray(): Boolean
    external fun isBool(): Boolean
    external fun isInt(): Boolean
    external fun isDouble(): Boolean
    external fun isString(): Boolean

    external fun pushBack(value: Boolean)
    external fun pushBack(value: Int)
    external fun pushBack(value: Double)
    external fun pushBack(value: String)
    external fun pushBack(value: Value)

    external fun popBack()

    external fun toJsonString(): String
}
