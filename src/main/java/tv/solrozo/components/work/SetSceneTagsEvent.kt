/*
 * Posted by setTags once a scene's new tags are saved and cached.
 */
package tv.solrozo.components.work

class SetSceneTagsEvent(val id: Int, val tags: List<String>)
