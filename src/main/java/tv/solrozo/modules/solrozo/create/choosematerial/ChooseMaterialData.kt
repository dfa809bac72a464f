/*
 * Keeps the set of chosen materials for one scoped screen, and every method holds the object's
 * lock. An ordered list holds the materials themselves, and a string set of their uris answers
 * membership checks without scanning the list. Each add or remove updates both together, so the
 * two stay in step.
 */
package tv.solrozo.modules.solrozo.create.choosematerial

import android.net.Uri
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import tv.solrozo.base.screen.BaseScopedData
import tv.solrozo.modules.solrozo.create.components.draft.model.Material

@Serializable
class ChooseMaterialData : BaseScopedData() {
    @Contextual
    val materials: ArrayList<Material> = arrayListOf()

    // Uri strings of the selected materials, for quick lookups
    private val pathSet: HashSet<String> = hashSetOf()

    lateinit var arguments: ChooseMaterialArguments

    @Synchronized
    fun addMaterial(material: Material) {
        // Adding the same uri twice puts two entries in the list but only one in the set; a later
        // removeMaterial on that uri clears all list entries and the single set entry.
        pathSet.add(material.uri.toString())
        materials.add(material)
    }

    @Synchronized
    fun removeMaterial(uri: Uri) {
        materials.removeIf {
            it.uri == uri
        }
        pathSet.remove(uri.toString())
    }

    @Synchronized
    fun getMaterial(uri: Uri): Material? {
        materials.forEach {
            if (it.uri == uri) {
                return it
            }
        }
        return null
    }

    @Synchronized
    fun hasMaterial(uri: Uri): Boolean {
        return pathSet.contains(uri.toString())
    }
    @Synchronized
    fun snapshotMaterials(): List<Material> {
        // Returns a copy so callers can iterate while other threads keep adding or removing.
        return ArrayList(materials)
    }
    @Synchronized
    fun removeMaterials(materials: Collection<Material>) {
        if (materials.isEmpty()) {
            return
        }
        this.materials.removeAll(materials.toSet())

        materials.forEach {
            pathSet.remove(it.uri.toString())
        }
    }
    @Synchronized
    fun isAddMaterial(): Boolean {
        // Allowed while below the cap, or at any size in free style; with a max of 9 and 9
        // selected, this is false unless isFreeStyle is set. Reads arguments, so it must be
        // assigned first.
        return materials.size < arguments.maxSelectCount || arguments.isFreeStyle
    }
}
