/*
 * Extension helpers that convert scene info and locate cached video files.
 */
package tv.solrozo.main.create.component

import java.io.File
import tv.solrozo.main.base.model.SceneInfo
import tv.solrozo.main.base.model.Video
import tv.solrozo.main.base.model.VideoTemplate
import tv.solrozo.main.io.FileManager

/**
 * Copies the scene fields into a segment file scene.
 */
fun SceneInfo.toVideoTemplateSegmentFileScene() =
  VideoTemplateSegmentFileScene(
    id = id,
    logoPath = logo_path,
    path = path,
    compressPath = compress_path,
    md5 = md5
  )

/**
 * The cache location comes from the play URL, the same way as for Video.
 */
val VideoTemplate.localPath: File
  get() = FileManager.getSceneCachePathWithUrl(play)

val Video.localPath: File
  get() = FileManager.getSceneCachePathWithUrl(play)
