/*
 * Single-argument callback that packs thirty unrelated behaviours behind one dispatch byte. The
 * captured first and second are cast to whatever types the chosen case expects, and obj is the
 * runtime argument. Most cases return vr5.a, while others return a DAO query result, a newly built
 * object, a new settings value, a node or null. Every cast is unchecked, so an instance built with
 * a byte whose case expects other types fails with ClassCastException only when invoke runs.
 */
package unnamed;

import android.os.Build;
import android.view.accessibility.AccessibilityManager;

import androidx.work.impl.model.Dependency;

import java.time.ZoneId;
import java.util.List;

import org.zenvira.kashcal.data.db.dao.AccountsDao_Impl;
import org.zenvira.kashcal.data.db.dao.AttendeesDao_Impl;
import org.zenvira.kashcal.data.db.dao.CalendarsDao_Impl;
import org.zenvira.kashcal.data.db.dao.CategoryDao_Impl;
import org.zenvira.kashcal.data.db.entity.Category;
import org.zenvira.kashcal.domain.diagnostics.DebugReportExporter;
import org.zenvira.kashcal.domain.model.AccountProvider;
import org.zenvira.kashcal.ui.components.hub.AccountHubScreenKt;
import org.zenvira.kashcal.ui.components.hub.InitialsEditorState;
import org.zenvira.kashcal.ui.components.pickers.ColorWheelPickerKt;
import org.zenvira.kashcal.ui.components.pickers.ComposableSingletons$ColorWheelPickerKt;

public final class MultiCaseLambda4 implements hy1 {
    public final byte dispatchIndex;
    public final Object first;
    public final Object second;

    public MultiCaseLambda4(Object first, Object second, byte b) {
        this.dispatchIndex = b;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.dispatchIndex;
        // result starts as null. It is returned unchanged by the default case when the predicate
        // rejects obj, and by case 11 when the owner has neither registry nor provider.
        Object result = null;
        Object first = this.first;
        var unit = vr5.a;
        Object second = this.second;
        switch (b) {
            case 0:
                // The throwable is ignored, so second is passed to b on first for any completion
                // cause.
                Throwable error = (Throwable) obj;
                fe3 interactionSource = (fe3) first;
                ((ge3) interactionSource).b((v14) second);
                return unit;
            case 1:
                oy2 listener = (oy2) first;
                AccessibilityManager accessibilityManager = (AccessibilityManager) second;
                // Only ON_RESUME triggers work, and every other event leaves things untouched.
                // Each state holder is seeded with the manager's current value before its listener
                // is registered, so readers see the right state before any change callback fires.
                if (((tu2) obj) == tu2.ON_RESUME) {
                    listener.getClass();
                    listener.h.setValue(Boolean.valueOf(accessibilityManager.isEnabled()));
                    accessibilityManager.addAccessibilityStateChangeListener(listener);
                    ny2 touchListener = listener.i;
                    // The touch-exploration listener is optional and is skipped when null.
                    if (touchListener != null) {
                        touchListener.c.setValue(Boolean.valueOf(accessibilityManager.isTouchExplorationEnabled()));
                        accessibilityManager.addTouchExplorationStateChangeListener(touchListener);
                    }
                    // The third listener is handled only from API level 33 upward and only when
                    // present.
                    if (Build.VERSION.SDK_INT >= 33) {
                        my2 serviceListener = listener.j;
                        if (serviceListener != null) {
                            serviceListener.a.setValue(Boolean.valueOf(oy2.a(accessibilityManager)));
                            serviceListener.b.setValue(Boolean.valueOf(oy2.b(accessibilityManager)));
                            e3.a(accessibilityManager, c3.e(serviceListener));
                        }
                    }
                }
                return unit;
            case 2:
                vy1 toggleCallback = (vy1) first;
                t4 entry = (t4) second;
                Boolean bool = (Boolean) obj;
                // Unboxing throws for a null Boolean before the callback runs, and the callback
                // then receives entry.a with the boxed value.
                bool.booleanValue();
                toggleCallback.invoke(entry.a, bool);
                return unit;
            case 3:
                return AccountHubScreenKt.E((ss) first, (MutableState) second, (os) obj);
            case 4:
                return AccountHubScreenKt.g((hy1) first, (InitialsEditorState) second, (xm2) obj);
            case 5:
                return AccountsDao_Impl.countByDisplayNameQuery((String) first, (Long) second, (rf4) obj);
            case 6:
                rd dragNode = (rd) first;
                ge dragScope = (ge) second;
                long delta = ((v91) obj).a;
                // nl3.h scales the packed delta by -1 when z1() is true, reversing direction, and
                // by 1 otherwise.
                long adjusted = nl3.h(dragNode.z1() ? -1.0f : 1.0f, delta);
                // take the y or x half of the packed value depending on the orientation
                float axisDelta = Float.intBitsToFloat((int) (dragNode.v == oo3.Vertical ? adjusted & 0xffffffffL : adjusted >> 32));
                // The chosen float goes through the node's O.d before ge.b applies the result to
                // the drag scope.
                ge.b(dragScope, dragNode.O.d(axisDelta));
                return unit;
            case 7:
                uy3 inputState = (uy3) first;
                dk inputSpec = (dk) second;
                nv0 launchScope = (nv0) obj;
                // The launch scope argument is unused, and every call builds a new ud2 from
                // inputState and a y6 made from inputSpec with byte 2.
                return new ud2(inputState, new y6(inputSpec, (byte) 2));
            case 8:
                i04 popupLayout = (i04) first;
                j04 positionProvider = (j04) second;
                c81 effectScope = (c81) obj;
                // The position provider is set before r() runs, so r works with the new provider.
                // A fresh kk is returned each time.
                popupLayout.setPositionProvider(positionProvider);
                popupLayout.r();
                return new kk((byte) 0);
            case 9:
                return AttendeesDao_Impl.n((AttendeesDao_Impl) first, (List) second, (rf4) obj);
            case 10:
                hx modifierNode = (hx) first;
                ix pendingHolder = (ix) second;
                k94 change = (k94) obj;
                // b() is called on any pending job and any pending deferred receives vr5.a. Both
                // fields are then nulled, so a repeated call finds nothing to act on. The change
                // argument is ignored.
                nj5 job = modifierNode.t;
                if (job != null) {
                    job.b();
                }
                modifierNode.t = null;
                bj2 deferred = pendingHolder.g;
                if (deferred != null) {
                    deferred.U(unit);
                }
                pendingHolder.g = null;
                return unit;
            case 11:
                px owner = (px) first;
                pn0 request = (pn0) second;
                c81 disposeScope = (c81) obj;
                wg3 registry = owner.a;
                // With a registry, the request's b goes to wg3.a. Otherwise a dm3 pairing the
                // request's source with a new fm3 is appended to the source's list and registered
                // with the provider's b().c. With neither, c.s reports Unreachable and null is
                // returned.
                if (registry != null) {
                    wg3.a(registry, request.b);
                } else {
                    jm3 provider = owner.b;
                    if (provider == null) {
                        c.s("Unreachable");
                        return result;
                    }
                    em3 source = request.a;
                    fm3 remover = new fm3(null, source);
                    dm3 registration = new dm3(source, remover);
                    source.a.add(registration);
                    wg3.a(provider.b().c, registration);
                }
                // Both registration paths return a new ux built from the owner and the request.
                result = new ux(owner, request, (byte) 0);
                return result;
            case 12:
                fh5 textRange = (fh5) first;
                hy1 callback = (hy1) second;
                fh5 newRange = (fh5) obj;
                // The callback fires only when hh2.g(textRange, newRange) is false.
                if (!hh2.g(textRange, newRange)) {
                    callback.invoke(newRange);
                }
                return unit;
            case 13:
                nm5 scrollable = (nm5) second;
                sy.E((nv0) first, null, null, new x10((wt1) obj, scrollable, null), 3);
                return unit;
            case 14:
                rw3 placementScope = (rw3) obj;
                r30 layoutState = (r30) second;
                sw3 placeable = (sw3) first;
                // Places the captured placeable with arguments 0 and 0 and layoutState.t, passing
                // 4 through to rw3.o.
                rw3.o(placementScope, placeable, 0, 0, layoutState.t, 4);
                return unit;
            case 15:
                wj outline = (wj) first;
                y50 brush = (y50) second;
                qo2 drawScope = (qo2) (bt0) obj;
                // a() is called on the draw scope before the outline is drawn with the brush, the
                // same order used in cases 16 and 25.
                drawScope.a();
                xb1.c0(drawScope, outline, brush, 0.0f, null, 60);
                return unit;
            case 16:
                so3 shapeHolder = (so3) first;
                y50 borderBrush = (y50) second;
                qo2 borderDrawScope = (qo2) (bt0) obj;
                borderDrawScope.a();
                xb1.c0(borderDrawScope, shapeHolder.e, borderBrush, 0.0f, null, 60);
                return unit;
            case '\u0011':
                dt0 requestInfo = (dt0) second;
                g50 requestQueue = (g50) first;
                Throwable cause = (Throwable) obj;
                // The cause is ignored, and requestInfo is handed to requestQueue.a.j whatever the
                // throwable is.
                requestQueue.a.j(requestInfo);
                return unit;
            case 18:
                k90 settings = (k90) obj;
                lu1 interval = (lu1) second;
                String str = (String) first;
                settings.getClass();
                // Builds the returned settings through k90.a from the current settings, true, the
                // captured string and interval.a. getClass first rejects a null settings argument.
                return k90.a(settings, true, str, interval.a, 0, 0, 24);
            case 19:
                ((vy1) first).invoke((ka0) second, Boolean.valueOf(!((Boolean) obj).booleanValue()));
                return unit;
            case 20:
                return CalendarsDao_Impl.getWithEventCountsByProviderQuery((CalendarsDao_Impl) first, (AccountProvider) second, (rf4) obj);
            case 21:
                return CategoryDao_Impl.k((Integer) first, (String) second, (rf4) obj);
            case 22:
                return CategoryDao_Impl.i((CategoryDao_Impl) first, (Category) second, (rf4) obj);
            case 23:
                return ColorWheelPickerKt.selectWheelItemIfChanged((lw0) first, (hy1) second, (lw0) obj);
            case 24:
                return ComposableSingletons$ColorWheelPickerKt.colorDescriptionSemantics((String) first, (lw0) second, (wo4) obj);
            case 25:
                mu2 selectionState = (mu2) first;
                y50 highlightBrush = (y50) second;
                qo2 highlightDrawScope = (qo2) (bt0) obj;
                highlightDrawScope.a();
                // The highlight is drawn only when either state value s or t is true, while a()
                // runs in every case.
                if ((Boolean) selectionState.s.getValue() || (Boolean) selectionState.t.getValue()) {
                    xb1.O0(highlightDrawScope, highlightBrush, 0L, 0L, 0.0f, null, 126);
                }
                return unit;
            case 26:
                return DebugReportExporter.formatEpochTime((DebugReportExporter) first, (ZoneId) second, (Long) obj);
            case 27:
                Dependency dependency = (Dependency) second;
                a51 dependencyDao = (a51) first;
                rf4 statement = (rf4) obj;
                // getClass makes a null statement fail before anything is inserted.
                statement.getClass();
                dependencyDao.b.insert(statement, dependency);
                return unit;
            case 28:
                g51 deviceCalendar = (g51) second;
                vy1 selectionCallback = (vy1) first;
                Boolean checked = (Boolean) obj;
                // A null Boolean throws here, and the value passed on is the same truth value
                // re-boxed.
                checked.getClass();
                selectionCallback.invoke(deviceCalendar.a, Boolean.valueOf(checked.booleanValue()));
                return unit;
            default:
                ec5 predicate = (ec5) first;
                nd5 node = (nd5) second;
                // Returns the captured node when the predicate accepts obj, and null otherwise. A
                // predicate result that is not a Boolean throws ClassCastException.
                if (((Boolean) predicate.invoke((f91) obj)).booleanValue()) {
                    return node;
                }
                return result;
        }
    }
}
