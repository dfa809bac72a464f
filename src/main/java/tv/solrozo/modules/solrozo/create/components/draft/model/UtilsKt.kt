/*
 * Converts between the editable draft model (MVDraft, MVUserConfig and related user types) and the
 * flat MVConfig tree, in both directions. Going to MVConfig, toConfig walks every segment, album,
 * overlay and recording, calling updateDataPath on each user file just before its data is read,
 * and copies the song audio through toConfigAudio. Coming back, toDraft rebuilds the user config,
 * maps each file's local path, CDN thumbnail and upload paths into MVDraftFile objects, and writes
 * the lyrics text to disk through toUserAudio. Lyrics therefore travel as a file on the draft side
 * and as inline text on the config side.
 */
package tv.solrozo.modules.solrozo.create.components.draft.model

import java.io.FileNotFoundException
import tv.solrozo.components.ui.Shape
import tv.solrozo.components.utils.UrlUtils
import tv.solrozo.libraries.utils.MD5Utils
import tv.solrozo.libraries.utils.writeText
import tv.solrozo.renderer.base.core.RenderContext

/**
 * Builds the config from a draft. templateConfig must be set, because the `!!` throws a
 * NullPointerException when it is null. Each user file gets updateDataPath before its data is
 * converted, so the config reflects the data as it stands after that call.
 */
fun MVDraft.toConfig(): MVConfig {
    return MVConfig(
        title = userConfig.title,
        subtitle = userConfig.subtitle,
        editor = userConfig.editor,
        free_style = userConfig.freeStyle,
        hide_lyrics = userConfig.hideLyrics,
        hide_header = userConfig.hideHeader,
        is_auto_fill_all = userConfig.isAutoFillAll,
        segments = userConfig.segments.map {
            // A null lyrics line becomes "" and a null start becomes 0. totalSeconds is turned
            // into whole milliseconds by truncation, for example 12.3456 s gives 12345, and null
            // gives 0.
            MVConfigSegment(
                files = it.files.map { file ->
                    file.updateDataPath()
                    file.data.toConfigSegmentFile()
                },
                overlay = it.overlay?.toConfigOverlaySegment(),
                score = it.score,
                recording = it.recording?.also {
                    it.updateDataPath()
                }?.data?.toConfigSegmentFile(),
                is_recording = it.isRecording,
                lyrics = MVConfigLyricsInfo(
                    it.lyricsLineString ?: "",
                    ((it.totalSeconds ?: 0.0) * 1000).toInt(),
                    it.lyricsLineStart ?: 0
                ),
                start = it.start,
                end = it.end,
            )
        },
        album = userConfig.album?.toConfigAlbum(),
        recordings = userConfig.recordings.map {
            // Recordings go through the same update-then-convert order as segment files.
            it.updateDataPath()
            it.data.toConfigRecording()
        },
        audio = songConfig.toConfigAudio(),
        shape = shape.index,
        renderer_version = RenderContext.versionCode,
        template = userConfig.templateConfig!!,
            custom_template = userConfig.customTemplateConfig?.toConfigCustomTemplate(),
            rewritePlan = userConfig.rewritePlan,
        singer = userConfig.singer,
        show_ai_logo = userConfig.show_ai_logo,
        callWord = userConfig.callWord,
        renderState = userConfig.renderState
    )
}

/**
 * Converts each album segment in order. The album's templateConfig is passed through unchanged.
 */
fun MVUserConfigAlbum.toConfigAlbum(): MVConfigAlbum {
    return MVConfigAlbum(
        segments = segments.map {
            it.toConfigAlbumSegment()
        }
    )
}

fun MVUserConfigAlbumSegment.toConfigAlbumSegment(): MVConfigAlbumSegment {
    return MVConfigAlbumSegment(
        files = files.map {
            it.updateDataPath()
            it.data.toConfigSegmentFile()
        },
        templateConfig
    )
}

/**
 * Missing start defaults to 0 and missing end to -1. A null upload path becomes an empty string.
 * The lyrics are read from audio.lyricsSavePath rather than held in memory, which matches
 * toUserAudio writing them there.
 */
fun MVSongConfig.toConfigAudio(): MVConfigAudio {
    return MVConfigAudio(
        audio_path = audio.uploadPath ?: "",
        check_all = isWholeSong,
        duration = audio.duration,
        start = start ?: 0,
        end = end ?: -1,
        tag = audio.tag,
        lyrics = audio.lyricsSavePath.readText(),
        lyrics_type = audio.lyricsType.value,
        cover = audio.cover,
        artist = audio.artist,
        song_name = audio.title,
        pitch = pitch,
        volume = volume,
        import_type = audio.importType.value,
        lyrics_hash = audio.lyricsHash,
        online_data = audio.onlineData?.toConfigAudioOnlineData(),
        modify = audio.modify
    )
}

/**
 * Copies the online-song fields one to one. The song type is stored by its index and read back
 * with MVOnlineSongType.fromIndex.
 */
fun MVOnlineSong.toConfigAudioOnlineData(): MVConfigAudioOnlineData {
    return MVConfigAudioOnlineData(
        song_id = songId,
        song_type = songType.index,
        karaoke = karaoke,
        accompaniment_path = accompanyPath,
        play_volume = playVolume,
        lrc_path = lrcPath,
        krc_path = krcPath,
        hd_path = hdPath,
        hd_accompaniment_path = hdAccompanyPath
    )
}

fun MaterialSceneInfo.toConfigSceneInfo(): MVConfigSceneInfo {
    return MVConfigSceneInfo(
        id = id,
        md5 = md5,
        path = path,
        user_id = user_id,
        logo_path = logo_path,
        compress_path = compress_path
    )
}

/**
 * Turns a picked material into a user file for the given shape. Paths start empty, and the draft
 * file carries the local path, thumbnail, compressed path and the scene's compressed and logo
 * paths.
 */
fun Material.toUserFile(shape: Shape): MVUserFile {
    // without a valid crop rect the file is scaled up slightly
    val scale = if (x >= 0 && y >= 0 && w >= 0 && h >= 0) null else 1.1
    val fileType = when (type) {
        MaterialType.Video -> UserFileType.VIDEO.value
        MaterialType.Photo -> UserFileType.PHOTO.value
    }
    val userFile = MVUserFile(
        data = MVUserConfigSegmentFile(
            path = "",
            compress_path = "",
            logo_path = "",
            type = fileType,
            rotate = rotate,
            start = start,
            end = end,
            duration = duration,
            width = width,
            height = height,
            scene = scene?.toConfigSceneInfo(),
            options = MVUserConfigFileOptionsInfo(
                flip = false,
                scale = scale
            )
        ),
        file = MVDraftFile(path, thumbnail, scene?.compress_path, scene?.logo_path, compressPath),
        false,
        is_face,
        face_type = face_type
    )
    // The crop is applied through setCropRect with the shape, so the rect is tied to that shape.
    // Values are widened to Double and keep the source video size.
    if (x >= 0 && y >= 0 && w >= 0 && h >= 0) {
        userFile.setCropRect(
            shape,
            MVUserConfigRect(
                x = x.toDouble(),
                y = y.toDouble(),
                w = w.toDouble(),
                h = h.toDouble(),
                video_width = videoWidth,
                video_height = videoHeight
            )
        )
    }
    return userFile
}

/**
 * Maps a config recording back to user data. The effect and equalizer chains are converted only
 * when present.
 */
fun MVConfigRecording.toUserRecording(): MVUserConfigRecording {
    return MVUserConfigRecording(
        path = path,
        offset = offset,
        offset_adjustment = offset_adjustment,
        audio_file = audio_file,
        denoise_audio_file = denoise_audio_file,
        denoise = denoise,
        volume = volume,
        earphone = earphone,
        logo_path = logo_path,
        effect = effect?.toUserConfigAudioEffectChain(),
        equalizer = equalizer?.toUserConfigAudioEffectChain(),
    )
}

fun MVUserConfigRect.toConfigRect(): MVConfigRect {
    return MVConfigRect(
        x = x,
        y = y,
        w = w,
        h = h,
        video_height = video_height,
        video_width = video_width
    )
}

/**
 * The three rects are converted one by one and each may be null independently. The scene is passed
 * through as the same object.
 */
fun MVUserConfigSegmentFile.toConfigSegmentFile(): MVConfigSegmentFile {
    return MVConfigSegmentFile(
        path = path,
        type = type,
        compress_path = compress_path,
        rect_h = rect_h?.toConfigRect(),
        rect_s = rect_s?.toConfigRect(),
        rect_v = rect_v?.toConfigRect(),
        rotate = rotate,
        start = start,
        end = end,
        duration = duration,
        width = width,
        height = height,
        scene = scene,
        logo_path = logo_path,
        options = options?.toConfigFileOptionsInfo()
    )
}

/**
 * Overlay files get updateDataPath before conversion, like segment files. The result list is
 * mutable so the overlay can be edited afterwards.
 */
fun MVUserOverlaySegmentConfig.toConfigOverlaySegment(): MVConfigOverlaySegment {
    return MVConfigOverlaySegment(
        files = files.map {
            it.file.updateDataPath()
            it.toConfigOverlaySegmentFile()
        }.toMutableList(),
        template = templateConfig
    )
}

fun MVUserOverlayFile.toConfigOverlaySegmentFile(): MVConfigOverlaySegmentFile {
    return MVConfigOverlaySegmentFile(
        file = file.data.toConfigSegmentFile(),
        alpha = alpha,
    )
}

/**
 * params.map { it } builds a new list with the same elements, so the config does not share the
 * user model's list object.
 */
fun MVUserConfigAudioEffect.toConfigAudioEffect(): MVConfigAudioEffect {
    return MVConfigAudioEffect(
        name = name,
        params = params.map { it },
    )
}

fun MVUserConfigAudioEffectChain.toConfigAudioEffectChain(): MVConfigAudioEffectChain {
    return MVConfigAudioEffectChain(
        id = id,
        effects = effects.map {
            it.toConfigAudioEffect()
        }
    )
}

fun MVUserConfigFileOptionsInfo.toConfigFileOptionsInfo(): MVConfigFileOptionsInfo {
    return MVConfigFileOptionsInfo(
        flip = flip,
        scale = scale
    )
}

/**
 * Rebuilds an editable overlay. Each file is marked with true in MVUserFile, the same flag used
 * for files restored in toUserSegmentConfig.
 */
fun MVConfigOverlaySegment.toUserOverlaySegmentConfig() = MVUserOverlaySegmentConfig(
    files = files.map {
        it.toUserOverlayFile()
    }.toMutableList(),
    templateConfig = template
)

fun MVConfigOverlaySegmentFile.toUserOverlayFile(): MVUserOverlayFile {
    // The logo comes from the file's own logo_path, or from the scene's logo_path when the file's
    // is empty. An empty result becomes null, so uploadLogoPath is null and the thumbnail is ""
    // rather than a CDN URL of an empty path.
    val logoPath = (if (file.logo_path.isEmpty()) {
        file.scene?.logo_path
    } else {
        file.logo_path
    })?.takeIf {
        it.isNotEmpty()
    }
    return MVUserOverlayFile(
        file = MVUserFile(
            data = file.toUserSegmentFile(),
            file = MVDraftFile(
                file.localPath.absolutePath,
                logoPath?.let { UrlUtils.toCdnUrl(it) } ?: "",
                uploadPath = file.compress_path,
                uploadLogoPath = logoPath
            ),
            true
        ),
        alpha = alpha
    )
}

fun MVUserConfigCustomText.toConfigCustomText(): MVConfigCustomText {
    return MVConfigCustomText(
        font = font,
        text_color = text_color,
        border_color = border_color,
        size_ratio = size_ratio,
        speed_ratio = speed_ratio,
        text_mask = text_mask,
    )
}

/**
 * Field-for-field mirror of toConfigCustomText. Both sides must be updated together when a text
 * style field is added.
 */
fun MVConfigCustomText.toUserCustomText(): MVUserConfigCustomText {
    return MVUserConfigCustomText(
        font = font,
        text_color = text_color,
        border_color = border_color,
        size_ratio = size_ratio,
        speed_ratio = speed_ratio,
        text_mask = text_mask,
    )
}

fun MVConfigCustomTextTemplateText.toUserCustomTextTemplateText(): MVUserConfigCustomTextTemplateText {
    // The user text template is built empty and then filled, so each entry that is null in the
    // config stays unset.
    return MVUserConfigCustomTextTemplateText().also {
        it.title = title?.toUserCustomText()
        it.subtitle = subtitle?.toUserCustomText()
        it.editor = editor?.toUserCustomText()
        it.lyrics = lyrics?.toUserCustomText()
    }
}

fun MVConfigCustomTextTemplate.toUserCustomTextTemplate(): MVUserConfigCustomTextTemplate {
    return MVUserConfigCustomTextTemplate(
        lyrics = lyrics,
        header = header,
        text = text?.toUserCustomTextTemplateText()
    )
}

fun MVUserConfigCustomTextTemplateText.toConfigCustomTextTemplateText(): MVConfigCustomTextTemplateText {
    return MVConfigCustomTextTemplateText(
        title = title?.toConfigCustomText(),
        subtitle = subtitle?.toConfigCustomText(),
        editor = editor?.toConfigCustomText(),
        lyrics = lyrics?.toConfigCustomText()
    )
}

fun MVUserConfigCustomTextTemplate.toConfigCustomTextTemplate(): MVConfigCustomTextTemplate {
    return MVConfigCustomTextTemplate(
        lyrics = lyrics,
        header = header,
        text = text?.toConfigCustomTextTemplateText()
    )
}

/**
 * Only the text part is converted. The video value is shared as is.
 */
fun MVConfigCustomTemplate.toUserConfigCustomTemplate(): MVUserConfigCustomTemplate {
    return MVUserConfigCustomTemplate(
        video = video,
        text = text?.toUserCustomTextTemplate()
    )
}

fun MVUserConfigCustomTemplate.toConfigCustomTemplate(): MVConfigCustomTemplate {
    return MVConfigCustomTemplate(
        video = video,
        text = text?.toConfigCustomTextTemplate()
    )
}

/**
 * Rebuilds an editable draft from a config. autoMapFile and fillVideo decide which files each
 * segment keeps and whether overlays survive. The album is always cleared. A null show_ai_logo is
 * treated as true, and only an explicit false hides the logo.
 */
@Throws(FileNotFoundException::class)
fun MVConfig.toDraft(
    autoMapFile: Boolean,
    fillVideo: Boolean
): MVDraft {
    val userConfig = MVUserConfig()
    userConfig.title = title ?: ""
    userConfig.subtitle = subtitle ?: ""
    userConfig.editor = editor ?: ""
    userConfig.freeStyle = free_style
    userConfig.segments = segments.map {
        it.toUserSegmentConfig(autoMapFile, fillVideo)
    }.toMutableList()
    userConfig.recordings = recordings.map {
        it.toUserRecordingFile()
    }.toMutableList()
    userConfig.templateConfig = template
    userConfig.customTemplateConfig = custom_template?.toUserConfigCustomTemplate()
    userConfig.hideHeader = hide_header
    userConfig.hideLyrics = hide_lyrics
    userConfig.isAutoFillAll = is_auto_fill_all
    userConfig.album = null
    userConfig.rewritePlan = rewritePlan
    userConfig.singer = singer
    userConfig.callWord = callWord
    userConfig.show_ai_logo = show_ai_logo != false
    userConfig.renderState = renderState
    // A non-null rewritePlan is passed as albumModel, which makes toUserAudio mark the audio as
    // modified.
    return MVDraft(
        songConfig = audio.toSongConfig(rewritePlan != null),
        userConfig = userConfig,
        shape = Shape.fromIndex(shape)
    ).also {
        // The draft title falls back to the song title when the user title is empty. Because title
        // was defaulted to "" above, a null config title also ends up using the song title.
        if (it.userConfig.title.isEmpty()) {
            it.title = it.songConfig.audio.title
        } else {
            it.title = it.userConfig.title
        }
    }
}

/**
 * Files are kept only when shouldContain accepts them for the two flags. The recording uses the
 * same logo fallback and MVDraftFile layout as segment files. Without a scene, is_face is false
 * and face_type is -1.
 */
fun MVConfigSegment.toUserSegmentConfig(
    autoMapFile: Boolean,
    fillVideo: Boolean
): MVUserSegmentConfig {
    return MVUserSegmentConfig(
        files = files.filter {
            it.shouldContain(autoMapFile, fillVideo)
        }.map { file ->
            val logoPath = (if (file.logo_path.isEmpty()) {
                file.scene?.logo_path
            } else {
                file.logo_path
            })?.takeIf {
                it.isNotEmpty()
            }
            MVUserFile(
                data = file.toUserSegmentFile(),
                file = MVDraftFile(
                    file.localPath.absolutePath,
                    logoPath?.let { UrlUtils.toCdnUrl(it) } ?: "",
                    uploadPath = file.compress_path,
                    uploadLogoPath = logoPath
                ),
                true,
                file.scene?.is_face == true,
                face_type = file.scene?.face_type ?: -1
            )
        }.toMutableList(),
        score = score,
        recording = recording?.let { file ->
            val logoPath = (if (file.logo_path.isEmpty()) {
                file.scene?.logo_path
            } else {
                file.logo_path
            })?.takeIf {
                it.isNotEmpty()
            }
            MVUserFile(
                data = file.toUserSegmentFile(),
                file = MVDraftFile(
                    file.localPath.absolutePath,
                    logoPath?.let { UrlUtils.toCdnUrl(it) } ?: "",
                    uploadPath = file.compress_path,
                    uploadLogoPath = logoPath
                ),
                true,
                file.scene?.is_face == true,
                face_type = file.scene?.face_type ?: -1
            )
        },
        isRecording = is_recording,
        overlay = if (autoMapFile && fillVideo) overlay?.toUserOverlaySegmentConfig() else null,
        start = start,
        end = end
    )
}

/**
 * Builds a song config around toUserAudio. The two nulls and the false are positional defaults of
 * MVSongConfig, and start, end, volume and pitch are copied unchanged.
 */
@Throws(FileNotFoundException::class)
fun MVConfigAudio.toSongConfig(
    albumModel: Boolean = false,
): MVSongConfig {
    return MVSongConfig(
        toUserAudio(albumModel),
        false,
        null,
        null,
        isWholeSong = check_all,
        start = start,
        end = end,
        volume = volume,
        pitch = pitch,
    )
}

/**
 * Restores the audio. The playable URL is the CDN form of audio_path, while audio_path itself is
 * kept as uploadPath and hashed with MD5 into urlHash. modify is true when the config says so or
 * when force is set, for example modify = null with force = true gives true.
 */
@Throws(FileNotFoundException::class)
fun MVConfigAudio.toUserAudio(force: Boolean): MVAudio {
    return MVAudio(
        UrlUtils.toCdnUrl(audio_path),
        cover = cover,
        title = song_name,
        artist = artist,
        duration = duration,
        importType = ImportType.fromValue(import_type),
        tag = tag,
        lyricsType = when (lyrics_type) {
            LyricsType.Krc.value -> LyricsType.Krc
            LyricsType.Lrc.value -> LyricsType.Lrc
            LyricsType.Json.value -> LyricsType.Json
            else -> LyricsType.Lrc
        },
        uploadPath = audio_path,
        lyricsHash = lyrics_hash,
        onlineData = online_data?.toOnlineSong(),
        urlHash = MD5Utils.md5OfString(audio_path),
        modify = (modify == true || force)
    ).also {
        // Writing the lyrics text to lyricsSavePath is a side effect of conversion, and
        // toConfigAudio later reads the lyrics back from this path.
        lyrics.writeText(it.lyricsSavePath)
    }
}

/**
 * A null compress_path becomes "", matching the empty-string paths used for new files in
 * toUserFile.
 */
fun MVConfigSegmentFile.toUserSegmentFile(): MVUserConfigSegmentFile {
    return MVUserConfigSegmentFile(
        path = path,
        type = type,
        compress_path = compress_path ?: "",
        rect_h = rect_h?.toUserRect(),
        rect_s = rect_s?.toUserRect(),
        rect_v = rect_v?.toUserRect(),
        rotate = rotate,
        start = start,
        end = end,
        duration = duration,
        width = width,
        height = height,
        scene = scene,
        logo_path = logo_path,
        options = options?.toUserFileOptionsInfo()
    )
}

/**
 * A null accompaniment path becomes "". The other paths are copied as they are.
 */
fun MVConfigAudioOnlineData.toOnlineSong(): MVOnlineSong {
    return MVOnlineSong(
        songId = song_id,
        songType = MVOnlineSongType.fromIndex(song_type),
        karaoke = karaoke,
        krcPath = krc_path,
        accompanyPath = accompaniment_path ?: "",
        lrcPath = lrc_path,
        hdAccompanyPath = hd_accompaniment_path,
        hdPath = hd_path,
        playVolume = play_volume,
    )
}

fun MVConfigAudioEffect.toUserConfigAudioEffect(): MVUserConfigAudioEffect {
    return MVUserConfigAudioEffect(
        name = name,
        params = params
    )
}

/**
 * Converts each effect in order, so the order of the chain is preserved.
 */
fun MVConfigAudioEffectChain.toUserConfigAudioEffectChain(): MVUserConfigAudioEffectChain {
    return MVUserConfigAudioEffectChain(
        id = id,
        effects = effects.map {
            it.toUserConfigAudioEffect()
        }
    )
}

fun MVConfigRect.toUserRect(): MVUserConfigRect {
    return MVUserConfigRect(
        x = x,
        y = y,
        w = w,
        h = h,
        video_height = video_height,
        video_width = video_width
    )
}

fun MVConfigFileOptionsInfo.toUserFileOptionsInfo(): MVUserConfigFileOptionsInfo {
    return MVUserConfigFileOptionsInfo(
        flip = flip,
        scale = scale
    )
}

/**
 * Inverse of toUserRecording. Both must list the same fields so a recording survives a round trip.
 */
fun MVUserConfigRecording.toConfigRecording(): MVConfigRecording {
    return MVConfigRecording(
        path = path,
        offset = offset,
        offset_adjustment = offset_adjustment,
        audio_file = audio_file,
        denoise_audio_file = denoise_audio_file,
        denoise = denoise,
        volume = volume,
        earphone = earphone,
        logo_path = logo_path,
        effect = effect?.toConfigAudioEffectChain(),
        equalizer = equalizer?.toConfigAudioEffectChain()
    )
}

/**
 * A recording becomes three draft files: the recording itself with a CDN thumbnail of logo_path,
 * the audio file resolved to a local path, and the denoised audio file only when one exists. Each
 * of them keeps its config path as the upload path.
 */
fun MVConfigRecording.toUserRecordingFile(): MVUserRecordingFile {
    return MVUserRecordingFile(
        data = toUserRecording(),
        file = MVDraftFile(
            localPath.absolutePath,
            UrlUtils.toCdnUrl(logo_path),
            uploadPath = path,
            uploadLogoPath = logo_path
        ),
        MVDraftFile(
            audio_file.resolveFile().absolutePath,
            uploadPath = audio_file.path,
        ),
        denoise_audio_file?.let {
            MVDraftFile(
                it.resolveFile().absolutePath,
                uploadPath = it.path,
            )
        },
    )
}

/**
 * Produces the same result as toUserConfigCustomTemplate: video is copied and text is converted
 * when present.
 */
fun MVConfigCustomTemplate.toUserCustomTemplate(): MVUserConfigCustomTemplate {
    return MVUserConfigCustomTemplate(
        video = video,
        text = text?.toUserCustomTextTemplate()
    )
}
