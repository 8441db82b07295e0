/*
 * Draws the animated illustration for each What's New hero, along with the helpers that build its
 * sample content and map frame indices to visual states. WhatsNewHeroArt picks one art composable
 * per hero. Each art gets a looping frame index from loopFrames, turns it into flags (directly or
 * through backupArtFrame, offlineArtFrame and printArtFrame) and lets AnimatedVisibility,
 * AnimatedContent or animateColorAsState animate between states. The sample rows, calendars, files
 * and events come from the whatsNewSample functions, which read localized strings and count days
 * from referenceDateMillis. With motion off, each art rests on its last frame; with motion on but
 * the art not visible, it rests on frame 0.
 */
package org.zenvira.kashcal.ui.components

import android.content.ContentResolver
import android.content.res.Resources
import android.provider.Settings
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Description
import androidx.compose.material.icons.filled.Folder
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.AbsoluteAlignment
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.TextStyle
import java.time.temporal.ChronoUnit
import java.util.Locale
import kotlinx.coroutines.delay
import org.zenvira.kashcal.R
import org.zenvira.kashcal.domain.changes.RecentChangeItem
import org.zenvira.kashcal.domain.whatsnew.WhatsNewHero
import org.zenvira.kashcal.sync.model.ChangeType
import org.zenvira.kashcal.sync.model.ChangedField
import org.zenvira.kashcal.sync.notification.buildChangeNotificationContent
import org.zenvira.kashcal.ui.components.weekview.WeekViewUtils
import org.zenvira.kashcal.util.DateTimeUtils
import unnamed.BackupCalendar
import unnamed.OfflineCalendarRow
import unnamed.backupCopyFileName
import unnamed.backupFileBaseNames
import unnamed.backupFilesToPrune
import unnamed.dateIconBackground
import unnamed.printWeekTitle

/**
 * Hour span drawn by WeekGrid: 8 to 20 gives a 12-hour column, and event tops and heights are
 * fractions of that span.
 */
private const val GRID_FIRST_HOUR = 8
private const val GRID_LAST_HOUR = 20
/**
 * One hour in milliseconds; every sample change row ends this long after it starts.
 */
private const val HOUR_MS = 3_600_000L

/** Color of the sample calendar and the color the offline hero switches to. */
private const val SAMPLE_CALENDAR_COLOR = 0xFF22A06B.toInt()
private const val SAMPLE_RECOLOR = 0xFF22A06B.toInt()

/**
 * Hold times in milliseconds per frame for loopFrames. The list length sets how many frame indices
 * the matching mapper (backupArtFrame, printArtFrame, offlineArtFrame) receives, so adding an
 * entry adds an index that mapper sees.
 */
internal val BACKUP_ART_FRAMES = listOf(1000L, 800L, 3400L)
internal val PRINT_ART_FRAMES = listOf(500L, 900L, 4200L)
internal val OFFLINE_ART_FRAMES = listOf(400L, 380L, 380L, 1200L, 2600L)

/**
 * Fixed colors rather than theme colors, so the printed pages stay white with dark ink in both
 * light and dark themes.
 */
private val PAPER = Color.White
private val INK = Color(0xFF1B1B1F)
private val INK_MUTED = Color(0xFF5F6068)
private val RULE = Color(0xFFC9C9CF)

@Composable
internal fun WhatsNewHeroArt(
    hero: WhatsNewHero,
    timeFormat24Hour: String,
    referenceDateMillis: Long,
    visible: Boolean,
    motionEnabled: Boolean,
    modifier: Modifier = Modifier
) {
    // The art is drawn at a fixed font scale so text keeps its proportions.
    val density = LocalDensity.current.density
    // Only fontScale is replaced with 1; the pixel density passes through, so dp sizes are
    // unchanged.
    CompositionLocalProvider(LocalDensity provides Density(density, 1f)) {
        Box(
            // Purely decorative, hidden from accessibility services.
            modifier = modifier
                .fillMaxSize()
                .clearAndSetSemantics { },
            contentAlignment = Alignment.Center
        ) {
            // initialPhase depends on motionEnabled alone, while play also needs visible. With
            // motion on but the art hidden, the frame rests on 0 and the loop starts there once
            // visible. With motion off it rests on the last frame.
            val initialPhase = initialHeroPhase(motionEnabled)
            val play = visible && motionEnabled
            when (hero) {
                WhatsNewHero.DATE_ICON ->
                    DateIconArt(timeFormat24Hour, referenceDateMillis, play, initialPhase)
                WhatsNewHero.RECENT_CHANGES ->
                    RecentChangesArt(timeFormat24Hour, referenceDateMillis, play, initialPhase)
                WhatsNewHero.CHANGE_NOTIFICATIONS ->
                    NotificationArt(timeFormat24Hour, referenceDateMillis, play, initialPhase)
                WhatsNewHero.OFFLINE_CALENDARS ->
                    OfflineCalendarsArt(play, initialPhase)
                WhatsNewHero.CALENDAR_BACKUP ->
                    CalendarBackupArt(timeFormat24Hour, referenceDateMillis, play, initialPhase)
                WhatsNewHero.PRINT_WEEK ->
                    PrintWeekArt(referenceDateMillis, play, initialPhase)
            }
        }
    }
}

@Composable
private fun DateIconArt(
    timeFormat24Hour: String,
    referenceDateMillis: Long,
    motionEnabled: Boolean,
    initialPhase: HeroPhase
) {
    // The date comes from the device's default zone, so the day numbers match the local calendar
    // at referenceDateMillis.
    val today = Instant.ofEpochMilli(referenceDateMillis)
        .atZone(ZoneId.systemDefault())
        .toLocalDate()
    // For a reference day that is the 1st after a 31-day month, this gives beforeDay 31 and
    // afterDay 1.
    val (beforeDay, afterDay) = heroDays(today)
    // Two frames: frame 0 (held 1300 ms) shows 23:59 with the previous day's number, and frame 1
    // (held 3300 ms) shows 00:00 with today's number, so the icon appears to roll over at
    // midnight.
    val frameIndex = loopFrames(motionEnabled, initialPhase, listOf(1300L, 3300L))
    val lateNight = frameIndex == 1
    val iconColor = MaterialTheme.colorScheme.onPrimaryContainer

    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(
            text = if (lateNight) {
                DateTimeUtils.formatTime(0, 0, timeFormat24Hour)
            } else {
                DateTimeUtils.formatTime(23, 59, timeFormat24Hour)
            },
            color = iconColor.copy(alpha = 0.8f),
            style = MaterialTheme.typography.labelLarge
        )
        Spacer(modifier = Modifier.height(14.dp))
        Row(
            horizontalArrangement = Arrangement.spacedBy(22.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            NeighborIcon(iconColor)
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Box(
                    modifier = Modifier
                        .size(80.dp)
                        .clip(CircleShape)
                        .background(dateIconBackground())
                ) {
                    // Keyed by the day number. Because consecutive days always have different
                    // day-of-month numbers, every frame change animates: the new number slides up
                    // from a fifth of its height below while the old one slides up and out, both
                    // fading and scaling from or to 0.86.
                    AnimatedContent(
                        targetState = if (lateNight) afterDay else beforeDay,
                        transitionSpec = {
                            (slideInVertically(animationSpec = tween(550)) { it / 5 } +
                                fadeIn(animationSpec = tween(550)) +
                                scaleIn(animationSpec = tween(550), initialScale = 0.86f)) togetherWith
                                (slideOutVertically(animationSpec = tween(450)) { -it / 5 } +
                                    fadeOut(animationSpec = tween(450)) +
                                    scaleOut(animationSpec = tween(450), targetScale = 0.86f))
                        },
                        label = "day"
                    ) { day ->
                        Box(
                            modifier = Modifier.size(80.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            Text(
                                text = day.toString(),
                                color = Color.White,
                                style = MaterialTheme.typography.displaySmall
                            )
                        }
                    }
                }
                Spacer(modifier = Modifier.height(6.dp))
                Text(
                    text = stringResource(R.string.app_name),
                    color = iconColor,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.labelMedium
                )
            }
            NeighborIcon(iconColor)
        }
    }
}

@Composable
private fun NeighborIcon(color: Color) {
    Box(
        modifier = Modifier
            .size(52.dp)
            .clip(CircleShape)
            .background(color.copy(alpha = 0.12f))
    )
}

@Composable
private fun RecentChangesArt(
    timeFormat24Hour: String,
    referenceDateMillis: Long,
    motionEnabled: Boolean,
    initialPhase: HeroPhase
) {
    val resources = LocalResources.current
    // Formatter and rows are remembered per resources, format and reference time, so recomposing
    // on each frame change does not rebuild them.
    val formatter = remember(resources, timeFormat24Hour) {
        RecentChangeFormatter(resources, timeFormat24Hour)
    }
    val baseRows = remember(referenceDateMillis, resources) {
        whatsNewSampleRows(resources, referenceDateMillis, ZoneId.systemDefault())
    }

    // Five frames. Frame 0 (400 ms) shows no rows; frames 1 and 2 (380 ms each) add one row each;
    // frame 3 holds all three rows for 2000 ms; frame 4 removes the deleted row for 1800 ms. The
    // loop then returns to 0, fading every row out.
    val phases = listOf(400L, 380L, 380L, 2000L, 1800L)
    val frameIndex = loopFrames(motionEnabled, initialPhase, phases)
    // Capping at the row count lets frame 4 still count as all three rows.
    val visibleCount = minOf(frameIndex, baseRows.size)
    // Requiring motionEnabled means the still image, which rests on frame 4, keeps the deleted row
    // visible instead of hiding it.
    val collapsing = motionEnabled && frameIndex == 4
    // The deleted row leaves toward the start edge: -1 moves it left in left-to-right layouts, and
    // 1 moves it right in right-to-left ones.
    val exitDirection = if (LocalLayoutDirection.current == LayoutDirection.Rtl) 1 else -1

    Surface(
        modifier = Modifier
            .fillMaxWidth(0.94f)
            .wrapContentHeight()
            .graphicsLayer {
                scaleX = 0.86f
                scaleY = 0.86f
            },
        shape = RoundedCornerShape(18.dp),
        color = MaterialTheme.colorScheme.surfaceContainerLow,
        shadowElevation = 3.dp
    ) {
        Column(modifier = Modifier.padding(horizontal = 14.dp, vertical = 8.dp)) {
            Text(
                text = formatter.dayHeader(referenceDateMillis, referenceDateMillis),
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.labelLarge
            )
            baseRows.forEachIndexed { index, row ->
                val deleted = row.changeType == ChangeType.DELETED
                // Other rows exit with a short fade. The deleted row slides out and fades, and it
                // starts shrinking only after 200 ms, so the gap closes once the row has mostly
                // left.
                AnimatedVisibility(
                    visible = index < visibleCount && (!collapsing || !deleted),
                    enter = fadeIn(animationSpec = tween(400)) +
                        slideInVertically(animationSpec = tween(400)) { it / 3 },
                    exit = if (deleted) {
                        slideOutHorizontally(animationSpec = tween(400)) { exitDirection * it } +
                            fadeOut(animationSpec = tween(400)) +
                            shrinkVertically(animationSpec = tween(400, delayMillis = 200))
                    } else {
                        fadeOut(animationSpec = tween(300))
                    }
                ) {
                    RecentChangeRowContent(
                        row,
                        formatter.whenText(row, referenceDateMillis),
                        formatter.detail(row),
                        Modifier,
                        5.dp
                    )
                }
            }
        }
    }
}

@Composable
private fun OfflineCalendarsArt(
    motionEnabled: Boolean,
    initialPhase: HeroPhase
) {
    val resources = LocalResources.current
    // The last calendar in this list is the one that gets recolored.
    val calendars = remember(resources) { whatsNewSampleOfflineCalendars(resources) }
    // Five frames: frame 0 shows no rows, frames 1 to 3 add one calendar each, and frame 4
    // recolors the last one.
    val frameIndex = loopFrames(motionEnabled, initialPhase, OFFLINE_ART_FRAMES)
    val frame = offlineArtFrame(frameIndex)
    // Animates the last calendar's color to SAMPLE_RECOLOR over 500 ms when frame 4 starts, and
    // back to its own color when the loop returns to frame 0.
    val lastColor by animateColorAsState(
        targetValue = Color(if (frame.recolored) SAMPLE_RECOLOR else calendars.last().color),
        animationSpec = tween(500),
        label = "recolor"
    )

    Surface(
        modifier = Modifier
            .fillMaxWidth(0.94f)
            .wrapContentHeight()
            .graphicsLayer {
                scaleX = 0.86f
                scaleY = 0.86f
            },
        shape = RoundedCornerShape(18.dp),
        color = MaterialTheme.colorScheme.surfaceContainerLow,
        shadowElevation = 3.dp
    ) {
        Column(modifier = Modifier.padding(vertical = 8.dp)) {
            Text(
                text = stringResource(R.string.offline_calendars_row_label),
                modifier = Modifier.padding(horizontal = 14.dp),
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.labelLarge
            )
            calendars.forEachIndexed { index, calendar ->
                AnimatedVisibility(
                    visible = index < frame.rows,
                    enter = fadeIn(animationSpec = tween(400)) +
                        slideInVertically(animationSpec = tween(400)) { it / 3 },
                    exit = fadeOut(animationSpec = tween(300))
                ) {
                    // Only the last row takes the animated color, converted back to an ARGB Int;
                    // the other rows keep their sample colors.
                    OfflineCalendarRow(
                        if (index == calendars.lastIndex) lastColor.toArgb() else calendar.color,
                        calendar.name,
                        calendar.eventCount,
                        calendar.isDefault,
                        Modifier,
                        PaddingValues(14.dp, 8.dp, 14.dp, 8.dp),
                        0.dp
                    )
                }
            }
        }
    }
}

@Composable
private fun CalendarBackupArt(
    timeFormat24Hour: String,
    referenceDateMillis: Long,
    motionEnabled: Boolean,
    initialPhase: HeroPhase
) {
    val resources = LocalResources.current
    // The sample file names are built from the reference time, so they are rebuilt when it
    // changes.
    val backup = remember(resources, referenceDateMillis) {
        whatsNewSampleBackupFiles(resources, referenceDateMillis)
    }

    // Three frames: frame 0 is before the run, frame 1 shows the new copy, and frame 2 removes the
    // pruned copies. With motion off the art rests on frame 2.
    val frameIndex = loopFrames(motionEnabled, initialPhase, BACKUP_ART_FRAMES)
    val frame = backupArtFrame(frameIndex)
    BackupFolderCard(backup, frame, timeFormat24Hour)
}

@Composable
private fun PrintWeekArt(
    referenceDateMillis: Long,
    motionEnabled: Boolean,
    initialPhase: HeroPhase
) {
    val context = LocalContext.current
    val resources = LocalResources.current
    val locale = resources.configuration.locales[0]
    val weekStart = remember(referenceDateMillis, locale) {
        val today = Instant.ofEpochMilli(referenceDateMillis)
            .atZone(ZoneId.systemDefault())
            .toLocalDate()
        WeekViewUtils.getWeekStart(today, 0)
    }
    val weekTitle = remember(context, weekStart) { printWeekTitle(context, weekStart) }
    val events = remember(resources) { whatsNewSamplePrintEvents(resources) }

    val frameIndex = loopFrames(motionEnabled, initialPhase, PRINT_ART_FRAMES)
    // Frame 0 shows no pages, frame 1 feeds out the details page, and frame 2 adds the week page
    // on top. Both pages fade out together when the loop returns to 0.
    val frame = printArtFrame(frameIndex)
    // Pages slide down out of the printer slot.
    val enter = slideInVertically(animationSpec = tween(1400)) { -it } +
        fadeIn(animationSpec = tween(300))

    Box(modifier = Modifier.fillMaxSize()) {
        // Clipping starts 13 dp down, inside the 10 dp slot drawn at 8 dp, so a page sliding in
        // from above appears to come out of the slot.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = 13.dp)
                .clipToBounds()
        ) {
            // Declared before the week page, so the week page draws over it; the offset and 4
            // degree tilt leave this page showing behind it.
            AnimatedVisibility(
                visible = frame.detailsOut,
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .padding(start = 28.dp, top = 7.dp)
                    .graphicsLayer { rotationZ = 4f },
                enter = enter,
                exit = fadeOut(animationSpec = tween(300))
            ) {
                // Passing null for pages leaves out the page-number footer.
                PrintedPage(pages = null) {
                    PageHeading(stringResource(R.string.print_page_details))
                    val separator = stringResource(R.string.recent_changes_detail_separator)
                    for (event in events) {
                        // event.day is an offset from weekStart, the same index WeekGrid uses to
                        // choose an event's column.
                        val dayName = weekStart.plusDays(event.day.toLong()).dayOfWeek
                            .getDisplayName(TextStyle.SHORT, locale)
                        Row(
                            modifier = Modifier.padding(top = 2.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Box(
                                modifier = Modifier
                                    .size(5.dp)
                                    .clip(CircleShape)
                                    .background(Color(event.color))
                            )
                            Spacer(modifier = Modifier.width(4.dp))
                            Text(
                                text = "${event.number}. $dayName$separator${event.title}",
                                color = INK,
                                fontSize = 7.sp,
                                lineHeight = 9.sp,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1
                            )
                        }
                    }
                }
            }
            AnimatedVisibility(
                visible = frame.weekOut,
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .padding(top = 3.dp),
                enter = enter,
                exit = fadeOut(animationSpec = tween(300))
            ) {
                PrintedPage(pages = stringResource(R.string.print_doc_page_of, "1", "2")) {
                    PageHeading(weekTitle)
                    WeekGrid(weekStart, locale, events)
                }
            }
        }
        // The printer slot is drawn last, so it covers the top edge of pages passing under it.
        Box(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(top = 8.dp)
                .fillMaxWidth(0.76f)
                .height(10.dp)
                .clip(RoundedCornerShape(5.dp))
                .background(MaterialTheme.colorScheme.onPrimaryContainer.copy(alpha = 0.2f))
        )
    }
}

@Composable
private fun NotificationArt(
    timeFormat24Hour: String,
    referenceDateMillis: Long,
    motionEnabled: Boolean,
    initialPhase: HeroPhase
) {
    val resources = LocalResources.current
    // The notification is built from the sample's MODIFIED row only; first would throw if no such
    // row existed, and whatsNewSampleRows always includes one.
    val notification = remember(resources, timeFormat24Hour, referenceDateMillis) {
        buildChangeNotificationContent(
            listOf(
                whatsNewSampleRows(
                    resources,
                    referenceDateMillis,
                    ZoneId.systemDefault()
                ).first { it.changeType == ChangeType.MODIFIED }
            ),
            resources,
            RecentChangeFormatter(resources, timeFormat24Hour),
            referenceDateMillis
        )
    }
    val time = remember(referenceDateMillis, timeFormat24Hour) {
        DateTimeUtils.formatEventTime(referenceDateMillis, false, timeFormat24Hour)
    }
    // Two frames: frame 0 hides the notification for 500 ms, and frame 1 shows it for 4300 ms.
    // With motion off the art rests on frame 1, showing the notification.
    val frameIndex = loopFrames(motionEnabled, initialPhase, listOf(500L, 4300L))
    val expanded = frameIndex == 1
    val separator = stringResource(R.string.recent_changes_detail_separator)
    // listOfNotNull drops a null subText, so that case adds no segment and no extra separator to
    // the header line.
    val collapsedLabel = listOfNotNull(
        stringResource(R.string.app_name),
        notification.subText,
        stringResource(R.string.whats_new_hero_now)
    ).joinToString(separator)

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Brush.verticalGradient(listOf(Color(0xFF14213B), Color(0xFF0B3A3C))))
    ) {
        Text(
            text = time,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = 14.dp),
            color = Color.White.copy(alpha = 0.9f),
            fontSize = 40.sp,
            fontWeight = FontWeight.Light
        )

        // Enters on a spring from twice its own height above; a damping ratio of 0.7 makes it
        // overshoot slightly as it drops in. The exit is a plain fade.
        AnimatedVisibility(
            visible = expanded,
            modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(14.dp),
            enter = slideInVertically(animationSpec = spring(dampingRatio = 0.7f, stiffness = 200f)) { -it * 2 } +
                fadeIn(animationSpec = tween(200)),
            exit = fadeOut(animationSpec = tween(300))
        ) {
            Surface(
                shape = RoundedCornerShape(20.dp),
                color = Color(0xF22D3036),
                shadowElevation = 6.dp
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 14.dp, vertical = 11.dp)
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Icon(
                            painter = painterResource(R.drawable.ic_notification),
                            contentDescription = null,
                            modifier = Modifier.size(14.dp),
                            tint = Color(0xFF82D5C8)
                        )
                        Spacer(modifier = Modifier.width(6.dp))
                        Text(
                            text = collapsedLabel,
                            color = Color(0xFFA8ACB3),
                            fontSize = 11.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }
                    Spacer(modifier = Modifier.height(4.dp))
                    Text(
                        text = notification.title,
                        color = Color.White,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    Text(
                        text = notification.text,
                        color = Color(0xFFBFC3C9),
                        fontSize = 12.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2
                    )
                }
            }
        }
    }
}

/**
 * Lists one backup folder. The frame flags decide which copies are shown, and each change of a
 * flag animates a row in or out.
 */
@Composable
internal fun BackupFolderCard(
    backup: SampleBackupFiles,
    frame: BackupArtFrame,
    timeFormat24Hour: String
) {
    // Before the copy, the times show the previous run, runAt minus one interval, which is the
    // time copy(1) used to name newCopy; once copied they show runAt. With runAt 14:00 and a
    // 12-hour interval, the row shows 02:00 and then 14:00.
    val runAt = if (frame.copied) backup.runAt else backup.runAt - backup.intervalMs
    val time = DateTimeUtils.formatEventTime(runAt, false, timeFormat24Hour)
    val exitDirection = if (LocalLayoutDirection.current == LayoutDirection.Rtl) 1 else -1

    Surface(
        modifier = Modifier.fillMaxWidth(0.94f),
        shape = RoundedCornerShape(18.dp),
        color = MaterialTheme.colorScheme.surfaceContainerLow,
        shadowElevation = 3.dp
    ) {
        Column(modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    imageVector = Icons.Filled.Folder,
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = MaterialTheme.colorScheme.primary
                )
                Spacer(modifier = Modifier.width(6.dp))
                Text(
                    text = stringResource(R.string.whats_new_hero_sample_folder),
                    color = MaterialTheme.colorScheme.primary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.labelLarge
                )
            }
            Spacer(modifier = Modifier.height(2.dp))

            // Row order: the series file, its new copy, the older copies, then the built-in
            // calendar's file. Only the two current files show the time.
            BackupFileRow(
                name = backup.latest,
                isCurrent = true,
                time = time
            )
            AnimatedVisibility(
                visible = frame.copied,
                enter = fadeIn(animationSpec = tween(400)) +
                    expandVertically(animationSpec = tween(400)),
                exit = fadeOut(animationSpec = tween(300)) +
                    shrinkVertically(animationSpec = tween(300))
            ) {
                BackupFileRow(
                    name = backup.newCopy,
                    isCurrent = false
                )
            }
            // Old copies stay listed until frame.trimmed. Then those named in backup.removed slide
            // out toward the start edge, shrinking after 200 ms, while copies not in removed stay.
            for (name in backup.oldCopies) {
                AnimatedVisibility(
                    visible = !frame.trimmed || name !in backup.removed,
                    enter = fadeIn(animationSpec = tween(300)) +
                        expandVertically(animationSpec = tween(300)),
                    exit = slideOutHorizontally(animationSpec = tween(400)) { exitDirection * it } +
                        fadeOut(animationSpec = tween(400)) +
                        shrinkVertically(animationSpec = tween(400, delayMillis = 200))
                ) {
                    BackupFileRow(
                        name = name,
                        isCurrent = false
                    )
                }
            }
            BackupFileRow(
                name = backup.builtInLatest,
                isCurrent = true,
                time = time
            )
        }
    }
}

@Composable
private fun BackupFileRow(
    name: String,
    isCurrent: Boolean,
    time: String? = null
) {
    val nameColor = if (isCurrent) {
        MaterialTheme.colorScheme.onSurface
    } else {
        MaterialTheme.colorScheme.onSurfaceVariant
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = Icons.Filled.Description,
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = if (isCurrent) {
                MaterialTheme.colorScheme.primary
            } else {
                MaterialTheme.colorScheme.onSurfaceVariant
            }
        )
        Spacer(modifier = Modifier.width(8.dp))
        // weight(1f) lets the name take the leftover width and ellipsize, which keeps the optional
        // time at the end edge.
        Text(
            text = name,
            modifier = Modifier.weight(1f),
            color = nameColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.bodySmall
        )
        if (time != null) {
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = time,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelSmall
            )
        }
    }
}

@Composable
private fun PrintedPage(
    pages: String?,
    content: @Composable () -> Unit
) {
    // A fixed 196 by 150 dp page, so both printed pages are the same size.
    Surface(
        modifier = Modifier.size(196.dp, 150.dp),
        shape = RoundedCornerShape(3.dp),
        color = PAPER,
        shadowElevation = 4.dp
    ) {
        Column(modifier = Modifier.padding(horizontal = 8.dp, vertical = 7.dp)) {
            // The weighted content column pushes the footer to the bottom of the page.
            Column(modifier = Modifier.weight(1f)) {
                content()
            }
            if (pages != null) {
                // AbsoluteAlignment.Right keeps the page number at the right edge even in
                // right-to-left layouts.
                Text(
                    text = pages,
                    modifier = Modifier.align(AbsoluteAlignment.Right),
                    color = INK_MUTED,
                    fontSize = 6.sp,
                    lineHeight = 7.sp,
                    maxLines = 1
                )
            }
        }
    }
}

@Composable
private fun PageHeading(text: String) {
    Text(
        text = text,
        modifier = Modifier.padding(bottom = 3.dp),
        color = INK,
        fontSize = 9.sp,
        fontWeight = FontWeight.SemiBold,
        lineHeight = 11.sp,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}

@Composable
private fun WeekGrid(
    weekStart: LocalDate,
    locale: Locale,
    events: List<SamplePrintEvent>
) {
    // 12 hours for the 8 to 20 span.
    val gridHours = (GRID_LAST_HOUR - GRID_FIRST_HOUR).toFloat()
    Row(
        modifier = Modifier.fillMaxSize(),
        horizontalArrangement = Arrangement.spacedBy(2.dp)
    ) {
        // One column per day, indices 0 to 6 counted from weekStart, matching
        // SamplePrintEvent.day.
        repeat(7) { day ->
            val date = weekStart.plusDays(day.toLong())
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
            ) {
                val nameFor = date.dayOfWeek.getDisplayName(TextStyle.NARROW, locale)
                val label = "$nameFor ${date.dayOfMonth}"
                Text(
                    text = label,
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    color = INK_MUTED,
                    fontSize = 6.sp,
                    lineHeight = 7.sp,
                    maxLines = 1
                )
                // BoxWithConstraints supplies maxHeight, the column height below the day label,
                // which converts hours into dp.
                BoxWithConstraints(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(top = 2.dp)
                        .background(RULE.copy(alpha = 0.25f))
                ) {
                    events.filter { it.day == day }.forEach { event ->
                        // Events are placed by hour within the visible grid span.
                        val top = (event.startHour - GRID_FIRST_HOUR) / gridHours * maxHeight.value
                        val height = maxOf((event.hours / gridHours * maxHeight.value).dp, 14.dp)
                        // Events are offset with top padding inside one box, so events listed
                        // later would draw over earlier ones if their times overlapped.
                        Box(
                            modifier = Modifier
                                .padding(top = top.dp)
                                .fillMaxWidth()
                                .height(height)
                                .clip(RoundedCornerShape(2.dp))
                                .background(Color(event.color))
                        ) {
                            Text(
                                text = event.number.toString(),
                                modifier = Modifier.padding(start = 2.dp),
                                color = Color.White,
                                fontSize = 6.sp,
                                fontWeight = FontWeight.SemiBold,
                                lineHeight = 7.sp
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Returns the day-of-month numbers of yesterday and today; across a month boundary the first is
 * the previous month's last day, for example (30, 1) after a 30-day month.
 */
internal fun heroDays(today: LocalDate): Pair<Int, Int> {
    val before = today.minusDays(1L).dayOfMonth
    val after = today.dayOfMonth
    return Pair(before, after)
}

/**
 * Five events at weekStart offsets 1, 3, 4 and 5 (two on day 1), starting between 8 and 17 and
 * ending by 19, so all fit the grid's 8 to 20 span. number links each grid block to its line in
 * the details list.
 */
internal fun whatsNewSamplePrintEvents(resources: Resources): List<SamplePrintEvent> =
    listOf(
        SamplePrintEvent(
            number = 1,
            day = 1,
            startHour = 8,
            hours = 2,
            color = 0xFF3B82F6.toInt(),
            title = resources.getString(R.string.whats_new_hero_sample_dentist)
        ),
        SamplePrintEvent(
            number = 2,
            day = 1,
            startHour = 13,
            hours = 1,
            color = SAMPLE_CALENDAR_COLOR,
            title = resources.getString(R.string.whats_new_hero_sample_lunch)
        ),
        SamplePrintEvent(
            number = 3,
            day = 3,
            startHour = 15,
            hours = 2,
            color = 0xFFD97706.toInt(),
            title = resources.getString(R.string.whats_new_hero_sample_review)
        ),
        SamplePrintEvent(
            number = 4,
            day = 4,
            startHour = 9,
            hours = 2,
            color = 0xFF9333EA.toInt(),
            title = resources.getString(R.string.whats_new_hero_sample_yoga)
        ),
        SamplePrintEvent(
            number = 5,
            day = 5,
            startHour = 17,
            hours = 2,
            color = 0xFFE11D48.toInt(),
            title = resources.getString(R.string.whats_new_hero_sample_book_club)
        )
    )

/**
 * Three calendars. The first is marked default; the last is the one OfflineCalendarsArt recolors
 * and whatsNewSampleBackupFiles uses as its series.
 */
internal fun whatsNewSampleOfflineCalendars(resources: Resources): List<SampleOfflineCalendar> =
    listOf(
        SampleOfflineCalendar(
            name = resources.getString(R.string.calendar_local),
            color = 0xFF0E6E62.toInt(),
            eventCount = 12,
            isDefault = true
        ),
        SampleOfflineCalendar(
            name = resources.getString(R.string.whats_new_hero_sample_family),
            color = 0xFFE11D48.toInt(),
            eventCount = 8,
            isDefault = false
        ),
        SampleOfflineCalendar(
            name = resources.getString(R.string.whats_new_hero_sample_garden),
            color = 0xFF3B82F6.toInt(),
            eventCount = 5,
            isDefault = false
        )
    )

internal fun whatsNewSampleBackupFiles(
    resources: Resources,
    now: Long
): SampleBackupFiles {
    val calendars = whatsNewSampleOfflineCalendars(resources)
    // Base names are keyed by calendar id: 1 for the first sample calendar, 2 for the last.
    val baseNames = backupFileBaseNames(
        listOf(
            BackupCalendar(1L, calendars.first().name, true),
            BackupCalendar(2L, calendars.last().name, false)
        )
    )
    // getValue throws if backupFileBaseNames returns no entry for id 2.
    val seriesBase = baseNames.getValue(2L)
    // The run time is cut to the whole hour, for example 14:37 becomes 14:00, so the names are the
    // same for any reference time within that hour.
    val runAt = Instant.ofEpochMilli(now).truncatedTo(ChronoUnit.HOURS)
    val interval = Duration.ofHours(12L)

    // Name of the backup copy made `index` intervals before the current run.
    fun copy(index: Int): String =
        backupCopyFileName(seriesBase, runAt.minus(interval.multipliedBy(index.toLong())))

    val seriesFile = "$seriesBase.ics"
    // copy(1) is the copy written in this run, stamped one 12-hour interval before runAt; copy(2)
    // and copy(3) are 24 and 36 hours back. With runAt 14:00 these are 02:00 today, then 14:00 and
    // 02:00 the day before.
    val newCopy = copy(1)
    val oldNames = (2..3).map { copy(it) }
    val builtInFile = baseNames.getValue(1L) + ".ics"
    // Pruning sees the folder as it is after the copy: the old copies, the series file and the new
    // copy, with newCopy also passed on its own. BackupFolderCard animates only those returned
    // names that are among oldCopies.
    val removed = backupFilesToPrune(oldNames + listOf(seriesFile, newCopy), seriesBase, 3, newCopy)
    return SampleBackupFiles(
        latest = seriesFile,
        builtInLatest = builtInFile,
        newCopy = newCopy,
        oldCopies = oldNames,
        removed = removed,
        runAt = runAt.toEpochMilli(),
        intervalMs = interval.toMillis()
    )
}

/**
 * Builds three one-hour sample changes, all in the whats_new_hero_sample_calendar calendar with
 * SAMPLE_CALENDAR_COLOR, with days counted from now in zone. They are a new lunch two days ahead
 * at 12:00, a review tomorrow moved from 15:00 to 16:00, and a deleted book club three days ahead
 * at 19:00.
 */
internal fun whatsNewSampleRows(
    resources: Resources,
    now: Long,
    zone: ZoneId
): List<RecentChangeItem> {
    val today = Instant.ofEpochMilli(now)
        .atZone(zone)
        .toLocalDate()
    val calendar = resources.getString(R.string.whats_new_hero_sample_calendar)

    // Takes a wall-clock hour on a day relative to today and converts it through zone, so the
    // times read as given in local time.
    fun at(daysAhead: Long, hour: Int): Long =
        today.plusDays(daysAhead).atTime(hour, 0)
            .atZone(zone).toInstant().toEpochMilli()

    fun row(
        id: Long,
        type: ChangeType,
        titleRes: Int,
        start: Long,
        prev: Long? = null,
        changes: Set<ChangedField> = emptySet()
    ): RecentChangeItem {
        val title = resources.getString(titleRes)
        val end = start + HOUR_MS
        val previousIsAllDay = if (prev != null) false else null
        return RecentChangeItem(
            id,
            0L,
            "",
            0L,
            null,
            type,
            title,
            start,
            end,
            false,
            false,
            now,
            changes,
            prev,
            previousIsAllDay,
            calendar,
            SAMPLE_CALENDAR_COLOR
        )
    }

    // The order matters: RecentChangesArt reveals rows in list order, so the deleted row appears
    // last.
    return listOf(
        row(
            1L,
            ChangeType.NEW,
            R.string.whats_new_hero_sample_lunch,
            start = at(2L, 12)
        ),
        row(
            2L,
            ChangeType.MODIFIED,
            R.string.whats_new_hero_sample_review,
            start = at(1L, 16),
            prev = at(1L, 15),
            changes = setOf(ChangedField.TIME)
        ),
        row(
            3L,
            ChangeType.DELETED,
            R.string.whats_new_hero_sample_book_club,
            start = at(3L, 19)
        )
    )
}

/**
 * Frame 0 shows neither state, frame 1 shows the copy, and frame 2 or later also trims the old
 * copies.
 */
internal fun backupArtFrame(frame: Int): BackupArtFrame {
    val copied = frame >= 1
    val trimmed = frame >= 2
    return BackupArtFrame(copied, trimmed)
}

/**
 * rows = min(frame, 3): frames 0 to 3 show 0 to 3 rows, and frame 4 still shows 3 rows, now
 * recolored.
 */
internal fun offlineArtFrame(frame: Int): OfflineArtFrame {
    val rows = minOf(frame, 3)
    val recolored = frame >= 4
    return OfflineArtFrame(rows, recolored)
}

/**
 * Frame 0 shows no pages, frame 1 the details page, and frame 2 or later both pages.
 */
internal fun printArtFrame(frame: Int): PrintArtFrame {
    val detailsOut = frame >= 1
    val weekOut = frame >= 2
    return PrintArtFrame(detailsOut, weekOut)
}

/**
 * START rests on frame 0 and END on the last frame, so a still image shows the end of each
 * sequence.
 */
internal fun initialHeroPhase(motionEnabled: Boolean): HeroPhase =
    if (motionEnabled) HeroPhase.START else HeroPhase.END

/**
 * Returns the current frame index. The frame rests on the first or last frame depending on
 * [initialPhase]; while [motionEnabled] is true it cycles through all frames forever, holding
 * each one for its duration in [frames].
 */
@Composable
private fun loopFrames(
    motionEnabled: Boolean,
    initialPhase: HeroPhase,
    frames: List<Long>
): Int {
    // rest seeds the state only on first composition; after that it takes effect only through the
    // effect below.
    val rest = if (initialPhase == HeroPhase.START) 0 else frames.lastIndex
    var frame by remember { mutableIntStateOf(rest) }

    // Restarts whenever motionEnabled or initialPhase changes. The frame snaps back to rest, and
    // with motion on the loop begins again at 0. The loop stops only when the effect is cancelled
    // by a key change or by leaving composition.
    LaunchedEffect(motionEnabled, initialPhase) {
        frame = rest
        if (!motionEnabled) return@LaunchedEffect
        while (true) {
            // Each frame is set before its delay, so a restart shows frame 0 immediately and the
            // last frame is held for its full time before wrapping.
            for (i in frames.indices) {
                frame = i
                delay(frames[i])
            }
        }
    }
    return frame
}

/**
 * Reads the system animator duration scale, defaulting to 1 when the setting is absent.
 */
internal fun heroMotionEnabled(resolver: ContentResolver): Boolean {
    val scale = Settings.Global.getFloat(
        resolver,
        Settings.Global.ANIMATOR_DURATION_SCALE,
        1f
    )
    // Only an exact 0 turns the hero motion off; any other scale still runs loopFrames at its
    // fixed delays.
    return scale != 0f
}
