// Kotlin-part names the settings activity's helpers use (for the lead to fold into KotlinNames.kt).
package unnamed

/** kotlin.text.Charsets, with UTF-8 as the default the first commit names. */
object TextCharsets {
    @JvmField val DEFAULT: java.nio.charset.Charset = Charsets.UTF_8
}
