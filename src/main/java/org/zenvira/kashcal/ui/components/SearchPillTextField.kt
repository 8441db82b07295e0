/*
 * Shows a single-line, pill-shaped search field on a Material3 TextField whose state the caller
 * holds: the field displays [query] and sends each edit to onQueryChange. The clear button exists
 * only while the query is non-empty. By default it clears by sending "" through onQueryChange, so
 * a caller that passes its own onClear must also empty the query. Keyboard options and actions are
 * handed straight through.
 */
package org.zenvira.kashcal.ui.components

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/*
 * The pill-shaped search field (SearchPillTextFieldKt): the query, its change, the placeholder, an optional
 * leading icon, and the clear button (the searchPillClearIcon, [onClear]) while there is text; the home's
 * search row gives its keyboard options and actions.
 */

@Composable
fun SearchPillTextField(
    query: String,
    onQueryChange: (String) -> Unit,
    placeholder: String,
    modifier: Modifier = Modifier,
    leadingIcon: ImageVector? = null,
    onClear: () -> Unit = { onQueryChange("") },
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
) {
    // RoundedCornerShape(50) rounds by 50 percent of the size, so the ends stay semicircles at any
    // height. The transparent indicators remove the underline, and one container colour for both
    // focus states keeps the pill from changing shade on focus. A null leadingIcon leaves out the
    // icon slot, and the icon carries no content description because the placeholder already names
    // the field.
    TextField(
        value = query,
        onValueChange = onQueryChange,
        modifier = modifier,
        placeholder = { Text(placeholder) },
        leadingIcon = leadingIcon?.let { icon -> { Icon(icon, contentDescription = null) } },
        trailingIcon = if (query.isEmpty()) null else ({ IconButton(onClick = onClear) { searchPillClearIcon() } }),
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = true,
        shape = RoundedCornerShape(50),
        colors = TextFieldDefaults.colors(
            focusedContainerColor = MaterialTheme.colorScheme.surfaceContainerHigh,
            unfocusedContainerColor = MaterialTheme.colorScheme.surfaceContainerHigh,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
        ),
    )
}
