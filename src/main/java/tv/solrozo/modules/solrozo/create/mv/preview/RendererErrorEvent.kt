/*
 * Holds a single RendererErrorModel and adds no other data or behavior.
 */
package tv.solrozo.modules.solrozo.create.mv.preview

class RendererErrorEvent(val rendererError: RendererErrorModel)
