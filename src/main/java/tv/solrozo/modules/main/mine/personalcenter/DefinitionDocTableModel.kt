package tv.solrozo.modules.main.mine.personalcenter

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

/**
 * Description：等级定义文档表格的数据模型
 */
@Serializable
class DefinitionDocTableModel(val title: String, val list: List<LevelModel>) : BaseModel()
