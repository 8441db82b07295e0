// Compose UI names that the first commit's Kotlin components use (part "cuik"), declared here until the
// lead folds them into the Compose UI names files. Each joins the name to the real library member.
package unnamed

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.text.font.FontWeight

/** FontWeight's constants under the compiled field names the components read. */
object nv1 {
    @JvmField val j: FontWeight = FontWeight.Medium
    @JvmField val k: FontWeight = FontWeight.SemiBold
}

/** The semantics block's receiver. */
typealias wo4 = SemanticsPropertyReceiver

/** SemanticsPropertiesKt setters: o = role (by the Role's int value), p = selected. */
object to4 {
    private val roles = listOf(Role.Button, Role.Checkbox, Role.Switch, Role.RadioButton, Role.Tab, Role.Image, Role.DropdownList)
    @JvmStatic fun o(receiver: SemanticsPropertyReceiver, role: Int) { receiver.role = roles[role] }
    @JvmStatic fun p(selected: Boolean, receiver: SemanticsPropertyReceiver) { receiver.selected = selected }
}

// Kotlin-part names that the day-icon table (DayIconResources, drawn by the What's-new heroes) calls.

/** The throw of a failed `require`. */
object Failures {
    @JvmStatic fun illegalArgument(message: String): Nothing = throw IllegalArgumentException(message)
}

/** A string template of a value after a constant prefix (value first, prefix second, as compiled). */
object StringConcat {
    @JvmStatic fun append(value: Any?, prefix: String): String = prefix + value
}
