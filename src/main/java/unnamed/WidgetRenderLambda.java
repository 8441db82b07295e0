/*
 * Composable function of (Composer, change flags) shared by the widgets. Kinds 0 and 2 forward the
 * open flag and state to the agenda and upcoming renderers, and any other kind except 1 goes to
 * the week renderer. Kind 1 draws a drawer toggle icon. It builds a three-bar vector icon on first
 * use and caches it statically, picks the content description from open, and remembers a draw
 * callback keyed on the state.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.zenvira.kashcal.R;
import org.zenvira.kashcal.widget.AgendaWidget;
import org.zenvira.kashcal.widget.UpcomingWidget;
import org.zenvira.kashcal.widget.WeekWidget;

public final class WidgetRenderLambda implements Function2 {
    public final byte kind;
    public final boolean open;
    public final ValueProvider state;

    public WidgetRenderLambda(boolean open, ValueProvider state, byte kind) {
        this.kind = kind;
        this.open = open;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        ValueProvider state = this.state;
        boolean open = this.open;
        switch (kind) {
            case 0:
                return AgendaWidget.renderContent(open, state, (Composer) p0, (Integer) p1);
            case 1: {
                Composer composer = (Composer) p0;
                int dirty = (Integer) p1;
                // Same skip test as the other composables: skipping is false only when the low two
                // bits of dirty are 2.
                boolean skipping = (dirty & 3) != 2;
                int changedBit = dirty & 1;
                ComposerImpl impl = (ComposerImpl) composer;
                if (impl.shouldExecute(changedBit, skipping)) {
                    TextStyleSpan icon = CursorUtil.menuIcon;
                    // Build the menu icon once and cache it.
                    if (icon == null) {
                        VectorBuilder builder = new VectorBuilder("Filled.Menu", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType = VectorDefaults.defaultFillType;
                        SolidBrush fill = new SolidBrush(ColorSpaceFlags.iconFill);
                        IconPathBuilder path = new IconPathBuilder((byte) 2);
                        // Three closed bars, each starting at x 3 and 18 units wide. The first
                        // spans y 16 to 18. The middle bar, started by moveThenLines at (3, 13),
                        // is closed through (3, 11). The last spans y 6 to 8.
                        path.moveTo(3.0f, 18.0f);
                        path.horizontalLineToRelative(18.0f);
                        path.verticalLineToRelative(-2.0f);
                        path.lineTo(3.0f, 16.0f);
                        path.verticalLineToRelative(2.0f);
                        path.close();
                        PathSegments.moveThenLines(path, 3.0f, 13.0f, 18.0f, -2.0f);
                        path.lineTo(3.0f, 11.0f);
                        path.verticalLineToRelative(2.0f);
                        path.close();
                        path.moveTo(3.0f, 6.0f);
                        path.verticalLineToRelative(2.0f);
                        path.horizontalLineToRelative(18.0f);
                        path.lineTo(21.0f, 6.0f);
                        path.lineTo(3.0f, 6.0f);
                        path.close();
                        VectorBuilder.addPath(builder, path.nodes, 0, fill);
                        icon = builder.build();
                        CursorUtil.menuIcon = icon;
                    }
                    int groupKey;
                    int stringResId;
                    // When open is true the close-drawer text is used, otherwise the open-drawer
                    // text, each looked up with its own group key.
                    if (open) {
                        groupKey = 2061073272;
                        stringResId = R.string.cd_close_drawer;
                    } else {
                        groupKey = 2061074743;
                        stringResId = R.string.cd_open_drawer;
                    }
                    String str = StringResources.stringResource(impl, groupKey, stringResId, impl, false);
                    Modifier sizeModifier = ModifierFactory.size(CenterAlignment2.modifier, 26.0f);
                    // The draw callback is rebuilt only when state changed or nothing has been
                    // remembered yet; otherwise the remembered instance is reused.
                    boolean changed = impl.changed(state);
                    Object cached = impl.rememberedValue();
                    if (changed || cached == ComposerEmpty.Empty) {
                        cached = new ActionCallback(state, (byte) 2);
                        impl.updateRememberedValue(cached);
                    }
                    IconKt.Icon(icon, str, EventUtils.drawWithContent(sizeModifier, (Callback) cached), 0L, impl,
                            0, 8);
                } else {
                    impl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2:
                return UpcomingWidget.renderContent(open, state, (Composer) p0, (Integer) p1);
            // Any kind other than 0, 1 or 2, including negative values, renders the week widget.
            default:
                return WeekWidget.renderContent(open, state, (Composer) p0, (Integer) p1);
        }
    }
}
