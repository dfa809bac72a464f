/*
 * Scene value with id, name, image, kind, order, capacity and seats.
 */
package tv.solrozo.modules.ktv.home

class KtvScene(
    val id: String,
    val name: String,
    val image: String,
    val type: KtvSceneType,
    val order: Int,
    val capacity: Int,
    val seats: Int
)
