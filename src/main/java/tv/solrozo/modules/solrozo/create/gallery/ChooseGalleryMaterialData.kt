/*
 * Serializable scoped data holding the chosen materials in order. Alongside it, a set of URI
 * strings answers membership and position queries. Add and remove update both.
 */
package tv.solrozo.modules.solrozo.create.gallery

import android.net.Uri
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import tv.solrozo.base.screen.BaseScopedData
import tv.solrozo.modules.solrozo.create.choosematerial.ChooseMaterialArguments
import tv.solrozo.modules.solrozo.create.components.draft.model.Material

@Serializable
class ChooseGalleryMaterialData : BaseScopedData() {
    @Contextual
    val materials:
            ArrayList<Material> =
        ArrayList()

    /**
     * Keeps insertion order, so its positions follow the order of `materials`.
     */
    private val pathSet = LinkedHashSet<String>()

    @Synchronized
    fun addMaterial(material: Material) {
        pathSet.add(material.uri.toString())
        materials.add(material)
    }

    /**
     * Linear search that returns the first material whose Uri equals the argument.
     */
    fun getMaterial(uri: Uri): Material? {
        materials.forEach {
            if (it.uri == uri) {
                return it
            }
        }

        return null
    }

    fun hasMaterial(uri: Uri): Boolean {
        return pathSet.contains(uri.toString())
    }

    fun indexOf(uri: Uri): Int {
        // Walks the set in insertion order and returns -1 when absent, e.g. after adding A then B,
        // indexOf(B) is 1.
        return pathSet.indexOf(uri.toString())
    }

    fun isAddMaterial(): Boolean {
        // True below 60, so with 59 materials one more can still be added.
        return materials.count() < 60
    }

    @Synchronized
    fun removeMaterial(uri: Uri) {
        // Removes every material with this Uri, not only the first.
        materials.removeIf {
            it.uri == uri
        }

        pathSet.remove(uri.toString())
    }

    lateinit var arguments: ChooseMaterialArguments
}
