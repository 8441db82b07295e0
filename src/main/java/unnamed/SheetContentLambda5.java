/*
 * Implements one Compose callback taking a Composer and changed flags, and dispatches on kind to
 * one of several sheet or content renderers. Each instance carries a target object and an int
 * index captured at construction. Most kinds forward both, with the Composer and flags, to a
 * recompose helper. Kinds 4, 5 and 6 render inline after asking the composer whether the group
 * must run. Kind 2 calls BackupFrequencySection directly.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import java.util.List;

import org.zenvira.kashcal.data.db.entity.Event;
import org.zenvira.kashcal.sync.session.SyncSession;
import org.zenvira.kashcal.ui.components.CalDavSignInSheetKt;
import org.zenvira.kashcal.ui.components.IcsImportSheetKt;
import org.zenvira.kashcal.ui.components.SyncHistorySheetKt;
import org.zenvira.kashcal.ui.components.WhatsNewBannerKt;
import org.zenvira.kashcal.ui.components.attendees.AttendeeListSheetKt;
import org.zenvira.kashcal.ui.components.attendees.AttendeeUiModel;

public final class SheetContentLambda5
implements Function2 {
    /**
     * kind selects the branch in invoke, and target is cast to the type that branch expects, so
     * the two must agree.
     */
    public final byte kind;
    public final int index;
    public final Object target;

    public SheetContentLambda5(Object object, int n, byte b) {
        this.kind = b;
        this.target = object;
        this.index = n;
    }

    /**
     * This constructor always sets kind 2 and does not use n2.
     */
    public SheetContentLambda5(Callback callback, int n, int n2) {
        this.kind = 2;
        this.index = n;
        this.target = callback;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.kind) {
            // Any kind outside 0 through 7 reaches the banner call here.
            default: {
                return WhatsNewBannerKt.contentRecompose((Function2)this.target, this.index, (Composer)object, (Integer)object2);
            }
            case 7: {
                return SyncHistorySheetKt.sessionRecompose((SyncSession)this.target, this.index, (Composer)object, (Integer)object2);
            }
            case 6: {
                List list = (List)this.target;
                Composer composer = (Composer)object;
                int n = (Integer)object2;
                // bl4 is false only when the low two flag bits equal 2. Together with bit 0 it
                // goes to shouldExecute, and a false answer skips to the group end instead of
                // rendering.
                int n4 = n & 3;
                boolean bl4 = n4 != 2;
                ComposerImpl composerImpl = (ComposerImpl)composer;
                if (!composerImpl.shouldExecute(n & 1, bl4)) {
                    composerImpl.skipToGroupEnd();
                } else {
                    ((Function2)list.get(this.index)).invoke(composerImpl, 0);
                }
                return Unit.INSTANCE;
            }
            case 5: {
                SlotHolder slotHolder = (SlotHolder)this.target;
                Composer composer = (Composer)object;
                int n = (Integer)object2;
                int n5 = n & 3;
                boolean bl6 = n5 != 2;
                ComposerImpl composerImpl = (ComposerImpl)composer;
                if (!composerImpl.shouldExecute(n & 1, bl6)) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // The slice containing index is looked up, and render receives the position
                    // within that slice: index 7 in a slice starting at 5 passes 2.
                    SliceRange sliceRange = slotHolder.node.slotTable().sliceAt(this.index);
                    Function4 render = ((ColorSliceSource)sliceRange.source).render;
                    Integer offset = this.index - sliceRange.startIndex;
                    Integer changed = 0;
                    render.invoke(Marker.INSTANCE, offset, composerImpl, changed);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Object object5 = this.target;
                int n = this.index;
                Composer composer = (Composer)object;
                int n6 = (Integer)object2;
                int n7 = n6 & 3;
                boolean bl8 = n7 != 2;
                ComposerImpl composerImpl = (ComposerImpl)composer;
                if (!composerImpl.shouldExecute(n6 & 1, bl8)) {
                    composerImpl.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // Same slice lookup as kind 5, but the node's content is passed as the first
                // argument instead of Marker.INSTANCE.
                SliceRange sliceRange = ((ComposedNode)object5).slots.table.sliceAt(n);
                ((SliceRenderer)sliceRange.source).render.invoke(((ComposedNode)object5).content, Integer.valueOf(n - sliceRange.startIndex), composerImpl, Integer.valueOf(0));
                return Unit.INSTANCE;
            }
            case 3: {
                return IcsImportSheetKt.eventRecompose((Event)this.target, this.index, (Composer)object, (Integer)object2);
            }
            case 2: {
                Callback callback = (Callback)this.target;
                int n = this.index;
                Composer composer = (Composer)object;
                ((Integer)object2).intValue();
                CalendarBackupUi.BackupFrequencySection(n, BitMaskUtil.updateChangedFlags(1), composer, callback);
                return Unit.INSTANCE;
            }
            case 1: {
                return CalDavSignInSheetKt.signInRecompose((ConnectingState)this.target, this.index, (Composer)object, (Integer)object2);
            }
            // Kind 0 has no body here and leaves the switch to reach the attendee call below.
            case 0: 
        }
        return AttendeeListSheetKt.attendeeRecompose((AttendeeUiModel)this.target, this.index, (Composer)object, (Integer)object2);
    }
}
