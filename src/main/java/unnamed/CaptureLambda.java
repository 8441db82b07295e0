/*
 * Runs one of thirteen single-argument callbacks, chosen by the tag byte, over five captured
 * values. Each typed constructor fixes its tag and puts its arguments into capture slots in
 * whatever order that tag's case in invoke reads them back. The byte-taking constructor stores
 * arguments in slot order and takes the tag from the caller. Some cases update captured state or
 * build lazy-list rows and return the shared vr5.a value; others return a disposer, a Boolean, or
 * the result of a delegated call.
 */
package unnamed;

import android.content.res.Resources;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.zenvira.kashcal.MainActivity;
import org.zenvira.kashcal.R;
import org.zenvira.kashcal.domain.changes.RecentChangeItem;
import org.zenvira.kashcal.ui.components.WheelTimePickerKt;
import org.zenvira.kashcal.ui.components.pickers.MonthYearWheelPickerKt;
import org.zenvira.kashcal.ui.components.weekview.DayColumnKt;
import org.zenvira.kashcal.ui.viewmodels.TagsViewModel;

/* Several single-argument lambdas merged into one class; the tag picks the body that invoke runs. */
public final class CaptureLambda implements hy1 {
    /**
     * Selects the case run by invoke: 0 to 11 have their own branches, and 12 or any other value
     * falls to the default branch.
     */
    public final byte tag;
    public final Object capture1;
    public final Object capture2;
    public final Object capture5;
    public final Object capture3;
    public final Object capture4;

    /**
     * Tag 6: the scope and activity go in slots 4 and 5 because case 6 passes those slots first to
     * onRecentChangeClick.
     */
    public CaptureLambda(nv0 scope, MainActivity activity, MutableState firstState, MutableState secondState, MutableState thirdState) {
        tag = 6;
        this.capture4 = scope;
        this.capture5 = activity;
        this.capture1 = firstState;
        this.capture2 = secondState;
        this.capture3 = thirdState;
    }

    /**
     * Tag 1: slots 2 to 5 hold the holder, registry, key and contract, and slot 1 holds the
     * callback state wrapped in q9.
     */
    public CaptureLambda(j9 holder, p9 registry, String key, g9 contract, MutableState callbackState) {
        tag = 1;
        this.capture2 = holder;
        this.capture3 = registry;
        this.capture4 = key;
        this.capture5 = contract;
        this.capture1 = callbackState;
    }

    /**
     * Tag 0: the error state goes in slot 4 and the success callback in slot 5, matching how case
     * 0 reads them.
     */
    public CaptureLambda(MutableState loadingState, MutableState statusState, MutableState selectedIdState, hy1 onSuccess, MutableState errorState) {
        tag = 0;
        this.capture1 = loadingState;
        this.capture2 = statusState;
        this.capture3 = selectedIdState;
        this.capture5 = onSuccess;
        this.capture4 = errorState;
    }

    /**
     * Tag 4: the first id feeds the account-group rows and the second id feeds the local calendar
     * item rows.
     */
    public CaptureLambda(SectionModel sectionModel, Long firstId, hy1 callback, fy1 action, Long secondId) {
        tag = 4;
        this.capture1 = sectionModel;
        this.capture2 = firstId;
        this.capture5 = callback;
        this.capture3 = action;
        this.capture4 = secondId;
    }

    /**
     * Stores captures in plain slot order, so each caller must supply arguments in the order its
     * tag's case casts them.
     */
    public CaptureLambda(Object capture, Object capture2, Object capture3, Object capture4, Object capture5, byte b) {
        tag = b;
        this.capture1 = capture;
        this.capture2 = capture2;
        this.capture3 = capture3;
        this.capture4 = capture4;
        this.capture5 = capture5;
    }

    /**
     * Tag 12, served by the default branch: the list goes in slot 2 and the selection state in
     * slot 1, because onAmPmSelected takes slot 2 first.
     */
    public CaptureLambda(List items, MutableState selectedState, vy1 onChange, ee3 firstValue, ee3 secondValue) {
        tag = 12;
        this.capture2 = items;
        this.capture1 = selectedState;
        this.capture3 = onChange;
        this.capture4 = firstValue;
        this.capture5 = secondValue;
    }

    /**
     * Tag 10: the filtered list sits in slot 4 and the callback in slot 5, as case 10 reads them.
     */
    public CaptureLambda(hy1 callback, MutableState firstState, MutableState secondState, MutableState thirdState, List items) {
        tag = 10;
        this.capture4 = items;
        this.capture1 = firstState;
        this.capture2 = secondState;
        this.capture3 = thirdState;
        this.capture5 = callback;
    }

    @Override
    public final Object invoke(Object p) {
        byte b = this.tag;
        // Stays null except as the layout-less fallback in case 2.
        nw5 itemSize = null;
        Object result = vr5.a;
        Object obj = this.capture5;
        Object obj2 = this.capture4;
        Object obj3 = this.capture3;
        Object obj4 = this.capture1;
        Object obj5 = this.capture2;
        switch (b) {
            case (byte) 0:
                MutableState mutableState = (MutableState) obj4;
                MutableState mutableState2 = (MutableState) obj5;
                u25 composeState = (MutableState) obj3;
                hy1 function1 = (hy1) obj;
                MutableState mutableState3 = (MutableState) obj2;
                // The argument carries either a value or a failure, and ic4.b returns the failure
                // or null.
                Object value = ((ic4) p).c();
                // Loading is cleared before either branch, so it ends false on success and on
                // failure.
                mutableState.setValue(Boolean.valueOf(false));
                Throwable c = ic4.b(value);
                if (c == null) {
                    Object result2 = value;
                    mutableState2.setValue(SyncState.NONE);
                    Long l = (Long) composeState.getValue();
                    // With no selected id, success only resets the status and the callback is not
                    // called.
                    if (l != null) {
                        function1.invoke(Long.valueOf(l.longValue()));
                    }
                } else {
                    // Failure leaves the status and selection untouched and records only the
                    // throwable's message.
                    mutableState3.setValue(c.getMessage());
                }
                return result;

            case (byte) 1:
                j9 mutableHolder = (j9) obj5;
                p9 repository = (p9) obj3;
                String str = (String) obj2;
                g9 requestParams = (g9) obj;
                MutableState callbackState = (MutableState) obj4;
                c81 disposableScope = (c81) p;
                // The registration result is kept in the holder before the disposer is built, so
                // the returned disposer wraps a holder that already holds it.
                mutableHolder.a = repository.c(str, requestParams, new q9(callbackState));
                return new EffectDisposer(mutableHolder, (byte) 0);
            case (byte) 2:
                fh5 textRange = (fh5) obj4;
                hj textInputModifierNode = (hj) obj5;
                jb2 selectionState = (jb2) obj3;
                od3 dateRange = (od3) obj2;
                hy1 function12 = (hy1) obj;
                nu2 drawState2 = (nu2) p;
                gu2 layoutInfo = textInputModifierNode.a;
                drawState2.h = textRange;
                drawState2.i = selectionState;
                drawState2.c = dateRange;
                drawState2.d = function12;
                // When the modifier node has no layout info, all three layout-derived fields are
                // set to null, not left as they were.
                drawState2.e = layoutInfo != null ? layoutInfo.u : null;
                drawState2.f = layoutInfo != null ? layoutInfo.v : null;
                drawState2.g = layoutInfo != null ? (nw5) e10.D(layoutInfo, lp0.u) : itemSize;
                return result;

            case (byte) 3:
                i04 listAdapter = (i04) obj4;
                fy1 actionFunction = (fy1) obj5;
                k04 itemHolder = (k04) obj3;
                String str2 = (String) obj2;
                xn2 headerBuilder = (xn2) obj;
                c81 effectScope = (c81) p;
                // The adapter view is attached to its container before o is called with the
                // action, holder, string and builder.
                listAdapter.u.addView(listAdapter, listAdapter.v);
                listAdapter.o(actionFunction, itemHolder, str2, headerBuilder);
                return new EffectDisposer(listAdapter, (byte) 2);
            case (byte) 4:
                SectionModel sectionModel = (SectionModel) obj4;
                ArrayList offlineAccounts = sectionModel.offlineAccounts;
                Long l2 = (Long) obj5;
                hy1 function13 = (hy1) obj;
                fy1 actionFunction2 = (fy1) obj3;
                Long l3 = (Long) obj2;
                lt2 $this$LazyColumn = (lt2) p;
                $this$LazyColumn.getClass();
                ArrayList primaryAccounts = sectionModel.primaryAccounts;
                ArrayList localAccounts = sectionModel.localAccounts;
                // Rows are emitted in a fixed order: primary account groups, the device section
                // with its local accounts, then offline groups.
                for (Object accountGroup : primaryAccounts) {
                    RowRenderer.addCalendarGroups($this$LazyColumn, l2, function13, actionFunction2, (AccountModel) accountGroup);
                }
                // The device section header is added only when there is at least one local
                // account.
                if (!localAccounts.isEmpty()) {
                    zs2 content = (zs2) $this$LazyColumn;
                    content.h0("device_section_header", "section_header", new ComposableEntry(2130775733, true, new SectionRenderer(sectionModel, (byte) 4)));
                    for (Object localAccount : localAccounts) {
                        AccountModel model = (AccountModel) localAccount;
                        // The key is built from the account id, so local header keys stay distinct
                        // only while the ids do.
                        String key = StringConcat.concat("device_header_", model.id);
                        content.h0(key, "account_header", new ComposableEntry(-1381473985, true, new AccountHeaderRenderer(model, (byte) 3)));
                        List calendars = model.calendars;
                        // Takes the calendar count along with the two key-provider callbacks and
                        // the composable item renderer.
                        content.i0(calendars.size(), new ItemCallback(new CalendarKeyProvider((byte) 16), calendars, (byte) 8), new ItemCallback(new CalendarKeyProvider((byte) 17), calendars, (byte) 9), new ComposableEntry(802480018, true, new ItemRenderer(calendars, l3, function13, actionFunction2, (byte) 0)));
                    }
                }
                if (!offlineAccounts.isEmpty()) {
                    // The divider appears only when rows precede it: with only offline accounts
                    // present, no divider is added.
                    if (!primaryAccounts.isEmpty() || !localAccounts.isEmpty()) {
                        ((zs2) $this$LazyColumn).h0("offline_divider", "section_divider", StateFactory.sectionDivider);
                    }
                    for (Object offlineAccount : offlineAccounts) {
                        RowRenderer.addCalendarGroups($this$LazyColumn, l2, function13, actionFunction2, (AccountModel) offlineAccount);
                    }
                }
                return result;

            case (byte) 5:
                // Tags 5, 6 and 7 just forward their captures in a fixed order, plus the argument,
                // to the named helper and return its result.
                return DayColumnKt.applyDayColumnSemantics((String) obj4, (String) obj5, (fy1) obj3, (wy1) obj2, (LocalDate) obj, (wo4) p);
            case (byte) 6:
                return MainActivity.onRecentChangeClick((nv0) obj2, (MainActivity) obj, (MutableState) obj4, (MutableState) obj5, (MutableState) obj3, (RecentChangeItem) p);
            case (byte) 7:
                return MonthYearWheelPickerKt.onMonthNameSelected((List) obj4, (tf2) obj5, (vy1) obj3, (ee3) obj2, (ee3) obj, (String) p);
            case (byte) 8:
                sc3 pointerState = (sc3) obj4;
                x84 sampleRef = (x84) obj5;
                u84 valueRef = (u84) obj3;
                bk4 axisMapper = (bk4) obj2;
                t84 flagRef = (t84) obj;
                float floatValue = (Float) p;
                // With no sample, nothing is updated and the branch returns false.
                mc3 sample = sc3.g(pointerState.g);
                if (sample != null) {
                    td2 velocityTracker = pointerState.e;
                    long time = sample.b;
                    long packedPosition = sample.a;
                    // high 32 bits hold x, low 32 bits hold y
                    ((sv5) velocityTracker.g).a(Float.intBitsToFloat((int) (packedPosition >> 32)), time);
                    ((sv5) velocityTracker.h).a(Float.intBitsToFloat((int) (packedPosition & 0xffffffffL)), time);
                    mc3 accumulated = ((mc3) sampleRef.element).a(sample);
                    sampleRef.element = accumulated;
                    // The accumulated position is mapped through f and then j, stored in valueRef,
                    // and compared with the incoming float; flagRef gets the negation of c83.H on
                    // the difference.
                    flagRef.element = !c83.H((valueRef.element = axisMapper.j(axisMapper.f(accumulated.a))) - floatValue);
                }
                // Returns true exactly when a sample was found and applied.
                return sample != null;
            case (byte) 9:
                TagsViewModel tagsViewModel = (TagsViewModel) obj4;
                Resources resources = (Resources) obj5;
                nv0 coroutineScope = (nv0) obj3;
                ez4 toastSink = (ez4) obj2;
                String str3 = (String) obj;
                String str4 = (String) p;
                str4.getClass();
                // The tag is removed through the view model before the message is formatted and
                // the coroutine is launched.
                tagsViewModel.onDelete(str4);
                String str5 = resources.getString(R.string.tags_deleted, str4);
                str5.getClass();
                // The coroutine action receives the toast sink, the formatted message, the other
                // captured string and the view model.
                sy.E(coroutineScope, null, null, new DeleteTagAction(toastSink, str5, str3, tagsViewModel, null), 3);
                return result;
            case (byte) 10:
                List filteredTags = (List) obj2;
                MutableState dismissRequested = (MutableState) obj4;
                MutableState onCatch = (MutableState) obj5;
                MutableState mutableState4 = (MutableState) obj3;
                hy1 function14 = (hy1) obj;
                lt2 LazyColumn = (lt2) p;
                LazyColumn.getClass();
                ((zs2) LazyColumn).h0("tags_manage_note", "manage_note", new ComposableEntry(60616323, true, new ManageNoteRenderer(dismissRequested, (byte) 4)));
                // The management note row above is added every time, so an empty list shows the
                // note followed by the empty-state row.
                if (filteredTags.isEmpty()) {
                    ((zs2) LazyColumn).h0("tags_empty", "empty_state", EmptyStateContent.emptyState);
                } else {
                    ((zs2) LazyColumn).i0(filteredTags.size(), new ItemCallback(new TagKeyProvider((byte) 27), filteredTags, (byte) 26), new ItemCallback(new TagKeyProvider((byte) 28), filteredTags, (byte) 27), new ComposableEntry(802480018, true, new ItemRenderer(filteredTags, onCatch, mutableState4, function14)));
                }
                return result;
            case (byte) 11:
                uw0 cursorAlpha = (uw0) obj4;
                ql3 offsetMapping = (ql3) obj5;
                fh5 textRange2 = (fh5) obj3;
                mu2 textLayoutHolder = (mu2) obj2;
                y50 drawScope = (y50) obj;
                qo2 drawBehind = (qo2) (bt0) p;
                // Called first, so the cursor line is drawn after it; a fully transparent cursor
                // skips the line but not this call.
                drawBehind.a();
                float alpha = cursorAlpha.c.g();
                if (alpha != 0.0f) {
                    int offset = ji5.c;
                    // The cursor offset comes from the high 32 bits of the range's packed value,
                    // mapped from original to transformed text positions.
                    offset = offsetMapping.originalToTransformed((int) (textRange2.b >> 32));
                    xh5 textLayout = textLayoutHolder.d();
                    e84 cursorRect;
                    if (textLayout != null) {
                        cursorRect = textLayout.a.c(offset);
                    } else {
                        // With no text layout yet, the cursor uses an all-zero rectangle, so it
                        // sits at the left edge.
                        cursorRect = new e84(0.0f, 0.0f, 0.0f, 0.0f);
                    }
                    // Width is two units converted by g0, floored, and held to at least 1, so a
                    // result of 0.8 becomes 1.
                    float cursorWidth = (float) Math.floor((double) drawBehind.g0(2.0f));
                    if (cursorWidth < 1.0f) {
                        cursorWidth = 1.0f;
                    }
                    float cursorCenterX = cursorRect.a + (cursorWidth / 2.0f);
                    // The right limit is the canvas width, taken from the high 32 bits of the
                    // size, minus half the cursor width.
                    float right = Float.intBitsToFloat((int) (drawBehind.c.h() >> 32)) - (cursorWidth / 2.0f);
                    if (cursorCenterX > right) {
                        cursorCenterX = right;
                    }
                    // Applied after the right clamp, so a canvas narrower than the cursor pins the
                    // center to half its width.
                    if (cursorCenterX < (cursorWidth / 2.0f)) {
                        cursorCenterX = cursorWidth / 2.0f;
                    }
                    // odd widths sit on a half pixel so the line stays sharp
                    float xCoordinate = (((int) cursorWidth) % 2 == 1) ? ((float) Math.floor((double) cursorCenterX)) + 0.5f : (float) Math.rint((double) cursorCenterX);
                    // start and end points are packed as x in the high and y in the low 32 bits
                    xb1.D0(drawBehind, drawScope, ((((long) Float.floatToRawIntBits(xCoordinate)) << 32) | (((long) Float.floatToRawIntBits(cursorRect.b)) & 0xffffffffL)), ((((long) Float.floatToRawIntBits(xCoordinate)) << 32) | (((long) Float.floatToRawIntBits(cursorRect.d)) & 0xffffffffL)), cursorWidth, alpha);
                }
                return result;

            default:
                // Covers tag 12 and any tag without its own case, always reading the captures as
                // the tag 12 constructor stores them.
                return WheelTimePickerKt.onAmPmSelected((List) obj5, (MutableState) obj4, (vy1) obj3, (ee3) obj2, (ee3) obj, (String) p);
        }
    }
}
