package unnamed

/**
 * The date icon's activity-aliases, one a day of the month: suffix i (".LauncherDay" + (i + 1)) after
 * the package name, icon `DayIconResources.launcherMipmaps[i]`.
 */
object DateIconAliases {
    @JvmField
    val suffixes: ArrayList<String> = ArrayList((1..31).map { ".LauncherDay$it" })
}
