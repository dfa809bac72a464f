package tv.solrozo.modules.unity.components

import kotlin.reflect.KClass
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.EmptyModel
import tv.solrozo.base.screen.ModelWorker

/**
 * Answers Unity's get_karaoke_record_upload_dir with the app's external files folder, where the
 * karaoke recording named in the room info is written and later picked up for the MV.
 */
class UnityGetKaraokeRecordUploadDirCommand : ModelWorker<EmptyModel, UnityGetKaraokeRecordUploadDirResult>() {
    override fun isRetryable() = false
    override fun isCacheable() = false
    override fun isForeground() = false
    override fun isExclusive() = true

    override fun getModelClass(): KClass<EmptyModel> = EmptyModel::class

    override fun runModel(param: EmptyModel): UnityGetKaraokeRecordUploadDirResult {
        // Without external storage the command fails rather than naming a folder that is not there.
        val dir = BaseApplication.instance.getExternalFilesDir("") ?: throw RuntimeException("external files dir is not available")
        return UnityGetKaraokeRecordUploadDirResult(dir.absolutePath)
    }
}
