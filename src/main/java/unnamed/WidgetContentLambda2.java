/*
 * A two-argument composable callback taking a Composer and a changed-flags Integer, whose behavior
 * is fixed by which constructor built it. The three object fields are reused per variant, and each
 * branch casts them back to the types its constructor stored. Variant 0 provides a context-derived
 * value via y10.e and composes a ProviderContentLambda. Variant 1 forwards to
 * DateWidgetContentKt.renderDateWidgetContent and returns its result. Variant 2 calls d73.g with
 * flags from l63.c0.
 */
package unnamed;

import android.content.Context;

import java.time.LocalDate;
import java.util.Locale;

import org.zenvira.kashcal.widget.DateWidgetContentKt;
import org.zenvira.kashcal.widget.DateWidgetLayout;

public final class WidgetContentLambda2 implements vy1 {
    public final byte variant;
    /**
     * Holds a Context (variant 0), a DateWidgetLayout (variant 1) or an iv4 state (variant 2).
     */
    public final Object contextOrLayout;
    /**
     * Holds a q02 widget (variant 0), a LocalDate (variant 1) or an hy1 callback (variant 2).
     */
    public final Object dateOrQuery;
    public final long epochMillis;
    /**
     * Holds the vy1 content (variant 0), a Locale (variant 1) or an fy1 action (variant 2).
     */
    public final Object localeOrCallback;

    public WidgetContentLambda2(Context context, q02 widget, long epochMillis, vy1 content) {
        this.variant = (byte) 0;
        this.contextOrLayout = context;
        this.dateOrQuery = widget;
        this.epochMillis = epochMillis;
        this.localeOrCallback = content;
    }

    public WidgetContentLambda2(DateWidgetLayout layout, long epochMillis, LocalDate date, Locale locale) {
        this.variant = (byte) 1;
        this.contextOrLayout = layout;
        this.epochMillis = epochMillis;
        this.dateOrQuery = date;
        this.localeOrCallback = locale;
    }

    public WidgetContentLambda2(iv4 state, long epochMillis, hy1 callback, fy1 action, int flags) {
        this.variant = (byte) 2;
        this.contextOrLayout = state;
        this.epochMillis = epochMillis;
        this.dateOrQuery = callback;
        this.localeOrCallback = action;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        byte variant = this.variant;
        var unit = vr5.a;
        Object localeOrCallback = this.localeOrCallback;
        Object dateOrQuery = this.dateOrQuery;
        Object contextOrLayout = this.contextOrLayout;
        switch (variant) {
            case 0: {
                Context context = (Context) contextOrLayout;
                q02 widget = (q02) dateOrQuery;
                vy1 content = (vy1) localeOrCallback;
                Composer composer = (Composer) first;
                // Skips the content when nothing changed and recomposition may be skipped.
                if ((((Integer) second).intValue() & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    // composerImpl.D() decides whether skipping is allowed; when it returns false,
                    // the content is emitted anyway.
                    if (composerImpl.D()) {
                        composerImpl.skipToGroupEnd();
                        return unit;
                    }
                }
                // cy.W wraps a variant 0 ProviderContentLambda that carries epochMillis, the
                // widget and the content. y10.e receives it together with the value jp0.b.a
                // derives from the context.
                y10.e(jp0.b.a(context), cy.W(-1363737697, new ProviderContentLambda((byte) 0, this.epochMillis, widget, content), composer), composer, 56);
                return unit;
            }
            case 1: {
                DateWidgetLayout layout = (DateWidgetLayout) contextOrLayout;
                long epochMillis = this.epochMillis;
                LocalDate date = (LocalDate) dateOrQuery;
                Locale locale = (Locale) localeOrCallback;
                Composer composer = (Composer) first;
                int changed = ((Integer) second).intValue();
                return DateWidgetContentKt.renderDateWidgetContent(layout, epochMillis, date, locale, composer, changed);
            }
            default: {
                iv4 state = (iv4) contextOrLayout;
                long epochMillis = this.epochMillis;
                hy1 callback = (hy1) dateOrQuery;
                fy1 action = (fy1) localeOrCallback;
                Composer composer = (Composer) first;
                ((Integer) second).intValue();
                // The incoming changed flags are read but not passed on; d73.g always receives
                // l63.c0(3073).
                int changedFlags = l63.c0(3073);
                d73.g(state, epochMillis, callback, action, composer, changedFlags);
                return unit;
            }
        }
    }
}
