/*
 * Keeps one template list per RenderTemplateType and serves cached list data and defaults from
 * them. requestTemplateList fetches a list over the network, stores it and its default in the
 * matching entry, then saves that entry. requestTemplateInfo reads template details from a JSON
 * cache file named by type, name and update time, and only asks the network on a miss, writing the
 * answer back. downloadTemplate uses those details to download three shaped template files into a
 * matching cache folder and each resource into the work resources folder, then copies the template
 * files into the work folder.
 */
package tv.solrozo.main.create.component

import java.io.File
import kotlin.io.copyTo
import tv.solrozo.main.create.model.Shape
import tv.solrozo.main.create.model.TemplateInfo
import tv.solrozo.main.io.FileManager
import tv.solrozo.main.io.ModelReader
import tv.solrozo.main.io.ModelWriter
import tv.solrozo.main.io.createDirs
import tv.solrozo.network.NetworkManager
import tv.solrozo.renderer.Renderer

object RenderTemplateManager {

    /**
     * Holds one entry for each of the three types, so a lookup by type finds at most one list.
     */
    private val allRenderTemplates = arrayOf(
        RenderTemplateList(RenderTemplateType.MV),
        RenderTemplateList(RenderTemplateType.VLog),
        RenderTemplateList(RenderTemplateType.Recite)
    )

    fun load() {
        for (r in allRenderTemplates) {
            r.load()
        }
    }

    fun getCachedTemplateList(type: RenderTemplateType): RenderTemplateList? {
        // Returns the first entry whose type matches, or null if none does.
        return allRenderTemplates.filter { it.type == type }.firstOrNull()
    }

    fun getCachedTemplateListData(type: RenderTemplateType): List<GetRenderTemplateResponse> {
        // A missing list or missing data both give an empty list rather than null.
        return getCachedTemplateList(type)?.data?.data ?: listOf()
    }

    fun getCachedDefaultTemplate(type: RenderTemplateType): GetRenderTemplateResponse? {
        return getCachedTemplateList(type)?.default
    }

    suspend fun requestTemplateList(type: RenderTemplateType) {
        // Renderer.setup() runs before the request, outside the try, so a failure there is not
        // caught below.
        Renderer.setup()
        try {
            val request = GetRenderTemplateListRequest(type)
            val response = NetworkManager.sendAndAwait(request, GetRenderTemplateListResponse::class)
            val data = response.data as GetRenderTemplateListResponse
            // Only the entry with the requested type is updated, and each updated entry is saved
            // straight after its fields are set.
            allRenderTemplates.filter { it.type == type }.forEach {
                it.data = RenderTemplateListData(data.template)
                it.default = data.default
                it.save()
            }
        } catch (e: Throwable) {
            // Any failure, including a failed cast, is only printed, so the cached list keeps its
            // old contents and callers cannot tell it failed.
            e.printStackTrace()
        }
    }

    private fun getTemplateInfoCacheFile(template: TemplateInfo, type: RenderTemplateType): File {
        // For example, type MV with name "rain" and update time 100 gives "MV_rain_100.json", so a
        // new update time never reuses an old cache file.
        return File(FileManager.renderTemplateCacheDir, "${type.name}_${template.name}_${template.updateTime}.json")
    }

    private fun getTemplateInfoCacheDir(template: TemplateInfo, type: RenderTemplateType): File {
        // Uses the same name as the JSON cache without the extension, so the details and the
        // downloaded files share a key.
        val file = File(FileManager.renderTemplateCacheDir, "${type.name}_${template.name}_${template.updateTime}")
        file.createDirs()
        return file
    }

    suspend fun requestTemplateInfo(template: TemplateInfo, type: RenderTemplateType): GetRenderTemplateResponse {
        val file = getTemplateInfoCacheFile(template, type)
        val cached = ModelReader.readOrNull(file, GetRenderTemplateResponse::class)
        // A null read is treated as a cache miss.
        if (cached != null) {
            return cached
        }

        val request = GetRenderTemplateRequest(template, type.value)
        val response = NetworkManager.sendAndAwait(request, GetRenderTemplateResponse::class)

        val data = response.data as GetRenderTemplateResponse
        ModelWriter.write(data, file)
        return data
    }

    private fun isInsideDir(base: File, file: File): Boolean {
        // Canonical paths resolve ".." and links before comparing, and Path.startsWith matches
        // whole name parts, so "res2" is not treated as inside "res".
        return file.canonicalFile.toPath().startsWith(base.canonicalFile.toPath())
    }

    suspend fun downloadTemplate(template: CreateTemplate, type: RenderTemplateType, workId: String) {
        return downloadTemplate(TemplateInfo(template.name, template.update_time), type, workId)
    }

    suspend fun downloadTemplate(template: TemplateInfo, type: RenderTemplateType, workId: String) {
        val templateInfo = requestTemplateInfo(template, type)
        val cacheDir = getTemplateInfoCacheDir(template, type)
        // Each orientation's template is stored under the file name its Shape defines, which the
        // copy loop below reads back.
        VideoManager.downloadResource(templateInfo.template_h, File(cacheDir, Shape.R16_9.templateFileName), false)
        VideoManager.downloadResource(templateInfo.template_s, File(cacheDir, Shape.R1_1.templateFileName), false)
        VideoManager.downloadResource(templateInfo.template_v, File(cacheDir, Shape.R9_16.templateFileName), false)
        for (resource in templateInfo.resource) {
            val resourcesDir = File(FileManager.workResourcesDir.toString())
            val f = File(FileManager.workResourcesDir, FileManager.getPath(resource.original_folder, resource.original_name))
            // The check runs before any folder is made or data written for this resource, though
            // resources downloaded earlier in the loop stay in place.
            if (!isInsideDir(resourcesDir, f)) {
                throw java.io.IOException("Resource path is outside the resources directory: ${f.path}")
            }
            f.parentFile?.createDirs()
            VideoManager.downloadResource(resource.resource_path, f)
        }
        val workDir = FileManager.getWorkDir(workId)
        for (shape in Shape.values()) {
            // Copies each Shape's template file from the cache into the work folder, replacing any
            // existing copy.
            File(cacheDir, shape.templateFileName).copyTo(File(workDir, shape.templateFileName), overwrite = true)
        }
    }
}
