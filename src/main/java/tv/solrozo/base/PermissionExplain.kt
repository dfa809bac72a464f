package tv.solrozo.base

/**
 * 权限说明
 */
internal class PermissionExplain(val title: String, val description: String)
