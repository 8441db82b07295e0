/*
 * A three-argument lambda that the variant byte turns into one of six behaviours, all built around
 * a single MutableState. Variants 0, 1 and the default forward to composables in EventFormSheetKt
 * and TimezonePickerKt. Variant 2 is a callback that sets the state to false. Variant 3 draws a
 * label row that shows a progress indicator while the state holds a FetchInProgress. Variant 4
 * draws a note section bound to a Boolean in the state. The types of the three arguments differ
 * for each variant.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.zenvira.kashcal.R;
import org.zenvira.kashcal.ui.components.EventFormSheetKt;
import org.zenvira.kashcal.ui.components.pickers.TimezonePickerKt;
import androidx.compose.foundation.layout.RowScope;

public final class MultiCaseLambda implements ThreeArgLambda {
    public final byte variant;
    /**
     * What the state holds depends on the variant: variant 4 casts its value to Boolean, while
     * variant 3 only tests it against FetchInProgress.
     */
    public final MutableState fetchingState;

    public MultiCaseLambda(MutableState mutableState, byte variant) {
        this.variant = variant;
        this.fetchingState = mutableState;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        byte variant = this.variant;
        Unit unit = Unit.INSTANCE;
        MutableState fetchingState = this.fetchingState;
        switch (variant) {
            case 0:
                return EventFormSheetKt.wrapDropdownField(fetchingState, (RowScope) first, (Composer) second, (Integer) third);
            case 1:
                return EventFormSheetKt.wrapDateRow(fetchingState, (RowScope) first, (Composer) second, (Integer) third);
            case 2: {
                ((Long) first).getClass();
                String text = (String) second;
                ((Integer) third).getClass();
                text.getClass();
                // Every call sets the state to false, whatever the arguments carry.
                fetchingState.setValue(Boolean.FALSE);
                return unit;
            }
            case 3: {
                RowScope rowScope = (RowScope) first;
                Composer composer = (Composer) second;
                int changed = ((Integer) third).intValue();
                rowScope.getClass();
                RuntimeComposer composerImpl = (RuntimeComposer) composer;
                // When R returns false, nothing is emitted and the group is skipped. For example,
                // changed = 16 makes (16 & 17) != 16 false.
                if (composer.R(changed & 1, (changed & 17) != 16)) {
                    if (fetchingState.getValue() instanceof FetchInProgress) {
                        // Each branch opens a group with its own key. The p(false) after the
                        // if/else closes whichever group was opened, so both branches must start
                        // one.
                        composerImpl.b0(126275994);
                        CenterAlignment2 horizontalCenter = CenterAlignment2.c;
                        ProgressIndicators.a(ModifierFactory.k(horizontalCenter, 16), ((ColorSchemeExtended) composerImpl.j(LocalContentColors.a)).b, 2.0f, 0L, 0, 0.0f, composerImpl, 390, 56);
                        Spacers.e(composerImpl, ModifierFactory.o(horizontalCenter, 8));
                    } else {
                        composerImpl.b0(115982103);
                    }
                    composerImpl.p(false);
                    int groupKey;
                    int textRes;
                    // The state is read a second time to choose the group key and the string
                    // resource: status_fetching while a fetch is in progress,
                    // action_fetch_calendar otherwise.
                    if (fetchingState.getValue() instanceof FetchInProgress) {
                        groupKey = 973916787;
                        textRes = R.string.status_fetching;
                    } else {
                        groupKey = 973918265;
                        textRes = R.string.action_fetch_calendar;
                    }
                    TextComposable.b(ArrayUtils.m(composerImpl, groupKey, textRes, composerImpl, false), null, 0L, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 4: {
                SectionScope sectionScope = (SectionScope) first;
                Composer composer = (Composer) second;
                int changed = ((Integer) third).intValue();
                sectionScope.getClass();
                RuntimeComposer composerImpl = (RuntimeComposer) composer;
                if (composer.R(changed & 1, (changed & 17) != 16)) {
                    // Throws ClassCastException if the state holds anything other than a Boolean.
                    boolean checked = ((Boolean) fetchingState.getValue()).booleanValue();
                    boolean stateChanged = composerImpl.f(fetchingState);
                    Object remembered = composerImpl.O();
                    // A new StateAccessor is made only when the composer reports the state as
                    // changed or has nothing remembered (ComposerEmpty.a). Otherwise the same
                    // callback instance is reused across recompositions.
                    if (stateChanged || remembered == ComposerEmpty.a) {
                        remembered = new StateAccessor(fetchingState, (byte) 4);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    TagManagementKt.TagManageNoteSection(checked, (NullaryFunction) remembered, composerImpl, 0);
                    // The box color is built by ColorSpaceFlags.c from 0.5 and the scheme's B
                    // color.
                    EventUtils.pulsingBox(null, 0.0f, ColorSpaceFlags.c(0.5f, ((ColorSchemeExtended) composerImpl.j(LocalContentColors.a)).B), composerImpl, 0, 3);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            default:
                return TimezonePickerKt.searchField(fetchingState, (Function2) first, (Composer) second, (Integer) third);
        }
    }
}
