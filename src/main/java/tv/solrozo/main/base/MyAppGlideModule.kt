/*
 * Registers the app's Glide module for Glide's annotation processor, adding no options of its own.
 */
package tv.solrozo.main.base

import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

@GlideModule
class MyAppGlideModule : AppGlideModule()
