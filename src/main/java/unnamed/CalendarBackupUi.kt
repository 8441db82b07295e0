/*
 * Builds the Compose UI for a calendar backup bottom sheet, plus small helpers that it and nearby
 * screens use. CalendarBackupScreen collects the view model's backup state, pick error and pending
 * keep request as Compose state, asks the model to refresh once, and passes everything to
 * BackupContent, which opens a full-height ModalBottomSheet. User actions travel back up as
 * lambdas bound to view-model methods, so the section composables (switch row, frequency, copies,
 * folder, error messages, rename field) take their data from parameters and keep only local expand
 * or edit flags. Alongside them sit thin wrappers over Compose effects and animation specs, theme
 * token aliases, a lazily cached plus icon, a hex digit parser and an index bounds check.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")
package unnamed

import android.content.Intent
import android.util.LongSparseArray
import android.view.translation.ViewTranslationResponse
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SheetState
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.ripple
import androidx.compose.material3.tokens.ColorSchemeKeyTokens
import androidx.compose.material3.tokens.ShapeKeyTokens
import androidx.compose.material3.tokens.TypographyKeyTokens
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.setProgress
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlinx.collections.immutable.PersistentList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import org.zenvira.kashcal.R
import org.zenvira.kashcal.domain.model.LocalCalendarSummary
import org.zenvira.kashcal.ui.components.InlineConfirm
import org.zenvira.kashcal.ui.components.pickers.BackupIntervalPickerState
import org.zenvira.kashcal.ui.components.pickers.expandStateDescription
import org.zenvira.kashcal.ui.components.pickers.rememberBackupIntervalPickerState
import org.zenvira.kashcal.ui.viewmodels.CalendarBackupViewModel
import org.zenvira.kashcal.ui.viewmodels.KeepAsk

/**
 * Framework attribute ids for a vector root element, in a fixed order: name, tint, height, width,
 * alpha, auto-mirroring, tint mode and the two viewport sizes.
 */
val VectorAttrs = intArrayOf(
        android.R.attr.name,
        android.R.attr.tint,
        android.R.attr.height,
        android.R.attr.width,
        android.R.attr.alpha,
        android.R.attr.autoMirrored,
        android.R.attr.tintMode,
        android.R.attr.viewportWidth,
        android.R.attr.viewportHeight
    )

/**
 * Framework attribute ids for a vector group element, in a fixed order: name, pivot, scale,
 * rotation and translation, each given as an X and Y pair.
 */
val GroupAttrs = intArrayOf(
        android.R.attr.name,
        android.R.attr.pivotX,
        android.R.attr.pivotY,
        android.R.attr.scaleX,
        android.R.attr.scaleY,
        android.R.attr.rotation,
        android.R.attr.translateX,
        android.R.attr.translateY
    )

/* PathAttrs is also the name of a class (VectorNames.kt) */ /*
val PathAttrs = intArrayOf(
        android.R.attr.name,
        android.R.attr.fillColor,
        android.R.attr.pathData,
        android.R.attr.strokeColor,
        android.R.attr.strokeWidth,
        android.R.attr.trimPathStart,
        android.R.attr.trimPathEnd,
        android.R.attr.trimPathOffset,
        android.R.attr.strokeLineCap,
        android.R.attr.strokeLineJoin,
        android.R.attr.strokeMiterLimit,
        android.R.attr.strokeAlpha,
        android.R.attr.fillAlpha,
        android.R.attr.fillType
    )
*/

val ClipPathAttrs = intArrayOf(
        android.R.attr.name,
        android.R.attr.pathData
    )

/* R8 singletons of merged lambda classes no file declares (ZeroByteSpec is also the name of a class) */ /*
val ZeroByteSpec = ScreenLambda(0)

val OneByteSpec = ScreenLambda(1)

val DefaultEntry = NullableEntry(null, EntryFactory())

val DefaultRegistry = Registry()
*/

val SurfaceContainerHighestColor = ColorSchemeKeyTokens.SurfaceContainerHighest

/**
 * The names from here down alias Material 3 token enums, so each one follows whatever the active
 * color scheme, shape scheme or typography maps that token to.
 */
val CornerMediumShape = ShapeKeyTokens.CornerMedium

val SurfaceVariantColor = ColorSchemeKeyTokens.SurfaceVariant

/**
 * The same 0.38 alpha appears as a literal in BackupActionButton for its disabled icon and label,
 * so a change here does not reach that composable.
 */
val DisabledOpacity = 0.38f

/**
 * Stored as a raw Float, not a Dp, so a caller has to convert it with .dp before using it as a
 * size.
 */
val SixDp = 6.0f

val OneDp = 1.0f

/* R8 singleton of a merged lambda class no file declares */ /*
val DefaultCallback = CallbackLambda(3)
*/

val nullValue =
    Any()

val InverseSurfaceColor = ColorSchemeKeyTokens.InverseSurface

val CornerExtraSmallShape = ShapeKeyTokens.CornerExtraSmall

val InverseOnSurfaceColor = ColorSchemeKeyTokens.InverseOnSurface

val BodySmallFont = TypographyKeyTokens.BodySmall

/* R8 singletons of merged lambda classes no file declares */ /*
val DefaultSaver = SaverPair(SaveLambda(27), RestoreLambda(8), 7)

val DefaultTransform = TransformLambda(27)
*/

// Guards the state-list records updated in tryUpdateState and updateAndGet.
val lockObject =
    Any()

/**
 * An alias of SurfaceContainerHighestColor, and DefaultTrackColor in turn aliases this one, so
 * retargeting either token moves both defaults together.
 */
val DefaultContainerColor = SurfaceContainerHighestColor

val OnPrimaryColor = ColorSchemeKeyTokens.OnPrimary

val PrimaryColor = ColorSchemeKeyTokens.Primary

val OnSurfaceColor = ColorSchemeKeyTokens.OnSurface

val SurfaceContainerHighColor = ColorSchemeKeyTokens.SurfaceContainerHigh

val CornerSmallShape = ShapeKeyTokens.CornerSmall

val OutlineColor = ColorSchemeKeyTokens.Outline

/**
 * A raw Float like SixDp and OneDp, not a Dp value.
 */
val OutlineWidth = 1.0f

val TertiaryContainerColor = ColorSchemeKeyTokens.TertiaryContainer

val OnTertiaryContainerColor = ColorSchemeKeyTokens.OnTertiaryContainer

val OnSurfaceVariantColor = ColorSchemeKeyTokens.OnSurfaceVariant

/**
 * Resolves to the CornerSmall shape token through CornerSmallShape.
 */
val DefaultContainerShape = CornerSmallShape

val PrimaryContainerColor = ColorSchemeKeyTokens.PrimaryContainer

val OnPrimaryContainerColor = ColorSchemeKeyTokens.OnPrimaryContainer

val DefaultTrackColor = DefaultContainerColor

val DefaultContentColor = OnSurfaceColor

/**
 * Memo for getFilledAddIcon. It stays null until the first call builds the vector, and every later
 * call returns that same instance.
 */
var cachedAddIcon: ImageVector? = null

/**
 * Fills in the filled icon button colors and the standard icon button shape, then delegates to
 * BackupSwitchContent. With the same defaults it behaves exactly like FilledActionButton.
 */
@Composable
fun BackupSwitchSection(
    onClick: () -> Unit,
    modifier: Modifier,
    enabled: Boolean = true,
    shape: Shape = IconButtonDefaults.standardShape,
    colors: IconButtonColors = IconButtonDefaults.filledIconButtonColors(),
    content: @Composable () -> Unit
) {
    BackupSwitchContent(onClick, modifier, enabled, shape, colors, content)
}

/**
 * Draws a clickable Material Surface whose container and content colors come from the enabled or
 * disabled pair in colors. The extra Button role lets accessibility services announce it as a
 * button, and the Box centers content inside the surface.
 */
@Composable
fun BackupSwitchContent(
    onClick: () -> Unit,
    modifier: Modifier,
    enabled: Boolean,
    shape: Shape,
    colors: IconButtonColors,
    content: @Composable () -> Unit
) {
    Surface(
        onClick = onClick,
        modifier = modifier.semantics { role = Role.Button },
        enabled = enabled,
        shape = shape,
        color = if (enabled) colors.containerColor else colors.disabledContainerColor,
        contentColor = if (enabled) colors.contentColor else colors.disabledContentColor
    ) {
        Box(contentAlignment = Alignment.Center) { content() }
    }
}

/**
 * Shows the backup on/off row. The whole row is one toggleable target with the Switch role, so a
 * tap anywhere on it calls onEnabledChange with the inverted value. The Switch itself is only a
 * visual indicator.
 */
@Composable
fun BackupSwitchRow(
    enabled: Boolean,
    summary: String?,
    onEnabledChange: (Boolean) -> Unit
) {
    // Builds the spoken label by dropping a null summary and joining with ", ". With title T and
    // summary S the result is "T, S"; with no summary it is just "T".
    val description = listOfNotNull(stringResource(R.string.calendar_backup_title), summary).joinToString(", ")
    // Because toggleable comes before padding in the modifier chain, the touch area covers the
    // padding too, and the 56dp minimum height applies to the whole clickable row.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 56.dp)
            .withTestTag("calendar_backup_switch_row")
            .toggleable(value = enabled, role = Role.Switch, onValueChange = onEnabledChange)
            .semantics(mergeDescendants = false) { contentDescription = description }
            .padding(horizontal = 24.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(modifier = Modifier.weight(1f).padding(end = 16.dp)) {
            Text(
                text = stringResource(if (enabled) R.string.settings_on else R.string.settings_off),
                style = MaterialTheme.typography.bodyLarge
            )
            // The second line of text appears only when a summary is given. Otherwise the column
            // holds only the On or Off label.
            if (summary != null) {
                Text(
                    text = summary,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
        // Passing null for onCheckedChange keeps the Switch out of touch handling, so a tap is
        // handled once by the row's toggleable and is not also handled by the Switch.
        Switch(checked = enabled, onCheckedChange = null, modifier = Modifier.withTestTag("calendar_backup_switch"))
    }
}

/**
 * Wraps ConfirmationSheetContent in a ModalBottomSheet driven by a caller-owned sheetState. The
 * caller therefore controls showing and hiding, and dismissal by swipe or scrim is reported
 * through onDismissRequest, separately from onConfirm and onCancel.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ShowStatusSnackbar(
    sheetState: SheetState,
    title: String,
    message: String,
    count: Int,
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
    onDismissRequest: () -> Unit
) {
    ModalBottomSheet(onDismissRequest = onDismissRequest, sheetState = sheetState) {
        ConfirmationSheetContent(title, count, message, onConfirm, onCancel)
    }
}

/**
 * Draws a full-width list row with a 24dp icon slot, a label that takes the remaining width, and
 * an optional trailing slot. When enabled is false, click handling is switched off and the icon
 * and label fade to onSurface at 0.38 alpha.
 */
@Composable
fun BackupActionButton(
    icon: @Composable () -> Unit,
    label: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    trailing: @Composable () -> Unit = {}
) {
    // clickable comes before heightIn and padding, so the ripple and touch area fill the full
    // padded row of at least 56dp.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(enabled = enabled, onClick = onClick)
            .heightIn(min = 56.dp)
            .padding(horizontal = 24.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.Start),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val iconColor = if (enabled) {
            MaterialTheme.colorScheme.onSurfaceVariant
        } else {
            MaterialTheme.colorScheme.onSurface.copy(alpha = 0.38f)
        }
        Box(modifier = Modifier.size(24.dp), contentAlignment = Alignment.Center) {
            // Providing LocalContentColor here lets icon composables in the slot pick up the
            // enabled or disabled tint without taking a color parameter.
            CompositionLocalProvider(LocalContentColor provides iconColor, content = icon)
        }
        val labelColor = if (enabled) {
            MaterialTheme.colorScheme.onSurface
        } else {
            MaterialTheme.colorScheme.onSurface.copy(alpha = 0.38f)
        }
        Text(
            text = label,
            modifier = Modifier.weight(1f),
            color = labelColor,
            style = MaterialTheme.typography.bodyLarge
        )
        // The trailing slot gets its own row, so several trailing items are spaced 8dp apart while
        // staying right of the weighted label.
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
            verticalAlignment = Alignment.CenterVertically
        ) {
            trailing()
        }
    }
}

/**
 * Only installs a BackHandler. System back is intercepted and sent to onBack only while enabled is
 * true; otherwise back goes to the next handler.
 */
@Composable
fun ToggleActionRow(
    enabled: Boolean,
    onBack: () -> Unit
) {
    BackHandler(enabled = enabled, onBack = onBack)
}

/**
 * Entry point for the backup sheet. It turns the view model's three flows into Compose state,
 * registers the folder picker, triggers a refresh, and forwards the current snapshot and
 * view-model callbacks to BackupContent.
 */
@Composable
fun CalendarBackupScreen(
    model: CalendarBackupViewModel,
    onOpenCalendar: (Long) -> Unit,
    onDismiss: () -> Unit
) {
    val uiState by model.model.collectAsState()
    val pickError by model.pickError.collectAsState()
    val keepAsk by model.keepAsk.collectAsState()
    val context = LocalContext.current
    // The picker result, possibly null when the user backs out, goes straight to onFolderPicked.
    // Registering it before the early return keeps this remembered call in the same place on every
    // composition.
    val folderPicker = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocumentTree()) { uri ->
        model.onFolderPicked(uri)
    }
    // Keyed on Unit, so refresh starts once when the screen enters composition and is not repeated
    // on recomposition. It must stay above the null check: placed after it, refresh would never
    // start while the state is still null.
    LaunchedEffectHolder(Unit) { model.refresh() }
    // Nothing is drawn until the first non-null state arrives. The sheet then appears on the next
    // composition.
    val state = uiState ?: return
    BackupContent(
        state = state,
        pickError = pickError,
        keepAsk = keepAsk,
        onStartActivity = { intent -> context.startActivity(intent) },
        onPickFolder = { folderPicker.launch(null) },
        onSetEnabled = model::setEnabled,
        onSetInterval = model::setInterval,
        onRequestKeep = model::requestKeep,
        onConfirmKeep = model::confirmKeep,
        onCancelKeep = model::cancelKeep,
        onBackUpNow = model::backUpNow,
        onOpenCalendar = onOpenCalendar,
        onDismissNotificationsHint = model::dismissNotificationsHint,
        onDismissRequest = {
            model.cancelKeep()
            onDismiss()
        }
    )
}

/**
 * Hosts the backup settings in a full-height ModalBottomSheet. It resolves a display folder name
 * and forwards every value and callback to CalendarBackupSheetContent. Those arguments are
 * positional, so their order has to match that composable's parameter list exactly.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BackupContent(
    state: BackupUiState,
    pickError: PickError?,
    keepAsk: KeepAsk?,
    onStartActivity: (Intent) -> Unit,
    onPickFolder: () -> Unit,
    onSetEnabled: (Boolean) -> Unit,
    onSetInterval: (Int) -> Unit,
    onRequestKeep: (Int) -> Unit,
    onConfirmKeep: () -> Unit,
    onCancelKeep: () -> Unit,
    onBackUpNow: () -> Unit,
    onOpenCalendar: (Long) -> Unit,
    onDismissNotificationsHint: () -> Unit,
    onDismissRequest: () -> Unit
) {
    val settings = state.settings
    // A null folder name falls back to a generic localized label, so the sections below always
    // receive a non-null string.
    val folderName = settings.folderName ?: stringResource(R.string.calendar_backup_folder_unnamed)
    // With skipPartiallyExpanded the sheet opens straight to full height, with no half-open
    // resting state.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        modifier = Modifier.fillMaxHeight(),
        sheetState = sheetState
    ) {
        CalendarBackupSheetContent(
            settings,
            onPickFolder,
            state,
            folderName,
            onStartActivity,
            onSetEnabled,
            onBackUpNow,
            pickError,
            onSetInterval,
            keepAsk,
            onRequestKeep,
            onConfirmKeep,
            onCancelKeep,
            onOpenCalendar,
            onDismissNotificationsHint
        )
    }
}

/**
 * Draws one calendar row with a color dot, the name, and a detail line whose wording depends on
 * the last backup result. When showFailures is false, a FAILED result is treated as having no
 * result, so the row shows the plain detail in the normal color.
 */
@Composable
fun CalendarStatusRow(
    calendar: LocalCalendarStatus,
    showFailures: Boolean
) {
    var result = calendar.result
    // Because && binds tighter than ||, the result is cleared when it is absent, or when it is
    // FAILED and failures are hidden. For example, FAILED with showFailures false becomes null,
    // while FAILED with showFailures true is kept.
    if (result == null || !showFailures && result.status == CalendarBackupStatus.FAILED) {
        result = null
    }
    // failed can be true only when a FAILED result survived the check above. It selects the error
    // color for the detail text.
    val failed = result?.status == CalendarBackupStatus.FAILED
    // Without a result, or with SAVED, the raw detail is shown. EMPTY and FAILED wrap that same
    // detail inside a formatted resource string.
    val detail = when (result?.status) {
        null, CalendarBackupStatus.SAVED -> calendar.detail
        CalendarBackupStatus.EMPTY ->
            stringResource(R.string.calendar_backup_calendar_nothing_saved, calendar.detail)
        CalendarBackupStatus.FAILED ->
            stringResource(R.string.calendar_backup_calendar_save_failed, calendar.detail)
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp, vertical = 6.dp)
            .semantics(mergeDescendants = true) {},
        horizontalArrangement = Arrangement.spacedBy(14.dp, Alignment.Start),
        verticalAlignment = Alignment.Top
    ) {
        Box(
            modifier = Modifier
                .padding(top = 4.dp)
                .size(14.dp)
                .clip(CircleShape)
                .background(Color(calendar.color))
        )
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = calendar.name,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.bodyLarge
            )
            Text(
                text = detail,
                color = if (failed) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}

/**
 * Shows the number of kept backup copies with minus and plus buttons and an info hint, plus an
 * inline delete confirmation while a keep request is pending. New values are reported through
 * onCopiesChange; this composable holds no count of its own.
 */
@Composable
fun BackupCopiesSection(
    copies: Int,
    keepAsk: KeepAsk?,
    onCopiesChange: (Int) -> Unit,
    onCancelKeep: () -> Unit,
    onConfirmKeep: () -> Unit
) {
    val title = stringResource(R.string.calendar_backup_copies)
    // The count is passed both as the plural selector and as the format argument, so the resource
    // receives the number twice.
    val copiesState = pluralStringResource(R.plurals.calendar_backup_copies_state, copies, copies)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 56.dp)
            .padding(start = 24.dp, end = 12.dp)
            .semantics(mergeDescendants = true) {
                stateDescription = copiesState
                // An accessibility slider action. The requested Float target is truncated to Int,
                // so 4.7 becomes 4, and the action always reports itself handled by returning
                // true.
                setProgress { target ->
                    onCopiesChange(target.toInt())
                    true
                }
            },
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = title, style = MaterialTheme.typography.bodyLarge)
        Spacer(modifier = Modifier.width(4.dp))
        InfoHintButton(InfoHint(title, stringResource(R.string.calendar_backup_copies_explained)))
        Spacer(modifier = Modifier.weight(1f))
        // The minus button is disabled at 1, so a tap never sends a value below 1. For example,
        // with copies 2 a tap sends 1 and the button then greys out.
        ActionButtonRow(onClick = { onCopiesChange(copies - 1) }, enabled = copies > 1) { DecreaseIcon() }
        Text(
            text = copies.toString(),
            modifier = Modifier.width(28.dp),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleMedium
        )
        // The plus button is disabled at 30. With copies 29 a tap sends 30 and further increases
        // are blocked; the setProgress path above does not pass through these checks.
        ActionButtonRow(onClick = { onCopiesChange(copies + 1) }, enabled = copies < 30) { IncreaseIcon() }
    }
    // A non-null keepAsk means a copies change is waiting for the user to approve deleting older
    // backups, so the confirm row appears under the stepper.
    if (keepAsk != null) {
        val removed = keepAsk.removed
        // pluralStringResource never returns null, so the elvis fallback applies only when removed
        // is null. In that case the generic message is shown in place of a count.
        val message = if (removed == null) {
            null
        } else {
            pluralStringResource(R.plurals.calendar_backup_deletes, removed, removed)
        } ?: stringResource(R.string.calendar_backup_deletes_unknown)
        InlineConfirm(
            message,
            stringResource(R.string.action_delete),
            onConfirmKeep,
            onCancelKeep,
            Modifier.padding(start = 24.dp, end = 16.dp, bottom = 8.dp)
        )
    }
}

/**
 * Forwards to DisposableEffect. Whenever key changes, the previous effect's dispose runs before
 * effect runs again, and dispose also runs when the caller leaves composition.
 */
@Composable
fun DisposableEffectHolder(
    key: Any?,
    effect: DisposableEffectScope.() -> DisposableEffectResult
) {
    DisposableEffect(key, effect)
}

/**
 * Two-key form of the same wrapper; a change in either key restarts the effect.
 */
@Composable
fun DisposableEffectPairHolder(
    key1: Any?,
    key2: Any?,
    effect: DisposableEffectScope.() -> DisposableEffectResult
) {
    DisposableEffect(key1, key2, effect)
}

/**
 * Vararg form. The keys are spread into DisposableEffect, so a change in any one of them restarts
 * the effect.
 */
@Composable
fun DisposableEffectArrayHolder(
    vararg keys: Any?,
    effect: DisposableEffectScope.() -> DisposableEffectResult
) {
    DisposableEffect(*keys, effect = effect)
}

/**
 * Same defaults and delegation as BackupSwitchSection: filled icon button colors, the standard
 * shape, and drawing by BackupSwitchContent.
 */
@Composable
fun FilledActionButton(
    onClick: () -> Unit,
    modifier: Modifier,
    enabled: Boolean = true,
    shape: Shape = IconButtonDefaults.standardShape,
    colors: IconButtonColors = IconButtonDefaults.filledIconButtonColors(),
    content: @Composable () -> Unit
) {
    BackupSwitchContent(onClick, modifier, enabled, shape, colors, content)
}

/**
 * Intro block with an explanatory paragraph, a choose-folder button wired to onChooseFolder, and a
 * hint line under it, all inset 24dp to match the other sections.
 */
@Composable
fun BackupIntroSection(
    onChooseFolder: () -> Unit
) {
    Column(modifier = Modifier.padding(horizontal = 24.dp)) {
        Text(
            text = stringResource(R.string.calendar_backup_intro),
            modifier = Modifier.padding(top = 4.dp, bottom = 12.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium
        )
        Button(onClick = onChooseFolder) { ChooseFolderButtonLabel() }
        Text(
            text = stringResource(R.string.calendar_backup_choose_folder_hint),
            modifier = Modifier.padding(top = 8.dp, bottom = 8.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall
        )
    }
}

/**
 * Shows a pick error as a rounded error-container card. UNSUPPORTED gets its own message, and
 * every other PickError value falls back to the unreachable-folder text; both include folderName.
 * The retry action goes to PickErrorContent.
 */
@Composable
fun PickErrorMessage(
    pickError: PickError,
    folderName: String,
    onRetry: () -> Unit
) {
    val message = if (pickError == PickError.UNSUPPORTED) {
        stringResource(R.string.calendar_backup_error_unsupported, folderName)
    } else {
        stringResource(R.string.calendar_backup_folder_unreachable, folderName)
    }
    Surface(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp),
        shape = RoundedCornerShape(12.dp),
        color = MaterialTheme.colorScheme.errorContainer
    ) {
        PickErrorContent(message, onRetry)
    }
}

/**
 * Label and current folder name on the left, with the name cut to one ellipsized line, and a
 * change-folder text button on the right that calls onChangeFolder.
 */
@Composable
fun BackupFolderSection(
    onChangeFolder: () -> Unit,
    folderName: String
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 56.dp)
            .padding(start = 24.dp, end = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = stringResource(R.string.calendar_backup_folder),
                style = MaterialTheme.typography.bodyLarge
            )
            Text(
                text = folderName,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.bodySmall
            )
        }
        TextButton(onClick = onChangeFolder) { ChangeFolderButtonLabel() }
    }
}

/**
 * Shows the backup interval with a tap-to-expand picker. expanded is saved with rememberSaveable,
 * so an open picker stays open across configuration changes. The picker appears below the row only
 * while expanded.
 */
@Composable
fun BackupFrequencySection(
    intervalHours: Int,
    onIntervalChange: (Int) -> Unit
) {
    val expanded = rememberSaveable { mutableStateOf(false) }
    val title = stringResource(R.string.calendar_backup_frequency)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 56.dp)
            .clickable { expanded.value = !expanded.value }
            .padding(horizontal = 24.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = title, style = MaterialTheme.typography.bodyLarge)
        Spacer(modifier = Modifier.width(4.dp))
        InfoHintButton(InfoHint(title, stringResource(R.string.calendar_backup_frequency_info)))
        Spacer(modifier = Modifier.weight(1f))
        // The interval text is formatted from the current resources, so a locale change reformats
        // it on the next composition.
        Text(
            text = formatBackupInterval(LocalResources.current, intervalHours),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium
        )
    }
    if (expanded.value) {
        // Seeded from the current intervalHours and created only inside the expanded branch, so
        // the picker composes only while it is open.
        val pickerState: BackupIntervalPickerState = rememberBackupIntervalPickerState(intervalHours)
        Surface(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp),
            shape = RoundedCornerShape(16.dp),
            color = MaterialTheme.colorScheme.surfaceContainerHigh
        ) {
            // A chosen value is first reported upward, then the picker collapses, so one pick
            // produces exactly one onIntervalChange call.
            BackupIntervalPicker(pickerState) { hours ->
                onIntervalChange(hours)
                expanded.value = false
            }
        }
    }
}

/**
 * Icon button built on BackupCardContent. The default iconButtonColors are used here in place of
 * the filled colors, and the parameters are reordered to match BackupCardContent's signature.
 */
@Composable
fun ActionButtonRow(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: IconButtonColors = IconButtonDefaults.iconButtonColors(),
    shape: Shape = IconButtonDefaults.standardShape,
    content: @Composable () -> Unit
) {
    BackupCardContent(modifier, onClick, enabled, shape, colors, content)
}

/**
 * Draws a clickable icon container with a ripple, the Button role, and enabled-dependent container
 * and content colors. The interaction source is remembered, so press state survives recomposition.
 */
@Composable
fun BackupCardContent(
    modifier: Modifier,
    onClick: () -> Unit,
    enabled: Boolean,
    shape: Shape,
    colors: IconButtonColors,
    content: @Composable () -> Unit
) {
    val interactionSource = remember { MutableInteractionSource() }
    // minimumInteractiveComponentSize comes first so the touch target can be larger than the drawn
    // 40dp-high box. clip comes before background and clickable so both the fill and the ripple
    // follow shape.
    Box(
        modifier = modifier
            .minimumInteractiveComponentSize()
            .size(width = (IconButtonIconSize + (IconButtonIconPadding + IconButtonIconPadding)).dp, height = 40.dp)
            .clip(shape)
            .background(color = if (enabled) colors.containerColor else colors.disabledContainerColor, shape = shape)
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(),
                enabled = enabled,
                role = Role.Button,
                onClick = onClick
            )
            .interactiveContainer(),
        contentAlignment = Alignment.Center
    ) {
        val contentColor = if (enabled) colors.contentColor else colors.disabledContentColor
        CompositionLocalProvider(LocalContentColor provides contentColor, content = content)
    }
}

/**
 * Forwards to LaunchedEffect. The block runs in a coroutine that is cancelled and restarted when
 * key changes, and cancelled when the caller leaves composition.
 */
@Composable
fun LaunchedEffectHolder(
    key: Any?,
    block: suspend CoroutineScope.() -> Unit
) {
    LaunchedEffect(key, block)
}

/**
 * Two-key form; a change in either key cancels the running block and starts a new one.
 */
@Composable
fun LaunchedEffectPairHolder(
    key1: Any?,
    key2: Any?,
    block: suspend CoroutineScope.() -> Unit
) {
    LaunchedEffect(key1, key2, block)
}

/**
 * Three-key form with the same restart rule for any of its keys.
 */
@Composable
fun LaunchedEffectTripleHolder(
    key1: Any?,
    key2: Any?,
    key3: Any?,
    block: suspend CoroutineScope.() -> Unit
) {
    LaunchedEffect(key1, key2, key3, block)
}

/**
 * Rounded secondary-container card holding ErrorBannerContent. Note that onDismiss is passed
 * before callback there, which is the reverse of this function's own parameter order.
 */
@Composable
fun ErrorBanner(
    type: ErrorType,
    callback: () -> Unit,
    onDismiss: () -> Unit
) {
    Surface(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp),
        shape = RoundedCornerShape(12.dp),
        color = MaterialTheme.colorScheme.secondaryContainer
    ) {
        ErrorBannerContent(type, onDismiss, callback)
    }
}

/**
 * Settings sheet for one local calendar. It works out the display name and whether this is the
 * default calendar, keeps a saveable expanded flag with its accessibility description, and passes
 * them with the callbacks to LocalCalendarSheetContent.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LocalCalendarItem(
    summary: LocalCalendarSummary,
    onRename: suspend (String) -> Result<Unit>,
    onColorSelected: (Int) -> Unit,
    onDelete: () -> Unit,
    onDismissRequest: () -> Unit
) {
    val calendar = summary.calendar
    val name = calendarDisplayName(calendar, LocalResources.current)
    // The default calendar is recognised only by an exact match of caldavUrl against a fixed URL
    // string.
    val isDefault = calendar.caldavUrl == "local://default"
    val expanded = rememberSaveable { mutableStateOf(false) }
    val expandDescription = expandStateDescription(expanded.value)
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        modifier = Modifier.fillMaxHeight(),
        sheetState = sheetState,
        sheetGesturesEnabled = !expanded.value
    ) {
        LocalCalendarSheetContent(
            isDefault,
            name,
            onRename,
            expanded,
            expandDescription,
            calendar,
            onColorSelected,
            summary,
            onDismissRequest,
            onDelete
        )
    }
}

/**
 * One-line error text for a failed folder pick. The polite live region has screen readers announce
 * it when it appears, without interrupting speech already in progress.
 */
@Composable
fun PickFailureText(
    pickError: PickError
) {
    Text(
        text = stringResource(
            if (pickError == PickError.UNSUPPORTED) {
                R.string.calendar_backup_pick_cannot_create
            } else {
                R.string.calendar_backup_pick_refused
            }
        ),
        modifier = Modifier
            .padding(horizontal = 24.dp, vertical = 4.dp)
            .semantics { liveRegion = LiveRegionMode.Polite },
        color = MaterialTheme.colorScheme.error,
        style = MaterialTheme.typography.bodyMedium
    )
}

/**
 * Rename control with two modes. In the default mode it shows a row with the current name; a tap
 * enters editing mode with a text field, cancel, and save. editing and draftName survive
 * configuration changes, while error and saving are reset by them.
 */
@Composable
fun OfflineRenameSection(
    name: String,
    onRename: suspend (String) -> Result<Unit>
) {
    var editing by rememberSaveable { mutableStateOf(false) }
    var draftName by rememberSaveable { mutableStateOf(name) }
    var error by remember { mutableStateOf<String?>(null) }
    var saving by remember { mutableStateOf(false) }
    val composer = currentComposer
    // The scope is built once for this composition slot from the composer's apply coroutine
    // context, and save requests are launched in it.
    val scope = remember { rememberCoroutineScopeHolder(composer) }
    val resources = LocalResources.current
    // Tapping the row copies the latest name into the draft and clears any old error, so each edit
    // starts fresh rather than from an earlier abandoned draft.
    if (!editing) {
        BackupActionButton(
            icon = { RenameIcon() },
            label = stringResource(R.string.offline_calendar_rename),
            onClick = {
                draftName = name
                error = null
                editing = true
            },
            trailing = {
                Text(
                    text = name,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        )
        // Returning here skips the editing UI entirely when not editing.
        return
    }
    // Save is blocked for blank input and while a save is already running. For example, a draft of
    // only spaces gives canSave false.
    val canSave = !draftName.isBlank() && !saving
    val onSave: () -> Unit = {
        if (canSave) {
            // saving is set before onRename suspends, which disables the save button and Done key
            // until the result arrives. On success editing ends; on failure the field stays open
            // showing renameErrorMessage.
            scope.launch {
                saving = true
                onRename(draftName)
                    .onSuccess { editing = false }
                    .onFailure { error = renameErrorMessage(resources, it) }
                saving = false
            }
        }
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 24.dp, top = 4.dp, end = 8.dp, bottom = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val errorMessage = error
        OutlinedTextField(
            value = draftName,
            onValueChange = {
                draftName = it
                error = null
            },
            modifier = Modifier.weight(1f),
            label = { CalendarNameLabel() },
            supportingText = errorMessage?.let { message -> { Text(message) } },
            isError = error != null,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { onSave() }),
            singleLine = true
        )
        // Cancel leaves editing mode without calling onRename; the draft is reset the next time
        // editing starts.
        ActionButtonRow(
            onClick = {
                editing = false
                error = null
            }
        ) { CancelIcon() }
        ActionButtonRow(onClick = { onSave() }, enabled = canSave) { SaveRenameIcon(canSave) }
    }
}

/**
 * Single-line titleLarge text that ends with an ellipsis when too long; layout comes from the
 * caller's modifier.
 */
@Composable
fun StatusText(
    text: String,
    modifier: Modifier
) {
    Text(
        text = text,
        modifier = modifier,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = MaterialTheme.typography.titleLarge
    )
}

/**
 * Runs effect through SideEffect, that is, after every composition that is applied successfully,
 * not once.
 */
@Composable
fun ScrollBackupPanel(
    effect: () -> Unit
) {
    SideEffect(effect)
}

/* R8 copies of library internals (no caller; names no library carries) */ /*
/**
 * Compare-and-set on the record's modification counter. The swap happens only if no other writer
 * has bumped the counter since the caller read it; otherwise it returns false and the record is
 * left untouched. A structural write also bumps structuralChange, which is what getStateVersion
 * reports.
 */
fun tryUpdateState(
    record: StateRecordEntry,
    expectedModification: Int,
    newList: PersistentList<Any?>,
    structural: Boolean
): Boolean = synchronized(lockObject) {
    // Read and compare under lockObject so that the check and the increment cannot interleave with
    // another tryUpdateState or with the read in updateAndGet.
    val modification = record.modification
    if (modification == expectedModification) {
        record.list = newList
        if (structural) {
            record.structuralChange++
        }
        record.modification = modification + 1
        true
    } else {
        false
    }
}
*/

suspend fun awaitCloseSuspend(
    scope: ProducerScope<*>,
    block: () -> Unit
) {
    // Requires the caller to be the producer's own coroutine: the current Job is compared by
    // identity with scope, which is that coroutine. Calling it from any other coroutine fails at
    // once with IllegalStateException.
    check(coroutineContext[Job] === scope) { "awaitClose() can only be invoked from the producer context" }
    try {
        // Suspends until the producer's channel is closed, which resumes the continuation, or
        // until this coroutine is cancelled.
        suspendCancellableCoroutine<Unit> { continuation ->
            scope.invokeOnClose { continuation.resume(Unit) }
        }
    } finally {
        // block runs in finally, so cleanup happens both after a normal close and when
        // cancellation ends the wait.
        block()
    }
}

/**
 * Returns the backup summary text and a problem flag for a settings row. Priority: off or missing
 * state gives the off text and false; a last-run error gives the problem text and true; failed
 * calendars give a count text and true; otherwise the interval and folder text and false.
 */
@Composable
fun buildBackupRowState(
    state: BackupUiState?
): Pair<String, Boolean> {
    val settings = state?.settings
    // failedCount is 0 when state is null. For example, three calendars with one FAILED result
    // give 1.
    val failedCount = if (state != null) countFailedCalendars(state) else 0
    if (settings != null && settings.isEnabled) {
        // settings comes from state, so a non-null settings means state is non-null at this point.
        // A last-run error outranks failed calendars even when both are present.
        if (state!!.lastRun.error != null) {
            return Pair(stringResource(R.string.calendar_backup_row_problem), true)
        }
        // With no run error but two FAILED calendars, the plural resource receives 2 and the flag
        // is true.
        if (failedCount > 0) {
            return Pair(
                pluralStringResource(R.plurals.calendar_backup_row_calendars_failed, failedCount, failedCount),
                true
            )
        }
        val interval = formatBackupInterval(LocalResources.current, settings.intervalHours)
        val folderName = settings.folderName ?: stringResource(R.string.calendar_backup_folder_unnamed)
        return Pair(stringResource(R.string.calendar_backup_row_on, interval, folderName), false)
    }
    return Pair(stringResource(R.string.calendar_backup_row_off), false)
}

/**
 * Builds a RememberedScope on the composer's apply coroutine context. OfflineRenameSection calls
 * it inside remember, so only one scope exists per composition slot.
 */
@OptIn(InternalComposeApi::class)
fun rememberCoroutineScopeHolder(composer: Composer): CoroutineScope =
    RememberedScope(composer.applyCoroutineContext)

/**
 * Returns the value of one hex digit, accepting both cases: '7' gives 7, 'b' gives 11 and 'F'
 * gives 15. Any other character, such as 'g' or a space, throws IllegalArgumentException.
 */
fun hexDigitValue(
    c: Char
): Int {
    if (c in '0'..'9') {
        return c - '0'
    }
    if (c in 'a'..'f') {
        return c - 'a' + 10
    }
    // Reached only when c is not a decimal digit or a lowercase a to f, so any character outside
    // 'A' to 'F' is rejected here.
    if (c < 'A' || c > 'F') {
        throw IllegalArgumentException("Unexpected hex digit: $c")
    }
    return c - 'A' + 10
}

/* R8 copies of library internals (no caller; names no library carries) */ /*
/**
 * Pushes translated text back into the matching semantics nodes. Any response lacking text, a node
 * or a text-substitution action is skipped quietly instead of failing the batch.
 */
fun applyTranslationResponse(
    holder: VhHolder,
    responses: LongSparseArray<ViewTranslationResponse>
) {
    val size = responses.size()
    for (index in 0 until size) {
        val virtualId = responses.keyAt(index)
        val response = responses.get(virtualId) ?: continue
        val value = response.getValue("android:text") ?: continue
        val text = value.text ?: continue
        // The sparse array is keyed by Long virtual view id, while the semantics node map is
        // indexed by Int, so the id is narrowed here.
        val node = holder.semanticsNodes()[virtualId.toInt()] ?: continue
        val semanticsNode = node.semanticsNode ?: continue
        val action = semanticsNode.unmergedConfig.getOrNull(SemanticsActions.SetTextSubstitution) ?: continue
        action.action?.invoke(AnnotatedString(text.toString()))
    }
}
*/

fun countFailedCalendars(
    state: BackupUiState
): Int = state.calendars.count { it.result?.status == CalendarBackupStatus.FAILED }

/**
 * Attaches requester to this modifier through focusRequester, so calls on requester can move focus
 * to this element.
 */
fun Modifier.withFocusRequester(
    requester: FocusRequester
): Modifier = focusRequester(requester)

/**
 * Returns the plus icon, building it on the first call and returning the stored instance
 * afterwards. The path draws a plus in a 24 by 24 viewport: both bars run from 5 to 19, and each
 * is 2 units thick, between 11 and 13.
 */
fun getFilledAddIcon(): ImageVector {
    cachedAddIcon?.let { return it }
    val icon = ImageVector.Builder(
        name = "Filled.Add",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f,
        autoMirror = false
    ).apply {
        path(fill = SolidColor(Color.Black)) {
            // The outline starts at the lower-right corner of the right arm, (19, 13), and runs
            // counter-clockwise around all twelve corners back to that point.
            moveTo(19f, 13f)
            horizontalLineToRelative(-6f)
            verticalLineToRelative(6f)
            horizontalLineToRelative(-2f)
            verticalLineToRelative(-6f)
            horizontalLineTo(5f)
            verticalLineToRelative(-2f)
            horizontalLineToRelative(6f)
            verticalLineTo(5f)
            horizontalLineToRelative(2f)
            verticalLineToRelative(6f)
            horizontalLineToRelative(6f)
            verticalLineToRelative(2f)
            close()
        }
    }.build()
    // Stored before returning, so later calls hit the early return and never rebuild the vector.
    cachedAddIcon = icon
    return icon
}

/* R8 copies of library internals (no caller; names no library carries) */ /*
fun getSyncState(
    list: SnapshotHolder
): StateRecordEntry = list.firstRecord.readable(list)

fun getStateVersion(
    list: SnapshotHolder
): Int = current(list.firstRecord).structuralChange

/**
 * Finds key in a holder whose hashes array is sorted, with values kept at matching indices. It
 * returns the key's index, or an inverted insertion point (a negative number) when the key is
 * absent. An empty holder gives -1, which is the inverse of insertion point 0.
 */
fun indexOfHashKey(
    holder: JsonPoolHolder,
    key: Any?,
    hash: Int
): Int {
    val size = holder.size
    if (size == 0) {
        return -1
    }
    val index = try {
        binarySearchHashes(size, hash, holder.hashes)
    } catch (e: IndexOutOfBoundsException) {
        throwConcurrentModification()
        return 0
    }
    // A negative index means no entry has this hash at all, and the binary search's own inverted
    // insertion point is passed on unchanged.
    if (index < 0 || key == holder.values[index]) {
        return index
    }
    // Look for a matching key among the neighbours that share the same hash.
    var end = index + 1
    // Scan right first, so that on a miss end sits just past the run of equal hashes.
    while (end < size && holder.hashes[end] == hash) {
        if (key == holder.values[end]) {
            return end
        }
        end++
    }
    var i = index - 1
    while (i >= 0 && holder.hashes[i] == hash) {
        if (key == holder.values[i]) {
            return i
        }
        i--
    }
    // Miss with a hash collision. For example, with hashes [3, 5, 5, 5, 9] and a hit at index 2
    // but no equal key, end stops at 4 and the result is 4.inv() = -5. A caller inserting at the
    // inverted value appends after the existing entries with that hash.
    return end.inv()
}

fun createRepeatSpec(
    animation: AnimateSpec,
    repeatMode: RepeatMode = RepeatMode.Restart
): RepeatSpec = RepeatSpec(animation, repeatMode)

/**
 * Optimistic update loop. It reads a consistent (modification, list) pair, runs block on a builder
 * outside any lock, then tries to commit. If another writer got in first, the whole round repeats,
 * so block can run more than once and must tolerate being re-run on a fresh builder.
 */
fun updateAndGet(
    list: SnapshotHolder,
    block: (PersistentList.Builder<Any?>) -> Boolean
): Boolean {
    while (true) {
        val modification: Int
        val oldList: PersistentList<Any?>?
        synchronized(lockObject) {
            val record = current(list.firstRecord)
            modification = record.modification
            oldList = record.list
        }
        val builder = oldList!!.builder()
        val result = block(builder)
        val newList = builder.build()
        // When block made no effective change, nothing is written and its result is returned
        // straight away, so no write notification is sent.
        if (newList != oldList) {
            val first = list.firstRecord
            val snapshot: Snapshot
            val updated: Boolean
            // The writable record is fetched and the swap attempted against one snapshot captured
            // under snapshotLock, so both refer to the same snapshot.
            synchronized(snapshotLock) {
                snapshot = currentSnapshot()
                updated = tryUpdateState(first.writableRecord(list, snapshot), modification, newList, true)
            }
            // The write is reported to that snapshot before the success check, so observers are
            // notified even for a round that is then retried.
            notifyWrite(snapshot, list)
            // A lost race means the list was built from stale contents; start over from the
            // current record rather than overwrite the other writer.
            if (!updated) {
                continue
            }
        }
        return result
    }
}

fun newZeroBuffer(): ZeroBuffer = ZeroBuffer(0)
*/

fun <T> createSpringSpec(
    dampingRatio: Float = 1f,
    stiffness: Float = 1500f,
    visibilityThreshold: T? = null
): SpringSpec<T> = SpringSpec(dampingRatio, stiffness, visibilityThreshold)

/**
 * Attaches tag through testTag so UI tests can find the node, as done for the backup switch row.
 */
fun Modifier.withTestTag(
    tag: String
): Modifier = testTag(tag)

/**
 * Defaults give a 300 ms tween with no delay and FastOutSlowInEasing; the type parameter is chosen
 * by the caller.
 */
fun <T> createTween(
    durationMillis: Int = 300,
    delayMillis: Int = 0,
    easing: Easing = FastOutSlowInEasing
): TweenSpec<T> = TweenSpec(durationMillis, delayMillis, easing)

/**
 * Valid indices are 0 to size minus 1. For example, with size 3, index 2 passes while 3 or -1
 * fail, and with size 0 every index fails.
 */
fun checkIndexBounds(
    index: Int,
    size: Int
) {
    if (index >= 0 && index < size) {
        return
    }
    // On failure the message states the index and the half-open range, and is handed to
    // throwIndexOutOfBounds.
    throwIndexOutOfBounds("index ($index) is out of bound of [0, $size)")
}
