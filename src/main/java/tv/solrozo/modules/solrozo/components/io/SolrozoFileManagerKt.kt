/*
 * Defines the module's directory layout as Context extensions. Cache-side folders (cdn, config,
 * scene, compress) come from FileManager.getModuleCacheSubDir for SolrozoModule, and files-side
 * folders nest under FileManager.getModuleFilesDir. Each getter builds its parent by calling
 * another getter, so asking for template walks module, work, resources, local, template and calls
 * ensureDirExists at each step. getRootDir and getModuleDir return FileManager's folders without
 * that call.
 */
@file:JvmName("SolrozoFileManagerKt")

package tv.solrozo.modules.solrozo.components.io

import android.content.Context
import java.io.File
import tv.solrozo.base.io.FileManager
import tv.solrozo.base.io.ensureDirExists
import tv.solrozo.modules.solrozo.SolrozoModule

//<editor-fold desc="cache目录">

const val cdnDirName = "cdn"

internal fun Context.getCdnDir(): File {
    return FileManager.getModuleCacheSubDir(
        SolrozoModule, cdnDirName
    ).apply { ensureDirExists() }
}


const val configDirName = "config"

internal fun Context.getConfigDir(): File {
    return FileManager.getModuleCacheSubDir(
        SolrozoModule, configDirName
    ).apply { ensureDirExists() }
}

//</editor-fold>


//<editor-fold desc="filesDir目录">

const val audioDirName = "audio"

/**
 * Also names the older filesDir/work folder that SolrozoFileManager.migrateWorkDir moves.
 */
const val workDirName = "work"

const val filesDirName = "files"

const val lyricsDirName = "lyrics"

const val resourcesDirName = "resources"

const val localDirName = "local"

const val rewriteLyricsDirName = "rewritelyrics"

const val templateDirName = "template"


/**
 * Module cache root; transform_lyrics sits directly inside it rather than in a
 * getModuleCacheSubDir folder.
 */
internal fun Context.getRootDir(): File {
    return FileManager.getModuleCacheDir(SolrozoModule)
}

internal fun Context.getModuleDir(): File {
    return FileManager.getModuleFilesDir(SolrozoModule)
}

/**
 * Audio lives inside work, not next to it: <module files>/work/audio.
 */
internal fun Context.getAudioDir(): File {
    return File(
        getWorkDir(), audioDirName
    ).apply { ensureDirExists() }
}

internal fun Context.getWorkDir(): File {
    return File(
        getModuleDir(), workDirName
    ).apply { ensureDirExists() }
}

internal fun Context.getWorkFilesDir(): File {
    return File(
        getWorkDir(), filesDirName
    ).apply { ensureDirExists() }
}

internal fun Context.getLyricsDir(): File {
    return File(
        getWorkDir(), lyricsDirName
    ).apply { ensureDirExists() }
}

internal fun Context.getResourcesDir(): File {
    return File(
        getWorkDir(), resourcesDirName
    ).apply { ensureDirExists() }
}

internal fun Context.getLocalDir(): File {
    return File(
        getResourcesDir(), localDirName
    ).apply { ensureDirExists() }
}

internal fun Context.getRewriteLyricsDir(): File {
    return File(
        getWorkDir(), rewriteLyricsDirName
    ).apply { ensureDirExists() }
}

/**
 * Deepest folder: <module files>/work/resources/local/template.
 */
internal fun Context.getTemplateDir(): File {
    return File(
        getLocalDir(), templateDirName
    ).apply { ensureDirExists() }
}


//</editor-fold>


//<editor-fold desc="scene目录">


const val sceneDirName = "scene"

internal fun Context.getSceneDir(): File {
    return FileManager.getModuleCacheSubDir(
        SolrozoModule, sceneDirName
    ).apply { ensureDirExists() }
}


const val localCompressDirName = "local_compress"

/**
 * Resolves to <scene>/local_compress, where SolrozoFileManager places URI cache and temp files.
 */
internal fun Context.getLocalCompressDir(): File {
    return File(
        getSceneDir(), localCompressDirName
    ).apply { ensureDirExists() }
}


const val compressDirName = "compress"

internal fun Context.getCompressDir(): File {
    return FileManager.getModuleCacheSubDir(
        SolrozoModule, compressDirName
    ).apply { ensureDirExists() }
}


//</editor-fold>


//<editor-fold desc="转换歌词">
const val transformLyricsDirName = "transform_lyrics"

internal fun Context.getTransformLyricsDir(): File {
    return File(
        getRootDir(), transformLyricsDirName
    ).apply { ensureDirExists() }
}
//</editor-fold>
