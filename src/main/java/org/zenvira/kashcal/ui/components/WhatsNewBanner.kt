/*
 * Shows release notes in a modal bottom sheet as a horizontal pager, one page per note, with skip,
 * back and next or done controls and page dots. WhatsNewBanner owns the pager state and asks
 * WhatsNewPagerControls which controls to show for the current page. Button taps and the back
 * gesture move the pager one page from its settled page, or call onDismiss. Each page is a
 * WhatsNewPage built from HeroFrame, ReleaseSection and an optional FindItIn. Every page is also
 * composed once as an invisible sizing copy, and the sized flag passes down through these helpers
 * so the copies reserve the same space without drawing hero art or live buttons.
 */
package org.zenvira.kashcal.ui.components

import android.content.Intent
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.launch
import org.zenvira.kashcal.R
import org.zenvira.kashcal.domain.whatsnew.ReleaseNote
import org.zenvira.kashcal.ui.components.hub.AccountAvatar

/**
 * Tag on the box that holds both the pager and the sizing copies, so tests can find the pager.
 */
const val WHATS_NEW_PAGER_TAG = "whats_new_pager"
/**
 * Tag set on each invisible sizing copy; it replaces all of that copy's semantics, so a test sees
 * one node per copy and none of its text.
 */
const val WHATS_NEW_SIZER_TAG = "whats_new_sizer"

/** The pager's page count, one page a note. */
fun pageCount(notes: List<*>): Int = notes.size

/**
 * onDismiss is reached from the sheet's own dismissal, the skip button, the done button, and back
 * whenever whatsNewBackAction returns DISMISS; the sheet opens fully expanded because the partial
 * state is skipped.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WhatsNewBanner(
    notes: List<ReleaseNote>,
    calendarName: String,
    selfChip: String,
    onDismiss: () -> Unit
) {
    val context = LocalContext.current
    // Read once; decides whether the heroes animate or show still frames.
    val motionEnabled = remember { heroMotionEnabled(context.contentResolver) }
    // Remembered once, so every page and hero shares one timestamp that does not change on
    // recomposition.
    val now = remember { System.currentTimeMillis() }
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // The count lambda reads notes.size, so the pager follows the list length; an empty list gives
    // a pager with no pages.
    val pagerState = rememberPagerState(pageCount = { notes.size })
    val scope = rememberCoroutineScope()
    // currentPage changes once a swipe passes the midpoint of a page, so the dots and buttons
    // below can update before the scroll settles.
    val currentPage = pagerState.currentPage
    // Recomputed on every recomposition from the current page and the note count; it decides
    // whether skip, back and the dots show and whether this page is the last.
    val controls = WhatsNewPagerControls.at(currentPage, notes.size)

    // Counts from settledPage rather than currentPage, so a step taken mid-swipe starts from the
    // last page the pager rested on; two fast taps during one animation both aim at the same page.
    fun step(delta: Int) {
        scope.launch { pagerState.animateScrollToPage(pagerState.settledPage + delta) }
    }

    ModalBottomSheet(onDismissRequest = onDismiss, sheetState = sheetState) {
        // Registered inside the sheet content, so it is active only while the sheet is shown; like
        // step, the choice uses the settled page.
        BackHandler {
            when (whatsNewBackAction(pagerState.settledPage)) {
                WhatsNewBackAction.PREVIOUS_PAGE -> step(-1)
                WhatsNewBackAction.DISMISS -> onDismiss()
            }
        }

        Column(
            Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(bottom = 24.dp)
        ) {
            // The skip row exists only when the dots do; inside it the button hides but keeps its
            // size, so the pager does not shift when skip is turned off.
            if (controls.showDots) {
                Box(
                    Modifier.fillMaxWidth().padding(horizontal = 8.dp),
                    contentAlignment = Alignment.CenterEnd
                ) {
                    HideableTextButton(
                        label = stringResource(R.string.whats_new_skip),
                        enabled = controls.showSkip,
                        onClick = onDismiss
                    )
                }
            }

            // Every page is laid out invisibly underneath, so the box -- and the
            // pager filling it -- takes the height of the tallest page.
            Box(Modifier.testTag(WHATS_NEW_PAGER_TAG)) {
                // Sizing copies pass animate = false and sized = true, so they draw no hero art
                // and no action button and only reserve space.
                notes.forEach { note ->
                    WhatsNewPage(
                        note = note,
                        calendarName = calendarName,
                        selfChip = selfChip,
                        now = now,
                        motionEnabled = motionEnabled,
                        animate = false,
                        sized = true
                    )
                }
                // matchParentSize sizes the pager to the box after the box is measured from the
                // copies, so the pager never sets the height itself; only the settled page
                // animates its hero, and a neighbour seen mid-swipe stays still.
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier.matchParentSize(),
                    verticalAlignment = Alignment.Top
                ) { page ->
                    WhatsNewPage(
                        note = notes[page],
                        calendarName = calendarName,
                        selfChip = selfChip,
                        now = now,
                        motionEnabled = motionEnabled,
                        animate = page == pagerState.settledPage,
                        sized = false
                    )
                }
            }

            // With the dots hidden, a 24 dp spacer keeps a gap between the pages and the buttons.
            if (controls.showDots) {
                PageDots(current = currentPage, count = notes.size)
            } else {
                Spacer(Modifier.height(24.dp))
            }

            Row(
                Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Back keeps its slot when hidden, so the primary button stays at the end of the
                // row.
                HideableTextButton(
                    label = stringResource(R.string.action_back),
                    enabled = controls.showBack,
                    onClick = { step(-1) }
                )
                // On the last page this button dismisses and reads Done; on any other page it
                // steps forward one page and reads Next.
                Button(onClick = {
                    if (controls.isLast) {
                        onDismiss()
                    } else {
                        step(1)
                    }
                }) {
                    Text(stringResource(
                        if (controls.isLast) R.string.action_done else R.string.whats_new_next
                    ))
                }
            }
        }
    }
}

/**
 * One page in full: the hero, the release copy, and any "Find it in" paths.
 * [sized] draws an invisible copy without semantics and with an empty hero
 * frame, used only to give the pager the height of its tallest page.
 */
@Composable
private fun WhatsNewPage(
    note: ReleaseNote,
    calendarName: String,
    selfChip: String,
    now: Long,
    motionEnabled: Boolean,
    animate: Boolean,
    sized: Boolean,
    modifier: Modifier = Modifier
) {
    // alpha(0f) still measures and places the copy, so it takes space without drawing;
    // clearAndSetSemantics drops its text from accessibility and tests, so each note is read only
    // once, from the pager.
    val sizer = if (sized) {
        Modifier.alpha(0f).clearAndSetSemantics { testTag = WHATS_NEW_SIZER_TAG }
    } else {
        Modifier
    }
    Column(
        modifier.then(sizer).fillMaxWidth().padding(horizontal = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // On a sizing copy the frame is left empty; the frame's height is fixed, so the copy's
        // height does not depend on the hero.
        HeroFrame {
            val hero = note.hero
            when {
                sized -> {}
                // A note without a hero shows a star icon in the primary colour instead.
                hero == null -> Icon(
                    Icons.Filled.Star,
                    contentDescription = null,
                    modifier = Modifier.size(56.dp),
                    tint = MaterialTheme.colorScheme.primary
                )
                else -> WhatsNewHeroArt(hero, selfChip, now, animate, motionEnabled)
            }
        }

        Spacer(Modifier.height(20.dp))
        ReleaseSection(note = note, sized = sized)

        // Path resource ids are resolved to strings here, in list order, so FindItIn works only
        // with text.
        if (note.findInRes.isNotEmpty()) {
            FindItIn(
                paths = note.findInRes.map { stringResource(it) },
                calendarName = calendarName
            )
        }
    }
}

/** The fixed-height frame the hero sits in, on every page. */
@Composable
private fun HeroFrame(content: @Composable () -> Unit) {
    // The gradient fades one container colour from full to 45 % alpha, top to bottom, inside the
    // clipped rounded frame.
    val container = MaterialTheme.colorScheme.primaryContainer
    Box(
        Modifier
            .fillMaxWidth()
            .height(188.dp)
            .clip(RoundedCornerShape(28.dp))
            .background(Brush.verticalGradient(listOf(container, container.copy(alpha = 0.45f)))),
        contentAlignment = Alignment.Center
    ) {
        content()
    }
}

/** The release copy below the hero. [sized] keeps the action button's space
 *  without drawing the button. */
@Composable
private fun ReleaseSection(note: ReleaseNote, sized: Boolean) {
    val context = LocalContext.current
    Column(
        Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            stringResource(note.titleRes),
            color = MaterialTheme.colorScheme.onSurface,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.headlineSmall
        )
        // A resource id of 0 marks a field as absent; the body, bullets, caption and action each
        // appear only when their id is non-zero.
        if (note.bodyRes != 0) {
            Spacer(Modifier.height(10.dp))
            Text(
                stringResource(note.bodyRes),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyLarge
            )
        }
        if (note.bulletsRes != 0) {
            Spacer(Modifier.height(8.dp))
            // Read as a string array from resources; each entry becomes its own bullet row.
            val bullets =
                LocalResources.current.getStringArray(note.bulletsRes)
            bullets.forEach {
                Row(
                    Modifier.fillMaxWidth().padding(vertical = 4.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        "\u2022",
                        color = MaterialTheme.colorScheme.primary,
                        style = MaterialTheme.typography.bodyLarge
                    )
                    Spacer(Modifier.width(12.dp))
                    Text(
                        it,
                        color = MaterialTheme.colorScheme.onSurface,
                        style = MaterialTheme.typography.bodyLarge
                    )
                }
            }
        }
        if (note.captionRes != 0) {
            Spacer(Modifier.height(24.dp))
            Text(
                stringResource(note.captionRes),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium
            )
        }
        // The action needs both a label id and a URL id; with only one of them, nothing is shown
        // and no space is reserved.
        if (note.actionLabelRes != 0 && note.actionUrlRes != 0) {
            Spacer(Modifier.height(12.dp))
            val url = stringResource(note.actionUrlRes)
            // The sizing copy holds the button's 50 dp height with a spacer, so the measured
            // height matches the real page.
            if (sized) {
                Spacer(Modifier.fillMaxWidth().height(50.dp))
            } else {
                // Opens the URL as an ACTION_VIEW intent through the context captured from the
                // composition.
                Button(
                    onClick = { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) },
                    modifier = Modifier.fillMaxWidth().height(50.dp)
                ) { Text(stringResource(note.actionLabelRes)) }
            }
        }
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun FindItIn(paths: List<String>, calendarName: String) {
    // Used as the avatar's content description, set on top of whatever AccountAvatar draws for the
    // calendar name.
    val kashCal = stringResource(R.string.menu_more)
    // mergeDescendants joins the label, avatar and path chips into one accessibility node that is
    // read as a whole.
    Column(
        Modifier
            .padding(top = 18.dp)
            .semantics(mergeDescendants = true) {},
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            stringResource(R.string.whats_new_find_it_in),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.labelMedium
        )
        Spacer(Modifier.height(8.dp))
        // FlowRow wraps onto further lines when the path is wider than the page; each chevron
        // stays with its chip because the two share a Row.
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp),
            itemVerticalAlignment = Alignment.CenterVertically
        ) {
            AccountAvatar(
                calendarName,
                Modifier.semantics { contentDescription = kashCal },
                26.dp,
                10.sp
            )
            // Each path step follows a chevron; the last step is highlighted.
            paths.forEachIndexed { index, root ->
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Icon(
                        Icons.AutoMirrored.Filled.KeyboardArrowRight,
                        contentDescription = null,
                        modifier = Modifier.size(18.dp),
                        tint = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                    // With a single path, that one chip counts as the last and is highlighted.
                    PathChip(root, last = index == paths.lastIndex)
                }
            }
        }
    }
}

@Composable
private fun PathChip(root: String, last: Boolean) {
    // The last chip uses the primary container colours; earlier chips use the neutral highest
    // surface container.
    val container = if (last) {
        MaterialTheme.colorScheme.primaryContainer
    } else {
        MaterialTheme.colorScheme.surfaceContainerHighest
    }
    val onContainer = if (last) {
        MaterialTheme.colorScheme.onPrimaryContainer
    } else {
        MaterialTheme.colorScheme.onSurface
    }
    Surface(
        shape = RoundedCornerShape(8.dp),
        color = container,
        contentColor = onContainer
    ) {
        Text(
            text = root,
            modifier = Modifier.padding(horizontal = 10.dp, vertical = 5.dp),
            style = MaterialTheme.typography.labelLarge
        )
    }
}

/** A text button that keeps its space when hidden but is invisible, disabled
 *  and absent from semantics. */
@Composable
private fun HideableTextButton(label: String, enabled: Boolean, onClick: () -> Unit) {
    // A hidden button is both disabled and cleared from semantics, so it cannot be tapped or read
    // out, while alpha keeps its layout slot.
    val modifier = if (enabled) {
        Modifier
    } else {
        Modifier.alpha(0f).clearAndSetSemantics {}
    }
    TextButton(onClick = onClick, modifier = modifier, enabled = enabled) {
        Text(label, style = MaterialTheme.typography.labelLarge)
    }
}

/**
 * Draws one pill per page and gives the row a single page-of description for accessibility.
 */
@Composable
private fun PageDots(current: Int, count: Int) {
    // The description is 1-based: current 0 with count 3 reads as page 1 of 3.
    val description = stringResource(R.string.whats_new_page_of, current + 1, count)
    Row(
        Modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp)
            .semantics { contentDescription = description },
        horizontalArrangement = Arrangement.spacedBy(6.dp, Alignment.CenterHorizontally)
    ) {
        // Each dot animates its own width, 24 dp when active and 8 dp otherwise, so moving from
        // page 0 to page 1 shrinks the first dot while the second grows.
        repeat(count) { index ->
            val active = index == current
            val width by animateDpAsState(if (active) 24.dp else 8.dp)
            Box(
                Modifier
                    .height(8.dp)
                    .width(width)
                    .clip(CircleShape)
                    .background(
                        if (active) {
                            MaterialTheme.colorScheme.primary
                        } else {
                            MaterialTheme.colorScheme.outlineVariant
                        }
                    )
            )
        }
    }
}
