package tv.solrozo.base.screen

import com.therouter.router.o

/**
 * Screen 路由注册表，仅提供路由存在性查询。
 */
object RouteRegistry {

    /**
     * 检查指定路径是否已注册路由。
     */
    fun hasRoute(path: String): Boolean {
        // True whenever o returns non-null for the path.
        return o(path) != null
    }
}
