/*
 * Edits an event's tag set: committed tags render as coloured, wrapping chips, and an add control
 * opens a single-line field whose text filters known tags into tappable suggestions plus a
 * create-new row. Three remembered values drive it: inputShown switches between the add control
 * and the field, query holds the raw text, and error holds a message resource. A picked suggestion
 * goes straight to onTagClick, while a new name passes through CategoryNameValidator in
 * submitNewTag before reaching onCreateTag. Both paths clear all three values, which closes the
 * field. Chip colours come from colorFor and onColorFor, applied to the LocalTagColors map.
 */
package org.zenvira.kashcal.ui.components.category

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.AssistChip
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import org.zenvira.kashcal.R
import org.zenvira.kashcal.domain.category.CategoryName
import org.zenvira.kashcal.domain.category.CategoryNameError
import org.zenvira.kashcal.domain.category.CategoryNameValidator
import org.zenvira.kashcal.ui.components.LocalTextFieldGestureMarker
import unnamed.i66
import unnamed.uy

/**
 * The "edit tags" field. Renders the committed [tags] as one colored chip each, followed by an
 * add-tag button that opens a text field. While typing, existing tags from [allEventTags] that
 * start with the input are offered as suggestions, plus a "create new" row when the input matches
 * no existing or committed tag.
 *
 * @param tags committed tags for the event (rendered as chips).
 * @param allEventTags existing tags offered as suggestions.
 * @param onTagClick called with a tag when its chip is clicked (unless read-only) or when a
 *   suggestion is picked.
 * @param onCreateTag called with a validated new tag name.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun TagChipRow(
    tags: Set<String>,
    allEventTags: List<String>,
    onTagClick: (String) -> Unit,
    onCreateTag: (String) -> Unit,
    modifier: Modifier = Modifier,
    readOnly: Boolean = false
) {
    // True while the input row is shown.
    var inputShown by remember { mutableStateOf(false) }
    // Raw field text, kept as typed; a leading "#" and surrounding spaces are stripped only when
    // suggestions are computed, and it is reset to empty whenever a tag is committed.
    var query by remember { mutableStateOf("") }
    // null: no error; otherwise the error string resource ID.
    var error by remember { mutableStateOf<Int?>(null) }
    // Resolved once per composition without arguments and filled in per chip by String.format, so
    // the resource's pattern must take the tag as its only argument.
    val fieldLabel = stringResource(R.string.cd_tag)
    val addTagLabel = stringResource(R.string.tags_new)
    // Read once here so the chips and the suggestion dots resolve colours from the same override
    // map.
    val colors = LocalTagColors.current
    // Both the Done key and the create-new row call this with the raw query, not the trimmed text;
    // the validator receives the committed tags and known tags joined into one collection as the
    // set of existing names.
    val submitNewTag: (String) -> Unit = { name: String ->
        when (val result = CategoryNameValidator.validate(name, tags + allEventTags)) {
            is CategoryName.Valid -> {
                // The validator's own value is passed on rather than the raw input, so whatever
                // normalisation it applies is what the caller stores.
                onCreateTag(result.value)
                query = ""
                // Closing the field here brings the add control back, because it is drawn only
                // while inputShown is false.
                inputShown = false
                error = null
            }
            is CategoryName.Invalid -> {
                // On rejection the field stays open with the query untouched, so the user can
                // correct it; the next keystroke clears the error in onValueChange.
                error = result.error.toMessageRes()
            }
        }
    }

    Column(modifier = modifier) {
        // Chips and the add button keep their visual size, without minimum touch-target padding.
        CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides Dp.Unspecified) {
            // Chips wrap onto new lines instead of scrolling, with 6 dp gaps both across and down.
            FlowRow(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalArrangement = Arrangement.spacedBy(6.dp)
            ) {
                // Blank entries get no chip, but they still count for the tags.isEmpty check
                // below.
                tags.filter { it.isNotBlank() }.forEach { tag ->
                    val colorInt = colorFor(colors, tag)
                    val containerColor = Color(colorInt)
                    val labelColor = Color(onColorFor(colorInt))
                    // The close icon appears only when editable; a read-only chip also ignores
                    // clicks inside onClick, so it stays visible but inert.
                    val trailingIcon: (@Composable () -> Unit)? = if (!readOnly) {
                        { Icon(Icons.Default.Close, contentDescription = null) }
                    } else {
                        null
                    }
                    // selected is always true, so only the selected* colours apply: the container
                    // takes the tag colour and both label and icon take its contrasting text
                    // colour.
                    FilterChip(
                        selected = true,
                        onClick = { if (!readOnly) onTagClick(tag) },
                        label = { Text(tag) },
                        modifier = Modifier.semantics { contentDescription = fieldLabel.format(tag) },
                        trailingIcon = trailingIcon,
                        colors = FilterChipDefaults.filterChipColors(
                            selectedContainerColor = containerColor,
                            selectedLabelColor = labelColor,
                            selectedTrailingIconColor = labelColor
                        )
                    )
                }
                // The add control is hidden while the field is open, so a second input cannot be
                // started.
                if (!readOnly && !inputShown) {
                    // With no tags, a labelled chip is shown; otherwise a compact 40 dp icon
                    // button whose label serves only as its content description. A set holding
                    // only blank strings takes the icon-button branch with no chips beside it.
                    if (tags.isEmpty()) {
                        AssistChip(
                            onClick = { inputShown = true },
                            label = { Text(addTagLabel) },
                            leadingIcon = { Icon(Icons.Default.Add, contentDescription = null) }
                        )
                    } else {
                        IconButton(onClick = { inputShown = true }, modifier = Modifier.size(40.dp)) {
                            Icon(
                                Icons.Default.Add,
                                contentDescription = addTagLabel,
                                modifier = Modifier.size(18.dp)
                            )
                        }
                    }
                }
            }
        }
        // Shown only while editable and opened; read-only mode never shows the field even if
        // inputShown was set earlier.
        if (!readOnly && inputShown) {
            // Copied to a local because a delegated var cannot be smart-cast, so the null check
            // below could not narrow error itself.
            val errorRes = error
            OutlinedTextField(
                value = query,
                onValueChange = { query = it; error = null },
                modifier = LocalTextFieldGestureMarker.current.fillMaxWidth(),
                placeholder = { Text(addTagLabel) },
                supportingText = if (errorRes != null) {
                    { Text(stringResource(errorRes)) }
                } else {
                    null
                },
                isError = error != null,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = { submitNewTag(query) }),
                singleLine = true
            )
            // Example: "  #Work " trims to "#Work", loses the prefix to "Work", then trims again;
            // "# home" becomes "home".
            val typed = query.trim().removePrefix("#").trim()
            // Prefix match ignores case, while committed tags are excluded by exact equality. An
            // empty typed matches every known tag, so all uncommitted known tags are listed as
            // soon as the field opens.
            val suggestions = allEventTags.filter { candidate ->
                candidate.startsWith(typed, ignoreCase = true) && tags.none { it == candidate }
            }
            // Equality here is case-sensitive: with known tags "Workout" and "work" and typed
            // "Work", both are suggested, exactMatch stays false, and the create-new row also
            // appears.
            val exactMatch = suggestions.any { it == typed } || tags.any { it == typed }
            suggestions.forEach { tag ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp)
                        .clickable {
                            // Calls onTagClick directly with the known tag and skips the
                            // validator, then closes the field the same way a successful create
                            // does.
                            onTagClick(tag)
                            query = ""
                            inputShown = false
                            error = null
                        }
                        .padding(horizontal = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Box(
                        Modifier
                            .size(10.dp)
                            .clip(CircleShape)
                            .background(Color(colorFor(colors, tag)))
                    )
                    Text(tag, style = MaterialTheme.typography.bodyLarge)
                }
            }
            // Appears only for non-empty typed text with no exact match, and submits through the
            // validator like the Done key.
            if (typed.isNotEmpty() && !exactMatch) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp)
                        .clickable { submitNewTag(query) }
                        .padding(horizontal = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        Icons.Default.Add,
                        contentDescription = null,
                        tint = MaterialTheme.colorScheme.primary
                    )
                    Text(
                        stringResource(R.string.tags_autocomplete_create_new, typed),
                        color = MaterialTheme.colorScheme.primary,
                        style = MaterialTheme.typography.bodyLarge
                    )
                }
            }
        }
    }
}

/** Maps a tag name validation error to its message string resource. */
fun CategoryNameError.toMessageRes(): Int = when (this) {
    // The when has no else branch, so any new CategoryNameError value needs its own mapping here
    // before this compiles.
    CategoryNameError.EMPTY -> R.string.tags_empty_reject
    CategoryNameError.COMMA -> R.string.tags_comma_reject
    CategoryNameError.TOO_LONG -> R.string.tags_too_long
}

/**
 * Icons for the tag chip row, drawn with the default content colour.
 */
@Composable
fun renderChipIcon() {
    Icon(imageVector = i66.K(), contentDescription = null)
}

/**
 * The null content description marks the icon as decorative, so accessibility services skip it.
 */
@Composable
fun renderChipBadge() {
    Icon(imageVector = uy.H(), contentDescription = null)
}
