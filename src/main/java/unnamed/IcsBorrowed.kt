package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.ui.graphics.vector.ImageVector

/*
 * Borrowed (Compose-UI part): a material-icons name the ICS import sheet uses, declared here for
 * the lead to de-duplicate at merge.
 */

/** The material icons as the first commit names them; [H] is the Close icon (dismiss, remove). */
object uy {
    fun H(): ImageVector = Icons.Filled.Close
}
