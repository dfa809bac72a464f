/*
 * Maps family member roles to their integer indexes and back.
 */
package tv.solrozo.modules.main.mine

/**
 * 家庭成员角色定义
 */
enum class FamilyRole(val index: Int) {
    Owner(0),     // 创建者
    Host(1),      // 主陪
    Member(2),    // 普通成员
    Deputy(3),    // 副陪
    ;

    companion object {
        /**
         * Any index outside 0 to 3, such as 7 or -1, falls back to Member instead of failing.
         */
        fun fromIndex(i: Int): FamilyRole = when (i) {
            Owner.index -> Owner
            Host.index -> Host
            Member.index -> Member
            Deputy.index -> Deputy
            else -> Member
        }
    }
}
