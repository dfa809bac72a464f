/*
 * Downloads the template's resources and returns true on success; any failure is handed to jump
 * and yields false.
 */
package tv.solrozo.modules.solrozo.create.mv.preview

import tv.solrozo.modules.solrozo.create.components.ResourceDownloader
import tv.solrozo.modules.solrozo.create.components.draft.model.MVConfigTemplate

internal suspend fun downloadTemplate(newTemplate: MVConfigTemplate, jump: (Throwable?) -> Unit): Boolean {
    try {
        ResourceDownloader.downloadMVTemplate(newTemplate)
        return true
    } catch (err: Throwable) {
        jump(err)
    }

    // Reached only after a caught failure.
    return false
}
