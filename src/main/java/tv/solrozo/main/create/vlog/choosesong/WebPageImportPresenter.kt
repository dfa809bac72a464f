/*
 * Turns a link copied to the clipboard into a video work. parseUrl reads the clipboard, picks a
 * parser with checkUrlType, and stores the parsed object on the view model. For image-text pages,
 * importImageText pulls the article JSON out of the page's script tags, and the JSON helpers split
 * it into ScriptSnippet pages. download() later takes the stored object and builds the work. It
 * fetches every material and the audio, makes thumbnails through suspend bridges over MediaManager
 * callbacks, and delivers a VLogWork that has a default header, tail and 16:9 shape. Parsing and
 * downloading both run off the main thread, and results come back through Result callbacks.
 */
package tv.solrozo.main.create.vlog.choosesong

import android.content.Context

import java.io.File
import java.net.URL

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlin.math.roundToLong

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONArray
import org.json.JSONObject
import org.jsoup.Jsoup

import tv.solrozo.base.BasePresenter
import tv.solrozo.base.DefaultBusinessException
import tv.solrozo.base.NoneArguments
import tv.solrozo.base.Result
import tv.solrozo.mail.utils.getClipboardText
import tv.solrozo.main.base.component.ConfigManager
import tv.solrozo.main.base.component.UrlManager
import tv.solrozo.main.create.model.Shape
import tv.solrozo.main.create.model.UserFileType
import tv.solrozo.main.create.vlog.model.VLogHeaderConfig
import tv.solrozo.main.create.vlog.model.VLogTailConfig
import tv.solrozo.main.create.vlog.model.VLogTailStaff
import tv.solrozo.main.create.vlog.model.VLogTailTitle
import tv.solrozo.main.create.vlog.model.VLogUserConfig
import tv.solrozo.main.create.vlog.model.VLogUserConfigAudio
import tv.solrozo.main.create.vlog.model.VLogUserFile
import tv.solrozo.main.create.vlog.model.VLogUserSegmentConfig
import tv.solrozo.main.create.vlog.model.VLogWork
import tv.solrozo.main.io.BitmapUtils
import tv.solrozo.main.io.FileManager
import tv.solrozo.main.io.MediaAudioInfo
import tv.solrozo.main.io.MediaManager
import tv.solrozo.main.io.MediaVideoInfo
import tv.solrozo.network.NetworkManager
import tv.solrozo.renderer.library.video.AudioDecoder
import tv.solrozo.utils.MD5Utils

/**
 * Holds no parse results in its own fields; the parsed objects live on viewModel as meiPianObject
 * and meiPianShortObject, and download() reads them back from there.
 */
class WebPageImportPresenter : BasePresenter<NoneArguments, WebPageImportViewModel>() {
    /**
     * These three markers are the only values findHeadType returns, and jsonArrayParserSnippets
     * matches on them to choose a parser.
     */
    private val TYPE_HEAD_TEXT = "head_text"
    private val TYPE_HEAD_RESOURCE="head_resource"
    private val TYPE_EMPTY="empty"
    /**
     * URLs containing the checked host substring return ShotContent when they also contain the
     * raise path, otherwise ImageText; every other URL returns null, which makes parseUrl stop
     * without doing anything.
     */
    fun checkUrlType(url: String): WebPageImportUrlType? {
        if (url.contains("www.meipian")) {
            if (url.contains("www.meipian.cn/raise")) {//出镜
                return WebPageImportUrlType.ShotContent
            } else {
                return WebPageImportUrlType.ImageText
            }
        }
        return null
    }

    /**
     * Does nothing when the clipboard is empty, when its text equals the URL of either object
     * already parsed, or when checkUrlType does not recognise it; otherwise it shows a loading
     * view and starts the matching parser.
     */
    fun parseUrl(context: Context) {
        val url = getClipboardText(context)
        if (url.isEmpty()) {
            return
        }
        //如果保存的链接相同 ，解析过
        if (url == viewModel.meiPianObject?.url || url == viewModel.meiPianShortObject?.url) {
            return
        }
        val type = checkUrlType(url) ?: return
        when (type) {
            //图文解析
            WebPageImportUrlType.ImageText -> {
                showLoadingView()
                // The callback is invoked on importImageText's worker thread, so the hide, store
                // and postValue steps are wrapped in runOnUiThread; any parse error from
                // result.get() is shown as a toast instead.
                importImageText(url, callback = { result ->
                    runOnUiThread {
                        hideLoadingView()
                        try {
                            val meipian = result.get()
                            viewModel.meiPianObject = meipian
                            viewModel.meiPianInfo.postValue(meipian.createMeiPianInfo())
                        } catch (e: Throwable) {
                            toast(e)
                        }
                    }
                })
            }
            //出镜解析
            WebPageImportUrlType.ShotContent -> {
                showLoadingView()
                // The shot-content result is handled the same way as image text, but it is stored
                // in meiPianShortObject; both objects feed the same meiPianInfo live data.
                MeiPianShortContentParser(requireContext(), url, callback = { result ->
                    runOnUiThread {
                        hideLoadingView()
                        try {
                            val meipianShort = result.get()
                            viewModel.meiPianShortObject = meipianShort
                            viewModel.meiPianInfo.postValue(meipianShort.createMeiPianInfo())
                        } catch (e: Throwable) {
                            toast(e)
                        }
                    }
                }).parser()
            }
        }
    }

    /**
     * Runs on a plain new Thread, so callback is invoked on that thread with either the parsed
     * MeiPianObject or the exception. Any missing script, key or JSON error ends in the catch
     * below.
     */
    fun importImageText(url: String, callback: (Result<MeiPianObject, Throwable>) -> Unit) {
        Thread {
            try {
                // The second argument is the Jsoup timeout in milliseconds, so a page that does
                // not answer within 2 seconds fails the import.
                val doc = Jsoup.parse(URL(url), 2000)
                val scripts = doc.select("script")
                var scriptContent: String? = null
                // Only the first script whose data contains the marker is used; if no script has
                // it, scriptContent stays null and the !! below throws into the catch.
                for (script in scripts) {
                    val content = script.data()
                    if (content.contains("ARTICLE_DETAIL")) {
                        scriptContent = script.data()
                        break
                    }
                }
                // Splits the script at each variable declaration, for example "var a = {...};var b
                // = 1;" becomes "", "{...};" and "1;", leaving each assigned value as its own
                // part.
                val pattern = "var+(\\s)?+\\w+(\\s)?+=+(\\s)?"
                val regex = Regex(pattern)
                val parts = scriptContent!!.split(regex)
                var meipianContent: String? = null
                for (part in parts) {
                    if (part.contains("article")) {
                        meipianContent = part
                        break
                    }
                }
                // Cuts the part at its last semicolon so only the object literal remains, e.g.
                // "{\"article\":{}};" becomes "{\"article\":{}}" before JSONObject parses it.
                val endIndex = meipianContent!!.lastIndexOf(';')
                meipianContent = meipianContent.substring(0, endIndex)
                val jsonObject = JSONObject(meipianContent)
                val article = jsonObject.getJSONObject("article")
                val author = jsonObject.getJSONObject("author")
                val text = article.getJSONObject("content").getJSONArray("content")
                val scripts1 = jsonArrayParserSnippets(text)
                // Removes HTML tags from each snippet's text, so "<b>Hi</b> there" becomes "Hi
                // there".
                for (script in scripts1) {
                    script.des = Regex("<([^>]*)>").replace(script.des, "")
                }
                // Titles are cleared for every snippet; only the description text and the
                // materials carry over into the work.
                for (snippet in scripts1) {
                    snippet.title = ""
                }
                // getMusic may make a blocking HTTP call, which is acceptable here only because
                // this runs on the worker thread.
                val music = getMusic(jsonObject)
                val author_name = author.optString("nickname")
                val title = article.optString("title")
                val meipian =
                    MeiPianObject(scripts1, music, title, author_name, url = url)
                callback(Result(meipian))
            } catch (e: Exception) {
                callback(Result(e))
            }
        }.start()
    }

    /**
     * Looks at the items in order and returns at the first one that has text or media. Text is
     * checked first, so an item with both counts as a text head. An empty array, or one with no
     * such item, gives TYPE_EMPTY.
     */
    private fun findHeadType(data: JSONArray): String {
        for (i in 0 until data.length()) {
            val currentItem = data.getJSONObject(i)
            //判断头部是图片还是文字
            if (currentItem.has("text")) {
                return TYPE_HEAD_TEXT
            }
            if (currentItem.has("img_url") || currentItem.has("video_url")) {
                return TYPE_HEAD_RESOURCE
            }
        }
        return TYPE_EMPTY
    }

    /**
     * Flattens the items into nodes. An item with several keys adds them in text, image, video
     * order, and an item with none of them adds nothing.
     */
    private fun getNodes(data: JSONArray): java.util.ArrayList<Node> {
        val nodes: java.util.ArrayList<Node> = arrayListOf()
        for (i in 0 until data.length()) {
            val value = data.getJSONObject(i)
            if (value.has("text")) {
                val text = value.getString("text")
                nodes.add(Text(text))
            }
            if (value.has("img_url")) {
                val imgUrl = value.getString("img_url")
                nodes.add(Image(imgUrl))
            }
            if (value.has("video_url")) {
                val imgUrl = value.getString("video_url")
                nodes.add(Video(imgUrl))
            }
        }
        return nodes
    }

    /**
     * Node type 1 becomes a photo material and 2 a video material; any other type throws, which
     * aborts the whole import through importImageText's catch.
     */
    private fun getMaterial(node: Node): MeipianMaterial {
        val type = when (node.type) {
            1 -> UserFileType.PHOTO
            2 -> UserFileType.VIDEO
            else -> throw Exception("解析错误")
        }
        return MeipianMaterial(type = type, path = node.value, "")
    }

    /**
     * Opens with a snippet holding the first node's text. Later text is appended to the last
     * snippet, and resources are attached to it. A new snippet starts only where text follows a
     * resource. For example, nodes text a, text b, image, text c, video give snippet 1 with "ab"
     * and the image, and snippet 2 with "c" and the video.
     */
    private fun parserStartWithText(text: JSONArray): java.util.ArrayList<ScriptSnippet> {
        val nodes: java.util.ArrayList<Node> = getNodes(text)
        val scripts: java.util.ArrayList<ScriptSnippet> = arrayListOf()
        scripts.add(ScriptSnippet(title = "", des = nodes[0].value))
        for (i in 1 until nodes.size) {
            val before = nodes[i - 1]
            val current = nodes[i]
            //上个是资源，现在是文本，则需要新增页签
            if (current.bigType == 0 && before.bigType == 1) {
                scripts.add(ScriptSnippet(title = "", des = ""))
            }
            when (current.bigType) {
                0 -> scripts.last().des += current.value
                1 -> scripts.last().materials.add(getMaterial(current))
            }
        }
        return scripts
    }

    /**
     * Same grouping as parserStartWithText, except the first snippet has empty text and starts
     * with the first node's material. Any text that follows a run of resources opens the next
     * snippet.
     */
    private fun parserStartWithResource(text: JSONArray): java.util.ArrayList<ScriptSnippet> {
        val nodes: java.util.ArrayList<Node> = getNodes(text)
        val scripts: java.util.ArrayList<ScriptSnippet> = arrayListOf()
        val headSnippet=ScriptSnippet(title = "", des = "")
        headSnippet.materials.add(getMaterial(nodes[0]))
        scripts.add(headSnippet)
        for (i in 1 until nodes.size) {
            val before = nodes[i - 1]
            val current = nodes[i]
            //上个是资源，现在是文本，则需要新增页签
            if (current.bigType == 0 && before.bigType == 1) {
                scripts.add(ScriptSnippet(title = "", des = ""))
            }
            when (current.bigType) {
                0 -> scripts.last().des += current.value
                1 -> scripts.last().materials.add(getMaterial(current))
            }
        }
        return scripts
    }

    //解析为 页的数据结构
    private fun jsonArrayParserSnippets(text: JSONArray): java.util.ArrayList<ScriptSnippet> {
        //获取文本资源类型
        val type: String = findHeadType(text)
        val scripts: java.util.ArrayList<ScriptSnippet> = arrayListOf()
        // TYPE_EMPTY and the else branch both return the empty list, so a page without text or
        // media gives a MeiPianObject with no scripts.
        when (type) {
            //头文本
            TYPE_HEAD_TEXT -> {
                return parserStartWithText(text)
            }
            //头资源
            TYPE_HEAD_RESOURCE -> {
               return parserStartWithResource(text)
            }
            TYPE_EMPTY->{
                //无资源可解析
                return scripts
            }
            else -> {}
        }
        return scripts
    }

    /**
     * Never throws: any failure, including a missing key or a network error, ends in a disabled
     * MeiPianMusic.
     */
    private fun getMusic(data: JSONObject): MeiPianMusic {
        try {
            val article = data.getJSONObject("article")
            // optInt gives 0 when music_id is absent, so a missing id is handled the same as an id
            // of 0 and leads to the article's own music_url.
            val music_id = article.getJSONObject("ext").optInt("music_id")
            //如果是配置的音乐
            if (music_id == 0) {
                //自己设置的音乐
                val music_url = article.getString("music_url")
                // Only a music_url beginning with "http" is kept and enabled; any other value
                // disables music.
                if (music_url.startsWith("http")) {
                    return MeiPianMusic(music_url, "", "", true)
                } else {
                    return MeiPianMusic(enable = false)
                }
            }
            // For a configured id, the service is asked for the track's URL by a JSON body such as
            // {"music_id":12}.
            val JSON = "application/json".toMediaType()
            val body = """{"music_id":$music_id}""".toRequestBody(JSON)
            val request = Request.Builder()
                .url("https://child.meipian.cn/article/article-mobile/service/article/musicInfo").method(
                    "POST",
                    body
                ).build()
            val client = OkHttpClient()
            // execute() blocks until the response arrives, so this must not be called on the main
            // thread.
            val responseBody = client.newCall(request).execute().body
            val responseString = responseBody!!.string()
            val jsonObj = JSONObject(responseString)
            val data_json = jsonObj.getJSONObject("data")
            val music_url = data_json.optString("url")
            // A blank URL in the response disables music. Otherwise the name and description come
            // from the article, not from the response.
            if (music_url.trim().isNotEmpty()) {
                val music_name = article.optString("music_name")
                val music_desc = article.optString("music_desc")
                return MeiPianMusic(music_url = music_url, music_name, music_desc, true)
            } else {
                return MeiPianMusic(enable = false)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return MeiPianMusic(enable = false)
        }
    }

    /**
     * Mutates the object in place, replacing each snippet's materials with a new list that leaves
     * out paths ending in ".gif"; the check is case-sensitive.
     */
    fun filterGif(meipian: MeiPianObject) {
        for (snippet in meipian.scripts) {
            val array = ArrayList<MeipianMaterial>()
            for (material in snippet.materials) {
                if (material.path.endsWith(".gif")) {
                    continue
                }
                array.add(material)
            }
            snippet.materials = array
        }
    }

    /**
     * Wraps the callback-based thumbnail call in a coroutine. The coroutine resumes with Unit on
     * success, or rethrows the error from result.get() to the caller, which ends in the download's
     * catch.
     */
    suspend fun getPhotoThumbail(path: String, thumbnail: File) =
        suspendCoroutine<Unit> { continuation ->
            MediaManager.updatePhotoThumbnail(
                path,thumbnail,
                callback = { result ->
                    try {
                        result.get()
                        continuation.resume(Unit)
                    } catch (e: Throwable) {
                        continuation.resumeWithException(e)
                    }
                }
            )
        }

    /**
     * Same bridge as getPhotoThumbail, but it resumes with the MediaVideoInfo, whose width, height
     * and duration fill the video's VLogUserFile.
     */
    suspend fun getVideoInfo(path: String, thumbnail: File) =
        suspendCoroutine<MediaVideoInfo> { continuation ->
            MediaManager.updateVideoThumbnail(
                path, thumbnail,
                callback = { result ->
                    try {
                        val videoInfo = result.get()
                        continuation.resume(videoInfo)
                    } catch (e: Throwable) {
                        continuation.resumeWithException(e)
                    }
                }
            )
        }

    //下载图文素材与音频，并生成作品
    fun downloadImageText(obj: MeiPianObject, callback: (Result<VLogWork, Throwable>) -> Unit) {
        // Builds one segment for each snippet, in order, downloading each distinct material path
        // once. After that it fetches the audio and assembles the work. Any thrown error, or a
        // recorded download error, is delivered through callback as a failed Result.
        GlobalScope.launch {
            try {
                //过滤 gif
                filterGif(obj)
                val segmentconfigs: ArrayList<VLogUserSegmentConfig> = ArrayList()
               //专门收集协程任务,全部完成再返回
                val jobs=ArrayList<Job>()
                //已添加下载任务的素材地址，用于去重
                val repeatCache=HashSet<String>()
                // Set by a failing download job and checked only after all jobs have been joined,
                // so one failed download fails the whole work.
                var segmentError:Throwable?=null
                obj.scripts.forEach {
                    val segment = VLogUserSegmentConfig()
                    segment.title = it.title
                    segment.text = it.des
                    it.materials.forEach { material ->
                        //先下载资源
                        val resourceFile= FileManager.getSceneCachePathWithUrl(material.path)
                        //缩略图
                        val thumbnailFile=FileManager.getMediaThumbnailCacheFile(resourceFile.name+"_thumbnail")
                        // The paths and thumbnail file are computed for every material, so a
                        // repeated path still adds its own VLogUserFile to the segment, even
                        // though it is downloaded once.
                        when (material.type) {
                            UserFileType.PHOTO -> {
                                //获取文件下载路径,任务未重复再添加任务
                                if(!repeatCache.contains(material.path)){
                                    repeatCache.add(material.path)
                                    // Each download runs in its own IO scope. A failure is
                                    // recorded instead of thrown. If several fail, the last
                                    // recorded error is the one kept.
                                    jobs.add(CoroutineScope(Dispatchers.IO).launch {
                                        //添加下载任务
                                        try {
                                            NetworkManager.download(material.path,resourceFile)
                                        }catch (e:Throwable){
                                            e.printStackTrace()
                                            segmentError=e
                                        }
                                    })
                                    // Joining at once means the file exists before the thumbnail
                                    // and size are read below, and the downloads run one after
                                    // another.
                                    jobs.last().join()
                                }
                                //这个方法已经生成处理好的缩略图了,如果缩略图已经生成，则被忽略
                                getPhotoThumbail(resourceFile.absolutePath,thumbnailFile)
                                // The width and height come from the downloaded file, and photos
                                // get a duration of 0.0.
                                val photoSize = BitmapUtils.readPhotoSize(resourceFile.absolutePath)
                                val file = VLogUserFile(
                                    path=resourceFile.absolutePath,
                                    thumbnailPath = thumbnailFile.absolutePath,
                                    width = photoSize.width,
                                    height = photoSize.height,
                                    type = material.type,
                                    duration = 0.0
                                )
                                segment.files.add(file)
                            }
                            UserFileType.VIDEO -> {
                                if(!repeatCache.contains(material.path)){
                                    repeatCache.add(material.path)
                                    jobs.add(CoroutineScope(Dispatchers.IO).launch {
                                        //添加下载任务
                                        try {
                                            NetworkManager.download(material.path,resourceFile)
                                        }catch (e:Throwable){
                                            e.printStackTrace()
                                            segmentError=e
                                        }
                                    })
                                    jobs.last().join()
                                }
                                //生成视频缩略图，及视频的长宽
                                val videoInfo= getVideoInfo(resourceFile.absolutePath,thumbnailFile)
                              // The video duration is divided by 1000, so 5300 becomes 5.3.
                              val file=  VLogUserFile(
                                    path=resourceFile.absolutePath,
                                  thumbnailPath=thumbnailFile.absolutePath,
                                  width = videoInfo.width,
                                  height = videoInfo.height,
                                  type = material.type,
                                  duration = videoInfo.duration.toDouble()/1000
                              )
                                segment.files.add(file)
                            }
                        }
                    }
                    // Segments are added in snippet order, even when a snippet has no materials.
                    segmentconfigs.add(segment)
                }
                //等待全部任务完成
                jobs.forEach {
                    // Waits for every job before the error check, so segmentError holds whatever
                    // the jobs recorded.
                    it.join()
                }
                //如果有错抛出异常
                if(segmentError!=null){
                    throw segmentError!!
                }
                val cdnMusicUrl = obj.music.music_url
                //匹配音频信息
                val musicFile: File
                // An empty music URL, including the one from a disabled MeiPianMusic, falls back
                // to the configured default audio.
                val baseUrl =
                    if (cdnMusicUrl.isEmpty()) ConfigManager.config.default_audio else cdnMusicUrl
                val audioPath = URL(UrlManager.getCDNUrl(baseUrl)).path
                // The local file name is the MD5 of the CDN URL's path, so the same track always
                // maps to the same local file.
                musicFile = FileManager.getAudioPath(MD5Utils.getMD5String(audioPath))
                //下载音频资源
                NetworkManager.download(baseUrl, musicFile)
                // Reads the duration from the downloaded file. It is in milliseconds, as
                // readAudioInfo computes it, and toInt() truncates it for the config.
                val audioInfo: MediaAudioInfo = readAudioInfo(musicFile)
                val audioConfig=VLogUserConfigAudio(
                    musicPath = musicFile.absolutePath,
                    duration = audioInfo.duration.toInt(),
                    musicName = obj.music.music_name,
                    musicDesc =obj.music.music_desc,
                    audioType = ""
                )
                //默认的片尾
                val tail = VLogTailConfig(
                    staffs = arrayListOf(
                        VLogTailStaff(VLogTailTitle.Director.title, obj.authorNickname),
                        VLogTailStaff(VLogTailTitle.Starring.title, obj.authorNickname)
                    ))
                //默认的头部配置
                val header = VLogHeaderConfig(
                    title = obj.title,
                    "",
                    header = segmentconfigs.removeFirst()
                )
                // removeFirst has already moved the first segment into the header, so segments
                // holds the rest: 3 snippets give a header and 2 segments. With no snippets,
                // removeFirst throws NoSuchElementException and the catch reports it.
                val userConfig = VLogUserConfig(
                    segments = segmentconfigs,
                    header = header,
                    tail = tail
                )
                userConfig.audio=audioConfig
                val work = VLogWork()
                work.userConfig = userConfig
                // Every imported work gets the 16:9 shape, whatever the sizes of its photos and
                // videos.
                work.shape = Shape.R16_9
                callback(Result(result = work))
            } catch (e: Throwable) {
                // Catches Throwable, so the download errors rethrown above and failures in the
                // thumbnail bridges both reach the caller as a failed Result.
                callback(Result(error = e))
            }
        }
    }

//将出镜文件转换为作品
    fun downloadShotConent(obj: MeiPianShortObject, callback:(Result<VLogWork,Throwable>)->Unit){
        // Builds a single segment from the topic, content and all materials, and uses it as the
        // header. Materials are downloaded and given thumbnails the same way as in
        // downloadImageText.
        GlobalScope.launch {
            try {
                val segment = VLogUserSegmentConfig()
                segment.title = obj.topic
                segment.text = obj.content
                //已添加下载任务的素材地址，用于去重
                val repeatCache=HashSet<String>()
                //所有任务集合
                val jobs=ArrayList<Job>()
                var segmentError:Throwable?=null
                // Any material type other than PHOTO or VIDEO matches no branch and is left out
                // without an error.
                obj.material.forEach {

                        //先下载资源
                        val resourceFile= FileManager.getSceneCachePathWithUrl(it.path)
                        //缩略图
                        val thumbnailFile=FileManager.getMediaThumbnailCacheFile(resourceFile.name+"_thumbnail")
                        when (it.type) {
                            UserFileType.PHOTO -> {
                                //获取文件下载路径,任务未重复再添加任务
                                if(!repeatCache.contains(it.path)){
                                    repeatCache.add(it.path)
                                    jobs.add(CoroutineScope(Dispatchers.IO).launch {
                                        //添加下载任务
                                        try {
                                            NetworkManager.download(it.path,resourceFile)
                                        }catch (e:Throwable){
                                            e.printStackTrace()
                                            segmentError=e
                                        }
                                    })
                                    // As in the image-text path, the job is joined at once, so the
                                    // file is on disk before getPhotoThumbail reads it.
                                    jobs.last().join()
                                }
                                //这个方法已经生成处理好的缩略图了,如果缩略图已经生成，则被忽略
                                getPhotoThumbail(resourceFile.absolutePath,thumbnailFile)
                                val photoSize = BitmapUtils.readPhotoSize(resourceFile.absolutePath)
                                val file = VLogUserFile(
                                    path=resourceFile.absolutePath,
                                    thumbnailPath = thumbnailFile.absolutePath,
                                    width = photoSize.width,
                                    height = photoSize.height,
                                    type = it.type,
                                    duration = 0.0
                                )
                                segment.files.add(file)
                            }
                            UserFileType.VIDEO -> {
                                if(!repeatCache.contains(it.path)){
                                    repeatCache.add(it.path)
                                    jobs.add(CoroutineScope(Dispatchers.IO).launch {
                                        //添加下载任务
                                        try {
                                            NetworkManager.download(it.path,resourceFile)
                                        }catch (e:Throwable){
                                            e.printStackTrace()
                                            segmentError=e
                                        }
                                    })
                                    jobs.last().join()
                                }
                                //生成视频缩略图，及视频的长宽
                                val videoInfo= getVideoInfo(resourceFile.absolutePath,thumbnailFile)
                                // The duration is divided by 1000 here too, so 12000 becomes 12.0.
                                val file=  VLogUserFile(
                                    path=resourceFile.absolutePath,
                                    thumbnailPath=thumbnailFile.absolutePath,
                                    width = videoInfo.width,
                                    height = videoInfo.height,
                                    type = it.type,
                                    duration = videoInfo.duration.toDouble()/1000
                                )
                                segment.files.add(file)
                            }
                        }

                }
                //等待全部任务完成
                jobs.forEach {
                    it.join()
                }
                //如果有错抛出异常
                if(segmentError!=null){
                    throw segmentError!!
                }
                //出镜需要默认匹配背景音乐
                val cdnMusicUrl =ConfigManager.config.default_audio
                //匹配音频信息
                val musicFile: File
                // Shot content always uses the configured default audio, with an empty name and
                // description, and never uses page music.
                val baseUrl =cdnMusicUrl
                val audioPath = URL(UrlManager.getCDNUrl(baseUrl)).path
                musicFile = FileManager.getAudioPath(MD5Utils.getMD5String(audioPath))
                //下载音频资源
                NetworkManager.download(cdnMusicUrl, musicFile)
                val audioInfo: MediaAudioInfo = readAudioInfo(musicFile)
                val audioConfig = VLogUserConfigAudio(
                    musicPath = musicFile.absolutePath,
                    duration = audioInfo.duration.toInt(),
                    musicName = "",
                    musicDesc = "",
                    audioType = ""
                )
                //默认的片尾
                val tail = VLogTailConfig(
                               staffs = arrayListOf(
                                   VLogTailStaff(
                                       VLogTailTitle.Director.title,
                                       obj.authorNickname
                                   ),
                                   VLogTailStaff(
                                       VLogTailTitle.Starring.title,
                                       obj.authorNickname
                                   )
                               )
                )
                //默认的头部配置
                val header = VLogHeaderConfig(
                    title = obj.topic,
                    "",
                    header = segment
                )
                // No segments argument is passed, so the single built segment appears only as the
                // header.
                val userConfig = VLogUserConfig(
                    header = header,
                    tail = tail
                )
                userConfig.audio=audioConfig
                val work = VLogWork()
                work.userConfig = userConfig
                work.shape = Shape.R16_9
                callback(Result(result = work))
            } catch (e: Throwable) {
                callback(Result(error = e))
            }
        }
    }

    /**
     * meiPianObject comes first. downloadImageText returns a non-null Unit, so the short object is
     * used only when meiPianObject is null. If both are null, the callback gets a
     * DefaultBusinessException.
     */
    fun download( callback:(Result<VLogWork,Throwable>)->Unit){
        //下载文件、获取缩略图、音频，生成作品
        viewModel.meiPianObject?.let {
            downloadImageText(it,callback)
        }?:viewModel.meiPianShortObject?.let {
            downloadShotConent(it,callback)
        }?: kotlin.run {
            callback(Result(error = DefaultBusinessException()))
        }
    }

    //读取音频信息
    fun readAudioInfo(path: File): MediaAudioInfo {
        // The decoder must be initialised with the path and readMetadata called before duration,
        // artist and title are read; stop and __destroy__ then release it.
        val decoder = AudioDecoder().init(path.absolutePath)
        decoder.readMetadata()
        // The duration in seconds is turned into rounded milliseconds, e.g. 3.2574 s becomes 3257.
        val duration = (decoder.audioDuration.seconds * 1000).roundToLong()
        val artist: String = decoder.artist
        val title: String = decoder.title
        decoder.stop()
        decoder.__destroy__()
        val audioInfo = MediaAudioInfo(duration, title, artist)
        return audioInfo
    }
}
