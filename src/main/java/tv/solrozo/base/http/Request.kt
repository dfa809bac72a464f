package tv.solrozo.base.http

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonPrimitive

/** 获取基础类型JsonElement的值, 如果是 JsonNull 则返回 null, 非基础类型返回类型字符串（包括引号） */
fun JsonElement.toPlainString(): String? = when (this) {
    is JsonNull -> null
    is JsonPrimitive -> jsonPrimitive.content
    else -> toString()
}
