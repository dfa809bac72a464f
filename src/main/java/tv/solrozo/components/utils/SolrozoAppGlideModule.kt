/*
 * Configures the app-wide Glide instance. The @GlideModule annotation lets Glide's annotation
 * processor find it at build time.
 */
package tv.solrozo.components.utils

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.load.engine.cache.LruResourceCache
import com.bumptech.glide.module.AppGlideModule

@GlideModule
class SolrozoAppGlideModule : AppGlideModule() {

    /**
     * Caps the in-memory cache at 1024*1024*20 = 20,971,520 bytes, evicting least recently used
     * entries beyond that.
     */
    override fun applyOptions(context: Context, builder: GlideBuilder) {
        // 20M
        builder.setMemoryCache(LruResourceCache(1024 * 1024 * 20))
    }

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        super.registerComponents(context, glide, registry)
    }

}
