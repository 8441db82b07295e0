package unnamed

/**
 * The permission check as the contact sync worker takes it.
 */
interface PermissionChecker {
    fun isGranted(permission: String): Boolean
}

/**
 * The same checker under the name the account settings view model takes (its binding builds
 * [org.zenvira.kashcal.ui.permission.AndroidPermissionChecker]), so both names are one object.
 */
interface AndroidPermissionChecker : PermissionChecker, lu3

/** The check under the name the account settings view model's factory gives it. */
fun interface lu3 {
    fun hasPermission(permission: String): Boolean
}
