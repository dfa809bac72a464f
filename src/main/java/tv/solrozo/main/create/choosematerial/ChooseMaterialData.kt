/*
 * Serializable holder of the chosen materials, kept in pick order, with a parallel set of URI
 * strings so hasMaterial can answer without scanning the list.
 */
package tv.solrozo.main.create.choosematerial

import android.net.Uri
import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseScopedData
import tv.solrozo.main.create.model.Material

@Serializable
class  ChooseMaterialData : BaseScopedData() {

    val materials:ArrayList<Material> = arrayListOf()

    private val pathSet = hashSetOf<String>()

    lateinit var arguments:ChooseMaterialArguments

    /**
     * Adding the same URI twice puts two entries in the list but only one in the set, and
     * removeMaterial then drops both.
     */
    fun addMaterial(material: Material) {
        pathSet.add(material.uri.toString())
        materials.add(material)
    }

    fun removeMaterial(uri: Uri) {
        materials.removeIf { it.uri == uri }
        pathSet.remove(uri.toString())
    }

    fun hasMaterial(uri: Uri) : Boolean {
        return pathSet.contains(uri.toString())
    }

    fun getMaterial(uri: Uri): Material? {
        return materials.firstOrNull { it.uri == uri }
    }

}
