package tv.solrozo.modules.solrozo.create.mv.preview

// rendererError错误抛出类型
class RendererErrorModel(
    val type: RendererErrorType,
    val scene: RendererErrorScene?
)
