/*
 * A single callback class whose kind byte, set at construction, picks one of many one-argument
 * actions over a captured string. Most kinds apply semantics to a receiver: content description,
 * test tag, state description, or a helper from a particular screen or widget. Other kinds run
 * data-access queries through a SqlConnection, mask a regex match, or query the dependency table
 * directly with the text as the bound parameter. Each case casts the argument to its own expected
 * type, so the caller must pass the type that matches the kind. Any throwable from a case leaves
 * invoke unwrapped.
 */
package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import kotlin.Unit;

import java.util.ArrayList;

import org.zenvira.kashcal.CalendarsDao_Impl;
import org.zenvira.kashcal.CategoryDao_Impl;
import org.zenvira.kashcal.domain.diagnostics.DebugReportMasker;
import org.zenvira.kashcal.ui.components.CalDavSignInSheetKt;
import org.zenvira.kashcal.ui.components.DayEventsSheetKt;
import org.zenvira.kashcal.ui.components.DeviceEventQuickViewSheetKt;
import org.zenvira.kashcal.ui.components.EventCardKt;
import org.zenvira.kashcal.ui.components.attendees.AttendeeChipKt;
import org.zenvira.kashcal.ui.components.category.CategoryPillRowKt;
import org.zenvira.kashcal.ui.components.hub.AccountHubScreenKt;
import org.zenvira.kashcal.ui.components.weekview.EventBlockKt;
import org.zenvira.kashcal.widget.AgendaWidgetContentKt;
import org.zenvira.kashcal.widget.DateWidgetContentKt;

public final class SwitchLambda2 implements Callback {
    /**
     * Picks the case in invoke. Values 0 through 27 have their own case, and every other value
     * goes to the event-card semantics default.
     */
    public final byte kind;
    public final String text;

    public SwitchLambda2(String str, byte b) {
        this.kind = b;
        this.text = str;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            // Several kinds run identical code: 1, 6, 8 and 10 all set the content description,
            // and 5 and 9 both set the test tag.
            switch (this.kind) {
                case 0:
                    return AccountHubScreenKt.applySemantics(this.text, (SemanticsPropertyReceiver) obj);
                case 1:
                    SemanticsProps.setContentDescription(this.text, (SemanticsPropertyReceiver) obj);
                    return Unit.INSTANCE;
                case 2:
                    return AgendaWidgetContentKt.applySemantics(this.text, (WidgetSemantics) obj);
                case 3:
                    return AttendeeChipKt.applySemantics(this.text, (SemanticsPropertyReceiver) obj);
                case 4:
                    // Kind 4 sets a role first and then uses the text as the state description;
                    // both are written to the same receiver.
                    SemanticsPropertyReceiver timeSelection2 = (SemanticsPropertyReceiver) obj;
                    SemanticsProps.setRole(timeSelection2, 1);
                    SemanticsProps.setStateDescription(this.text, timeSelection2);
                    return Unit.INSTANCE;
                case 5:
                    SemanticsProps.setTestTag(this.text, (SemanticsPropertyReceiver) obj);
                    return Unit.INSTANCE;
                case 6:
                    SemanticsProps.setContentDescription(this.text, (SemanticsPropertyReceiver) obj);
                    return Unit.INSTANCE;
                case 7:
                    return CalDavSignInSheetKt.applySemantics(this.text, (SemanticsPropertyReceiver) obj);
                case 8:
                    SemanticsProps.setContentDescription(this.text, (SemanticsPropertyReceiver) obj);
                    return Unit.INSTANCE;
                case 9:
                    SemanticsProps.setTestTag(this.text, (SemanticsPropertyReceiver) obj);
                    return Unit.INSTANCE;
                case 10:
                    SemanticsProps.setContentDescription(this.text, (SemanticsPropertyReceiver) obj);
                    return Unit.INSTANCE;
                case 11:
                    // Kinds 11 to 15 pass the text and connection to the data-access helpers and
                    // return whatever those produce.
                    return CalendarsDao_Impl.queryList(this.text, (SqlConnection) obj);
                case 12:
                    return CalendarsDao_Impl.queryCount(this.text, (SqlConnection) obj);
                case 13:
                    return CalendarsDao_Impl.queryExists(this.text, (SqlConnection) obj);
                case 14:
                    return CategoryDao_Impl.queryAll(this.text, (SqlConnection) obj);
                case 15:
                    return CategoryDao_Impl.queryCount(this.text, (SqlConnection) obj);
                case 16:
                    return CategoryPillRowKt.applySemantics(this.text, (SemanticsPropertyReceiver) obj);
                case 17:
                    return DateWidgetContentKt.applySemantics(this.text, (WidgetSemantics) obj);
                case 18:
                    return DayEventsSheetKt.applySemantics(this.text, (SemanticsPropertyReceiver) obj);
                case 19:
                    // Kind 19 passes the text and the match to the masker and returns its result
                    // as it is.
                    return DebugReportMasker.maskMatch(this.text, (RegexMatch) obj);
                case 20:
                    SemanticsProps.setStateDescription(this.text, (SemanticsPropertyReceiver) obj);
                    return Unit.INSTANCE;
                case 21: {
                    SqlConnection sqlConnection = (SqlConnection) obj;
                    // Lists the ids of work that depends on the given prerequisite, one string per
                    // row, in the order the statement steps. An id with no dependents gives an
                    // empty list.
                    SqlStatement statement = sqlConnection.prepare("SELECT work_spec_id FROM dependency WHERE prerequisite_id=?");
                    try {
                        statement.bindText(1, this.text);
                        ArrayList arrayList = new ArrayList();
                        while (statement.step()) {
                            arrayList.add(statement.getText(0));
                        }
                        return arrayList;
                    } finally {
                        // Closing in finally releases the statement even when binding, stepping or
                        // reading throws.
                        statement.close();
                    }
                }
                case 22: {
                    SqlConnection sqlConnection = (SqlConnection) obj;
                    SqlStatement statement = sqlConnection.prepare("SELECT COUNT(*)>0 FROM dependency WHERE prerequisite_id=?");
                    try {
                        statement.bindText(1, this.text);
                        boolean z = false;
                        // COUNT(*)>0 gives one row holding 0 or 1, and anything non-zero becomes
                        // true. If step returns no row, the result is also false.
                        if (statement.step() && (int) statement.getLong(0) != 0) {
                            z = true;
                        }
                        return Boolean.valueOf(z);
                    } finally {
                        statement.close();
                    }
                }
                case 23: {
                    SqlConnection sqlConnection = (SqlConnection) obj;
                    // True when no dependency row for the given work id points to a prerequisite
                    // whose workspec state is other than 2. A work id with no dependency rows at
                    // all also gives true, because the count is zero.
                    SqlStatement statement = sqlConnection.prepare("SELECT COUNT(*)=0 FROM dependency WHERE work_spec_id=? AND prerequisite_id IN (SELECT id FROM workspec WHERE state!=2)");
                    try {
                        statement.bindText(1, this.text);
                        boolean z = false;
                        // The comparison result is read as a long and narrowed to int before the
                        // zero test.
                        if (statement.step() && (int) statement.getLong(0) != 0) {
                            z = true;
                        }
                        return Boolean.valueOf(z);
                    } finally {
                        statement.close();
                    }
                }
                case 24: {
                    SqlConnection sqlConnection = (SqlConnection) obj;
                    // Lists the prerequisite ids of the given work id, or gives an empty list when
                    // it has none.
                    SqlStatement statement = sqlConnection.prepare("SELECT prerequisite_id FROM dependency WHERE work_spec_id=?");
                    try {
                        statement.bindText(1, this.text);
                        ArrayList arrayList = new ArrayList();
                        while (statement.step()) {
                            arrayList.add(statement.getText(0));
                        }
                        return arrayList;
                    } finally {
                        statement.close();
                    }
                }
                case 25:
                    return DeviceEventQuickViewSheetKt.applySemantics(this.text, (SemanticsPropertyReceiver) obj);
                case 26:
                    return EventBlockKt.applyBlockSemantics(this.text, (SemanticsPropertyReceiver) obj);
                case 27:
                    return EventBlockKt.applyLabelSemantics(this.text, (SemanticsPropertyReceiver) obj);
                default:
                    // Any kind not matched above ends up here, including 28 and higher and
                    // negative byte values.
                    return EventCardKt.applySemantics(this.text, (SemanticsPropertyReceiver) obj);
            }
        } catch (Throwable th) {
            // Goes through the generic helper so checked exceptions from the callees leave invoke
            // without being wrapped.
            throw rethrow(th);
        }
    }

    // Rethrows any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown unchanged. The
        // declared return type only lets callers write throw.
        throw (T) thrown;
    }
}
