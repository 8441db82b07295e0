/*
 * Renders one selectable view option in a lazy list. The ViewOption at the index is compared with
 * currentViewMode, and the resulting isSelected flag picks the background color, icon tint and
 * text color. The click handler (ViewOptionSelectAction) and the semantics
 * (ViewOptionSelectedSemantics) are kept as remembered values, and each is rebuilt only when its
 * own inputs change. The row node is then emitted with its measure policy, local map, key hash and
 * modifier, followed by the icon from y92.a and the label from viewModeLabel drawn by th5.b.
 */
package org.zenvira.kashcal.ui.components

import org.zenvira.kashcal.ui.viewmodels.ViewMode

import unnamed.af4
import unnamed.c
import unnamed.ComposeNodeSetter
import unnamed.ej0
import unnamed.gh2
import unnamed.gj0
import unnamed.ModifierMaterializer
import unnamed.h20
import unnamed.LayoutConstants
import unnamed.lo4
import unnamed.m63
import unnamed.oi0
import unnamed.NodeFactoryRef
import unnamed.pe4
import unnamed.Composer
import unnamed.ComposerImpl
import unnamed.qw4
import unnamed.rq2
import unnamed.sp5
import unnamed.th5
import unnamed.tu
import unnamed.wa3
import unnamed.wo4
import unnamed.y92
import unnamed.yd4
import unnamed.zd1

class ViewOptionItemContent(
    private val items: List<*>,
    private val currentViewMode: ViewMode,
    private val onViewSelect: (ViewMode) -> Unit
) : Function4<rq2, Int, Composer, Int, Unit> {

    override fun invoke(scope: rq2, index: Int, composerParam: Composer, changed: Int) {
        var dirty: Int
        if ((changed and 6) == 0) {
            dirty = changed or (if ((composerParam as ComposerImpl).f(scope)) 4 else 2)
        } else {
            dirty = changed
        }
        // Bits 16 and 32 for the index are computed only when the caller set neither; otherwise
        // the caller's bits stand.
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if ((composerParam as ComposerImpl).changed(index)) 32 else 16)
        }
        // shouldCompose is false only when bits 2, 16 and 128 are set and bit 1 is clear; for
        // example, changed = 128 with no new flags gives dirty 146.
        val shouldCompose = (dirty and 0x93) != 146
        val forceFlag = dirty and 1
        val composer = composerParam as ComposerImpl
        // When R returns false, only composer.skipToGroupEnd() runs at the end.
        if (composer.R(forceFlag, shouldCompose)) {
            // Throws if index is outside items or the element is not a ViewOption.
            val option = items[index] as ViewOption
            composer.b0(-1000342769)
            // Selection uses == on ViewMode, so it follows ViewMode's equals.
            val isSelected = currentViewMode == option.mode
            val baseModifier = wa3.c
            // The modifier chain is built from the inside out: qw4.d, then sp5.R, then h20.m here,
            // followed below by gh2.k with the background color, yd4.u with the click handler,
            // lo4.b with semantics, and a final sp5.R.
            val shapedModifier = h20.m(sp5.R(qw4.d(baseModifier, 1.0f), 12.0f, 2.0f), pe4.a())
            val backgroundColor: Long
            // Each branch wraps its work in its own b0 key and a p(false) call. The selected
            // branch reads the color from composer.j(gj0.a) between them, and the other branch
            // uses the constant oi0.f.
            if (isSelected) {
                composer.b0(1768856791)
                backgroundColor = (composer.j(gj0.a) as ej0).h
                composer.p(false)
            } else {
                composer.b0(1768858640)
                composer.p(false)
                backgroundColor = oi0.f
            }
            val backgroundModifier = gh2.k(shapedModifier, backgroundColor, m63.S)
            // Remembered click handler, recreated when the callback or the option changes
            val clickInvalid = composer.f(onViewSelect) or composer.f(option)
            var onClick = composer.O()
            val empty = androidx.compose.runtime.Composer.Empty
            if (clickInvalid || onClick === empty) {
                onClick = ViewOptionSelectAction(onViewSelect, option)
                composer.updateRememberedValue(onClick)
            }
            @Suppress("UNCHECKED_CAST")
            val clickableModifier = yd4.u(backgroundModifier, false, null, null, onClick as () -> Unit, 15)
            // Semantics depend only on isSelected, so a new ViewOptionSelectedSemantics is stored
            // each time selection flips and reused otherwise; for example, false then true stores
            // a second instance.
            val selectionChanged = composer.changed(isSelected)
            var semantics = composer.O()
            if (selectionChanged || semantics === empty) {
                semantics = ViewOptionSelectedSemantics(isSelected)
                composer.updateRememberedValue(semantics)
            }
            @Suppress("UNCHECKED_CAST")
            val rowModifier = sp5.R(lo4.b(clickableModifier, false, semantics as (wo4) -> Unit), 16.0f, 8.0f)
            val verticalAlignment = androidx.compose.ui.Alignment.CenterVertically
            // af4.a combines tu(12.0f, true, c(2.toByte())) with CenterVertically into the measure
            // policy set on the row node below.
            val measurePolicy = af4.a(tu(12.0f, true, c(2.toByte())), verticalAlignment, composer, 54)
            val compositeKeyHash = composer.T.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val materializedModifier = ModifierMaterializer.materialize(composer, rowModifier)
            // Start the row node, creating it on first composition
            composer.f0()
            if (composer.S) {
                composer.k(NodeFactoryRef.CONSTRUCTOR)
            } else {
                composer.p0()
            }
            // The setters run in a fixed order: measure policy, local map and composite key hash,
            // then reconcile, and only then the materialized modifier.
            ComposeNodeSetter.set(composer, LayoutConstants.setMeasurePolicy, measurePolicy)
            ComposeNodeSetter.set(composer, LayoutConstants.setLocalMap, localMap)
            ComposeNodeSetter.set(composer, LayoutConstants.setCompositeKeyHash, compositeKeyHash)
            ComposeNodeSetter.reconcile(composer)
            ComposeNodeSetter.set(composer, LayoutConstants.setModifier, materializedModifier)
            val icon = option.icon
            val iconTint: Long
            // Icon tint and text color both come from zd1.g(composer): field i when selected,
            // field s otherwise, each branch with its own b0 key.
            if (isSelected) {
                composer.b0(1701795997)
                iconTint = zd1.g(composer).i
                composer.p(false)
            } else {
                composer.b0(1701798425)
                iconTint = zd1.g(composer).s
                composer.p(false)
            }
            // The icon gets a null content description and the modifier qw4.k(baseModifier,
            // 20.0f), built from the plain base rather than the row chain.
            y92.a(icon, null, qw4.k(baseModifier, 20.0f), iconTint, composer, 432, 0)
            val label = viewModeLabel(option.mode, composer, 0)
            val textStyle = zd1.i(composer).k
            val textColor: Long
            if (isSelected) {
                composer.b0(1701808797)
                textColor = zd1.g(composer).i
                composer.p(false)
            } else {
                composer.b0(1701811225)
                textColor = zd1.g(composer).s
                composer.p(false)
            }
            th5.b(label, null, textColor, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, textStyle, composer, 0, 0, 131066)
            // These two calls mirror, in reverse order, the f0 call and the b0(-1000342769) call
            // made earlier; the icon and label sit between them.
            composer.p(true)
            composer.p(false)
            // Returning here keeps composer.skipToGroupEnd(), which belongs to the skipped path, from running.
            return
        }
        composer.skipToGroupEnd()
    }
}
