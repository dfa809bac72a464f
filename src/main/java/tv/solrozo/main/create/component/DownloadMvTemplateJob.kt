/*
 * Downloads one resource and never rethrows: any failure is printed and stored in downloadError,
 * so callers check that ref afterwards.
 */
package tv.solrozo.main.create.component

import java.io.File

import kotlin.jvm.internal.Ref

internal suspend fun downloadMvTemplateJob(
    fileUrl: String, filePath: File, downloadError: Ref.ObjectRef<Throwable?>
) = try {
    VideoManager.downloadResource(fileUrl, filePath)
} catch (throwable: Throwable) {
    throwable.printStackTrace()
    downloadError.element = throwable
}
