/*
 * Pairs a path with its describe text; neither may be null.
 */
package tv.solrozo.modules.solrozo.create.mv.preview

class RendererErrorScene(val path: String, val describe: String)
