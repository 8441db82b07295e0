/*
 * Composes the account detail screen as a content slot. invoke receives a ModifierHolder, a
 * Composer and a change mask, and emits an outer column. The column holds a clickable header row
 * with the provider icon, the name and email, and an edit icon, then a divider and three
 * header-plus-card sections: sync, calendars and account. The constructor only stores callbacks
 * and data. Each section card gets a lambda that captures the subset of those fields it needs, so
 * all behaviour on the screen is routed back to the callers through these fields.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.zenvira.kashcal.R;
import org.zenvira.kashcal.domain.model.AccountProvider;
import androidx.compose.ui.graphics.painter.Painter;

public final class AccountDetailContent implements ContentSlot {
    /**
     * Read by the header row for provider, displayName and email, and also handed to every one of
     * the three section lambdas.
     */
    public final AccountDetailUiModel account;
    /**
     * Attached with clickable to the whole header row; the edit icon inside the row has no handler
     * of its own, so a tap anywhere on the row renames.
     */
    public final ActionFunction onRename;
    /**
     * Goes only into the sync section lambda, together with viewModel, onNavigate, isLoading,
     * uiState and the three onShow callbacks.
     */
    public final Function1 onToggleSync;
    public final ActionFunction onShowCalendars;
    public final ActionFunction onShowAccount;
    public final ActionFunction onShowSync;
    /**
     * Reaches only the calendars card, paired there with calendarList and account.
     */
    public final ActionFunction onOpenCalendar;
    /**
     * onDelete, onEditColor and onBack are used only by the account section card.
     */
    public final ActionFunction onDelete;
    public final ActionFunction onEditColor;
    public final ActionFunction onBack;
    public final boolean isLoading;
    public final Function1 onNavigate;
    public final EmptyStateContent viewModel;
    public final ArrangementSpecs calendarList;
    public final SyncCallbacks uiState;

    /**
     * Parameter order differs from field order: onRename comes before account, and viewModel comes
     * third. Positional callers must follow this signature rather than the field list.
     */
    public AccountDetailContent(ActionFunction onRename, AccountDetailUiModel account, EmptyStateContent viewModel, Function1 onToggleSync, Function1 onNavigate, boolean isLoading, SyncCallbacks uiState, ActionFunction onShowCalendars, ActionFunction onShowAccount, ActionFunction onShowSync, ArrangementSpecs calendarList, ActionFunction onOpenCalendar, ActionFunction onDelete, ActionFunction onEditColor, ActionFunction onBack) {
        this.onRename = onRename;
        this.account = account;
        this.viewModel = viewModel;
        this.onToggleSync = onToggleSync;
        this.onNavigate = onNavigate;
        this.isLoading = isLoading;
        this.uiState = uiState;
        this.onShowCalendars = onShowCalendars;
        this.onShowAccount = onShowAccount;
        this.onShowSync = onShowSync;
        this.calendarList = calendarList;
        this.onOpenCalendar = onOpenCalendar;
        this.onDelete = onDelete;
        this.onEditColor = onEditColor;
        this.onBack = onBack;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ModifierHolder modifierHolder = (ModifierHolder) obj;
        Composer composer = (Composer) obj2;
        int intValue = (Integer) obj3;
        modifierHolder.getClass();
        // Skip when nothing changed since the last composition
        boolean changed = (intValue & 0x11) != 16;
        // Worked values: intValue 16 masks to 16, so changed is false and forceFlag is 0. intValue
        // 17 masks to 17, so changed is true and forceFlag is 1.
        int forceFlag = intValue & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(forceFlag, changed)) {
            CenterAlignment2 base = CenterAlignment2.INSTANCE;
            // Outer column modifier: full width, clipped to the remembered default shape, with a
            // single non-zero padding value of 32.
            Modifier columnModifier = BuildersKt.paddingWithDefaults(BackgroundModifiers.clip(ModifierFactory.fillMaxWidth(base, 1.0F), BackgroundModifiers.rememberDefaultShape(0, composerImpl, 1)), 0.0F, 0.0F, 0.0F, 32.0F, 7);
            VerticalArrangement top = ArrangementSpecs.top;
            HorizontalAlignment start = EdgeTreatment.start;
            ComposerEmptySlot columnPolicy = ColumnLayout.columnMeasurePolicy(top, start, composerImpl, 0);
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContextRef localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ModifierMaterializer.materialize(composerImpl, columnModifier);
            ComposeNodeCompanion.INSTANCE.getClass();
            // Every layout node here follows the same sequence: start a reusable node, create it
            // while inserting or reuse the existing one otherwise, then set measure policy,
            // composition locals, key hash and modifier. Each such node is later closed by exactly
            // one end(true).
            composerImpl.startReusableNode();
            boolean inserting = composerImpl.inserting;
            NodeFactory nodeConstructor = ComposeNodeConstructors.nodeConstructor;
            if (inserting) {
                composerImpl.createNode(nodeConstructor);
            } else {
                composerImpl.useNode();
            }
            NodeSetter setMeasurePolicy = EdgeTreatment.setMeasurePolicy;
            ComposeNodeSetter.set(composerImpl, setMeasurePolicy, columnPolicy);
            NodeSetter setLocalMap = EdgeTreatment.setCompositionLocalMap;
            ComposeNodeSetter.set(composerImpl, setLocalMap, localMap);
            Integer keyHashValue = keyHash;
            NodeSetter setKeyHash = EdgeTreatment.setCompositeKeyHash;
            ComposeNodeSetter.set(composerImpl, setKeyHash, keyHashValue);
            ComposeNodeSetter.reconcile(composerImpl);
            NodeSetter setModifier = EdgeTreatment.setModifier;
            ComposeNodeSetter.set(composerImpl, setModifier, columnMaterialized);
            // Header row: full width, clickable with onRename, padded 24 horizontally and 16
            // vertically.
            Modifier rowModifier = BuildersKt.paddingHorizontalVertical(ClickableModifiers.clickable(ModifierFactory.fillMaxWidth(base, 1.0F), false, null, null, onRename, 15), 24.0F, 16.0F);
            Alignment centerVertically = EdgeTreatment.centerVertically;
            // Children are spaced 16 apart and centred vertically.
            RowMeasurePolicy rowPolicy = ComposeMeasurePolicies.rowMeasurePolicy(new Arrangement(16.0F, true, new CoroutineErrors((byte) 2)), centerVertically, composerImpl, 54);
            int rowKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContextRef rowLocalMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ModifierMaterializer.materialize(composerImpl, rowModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeConstructor);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeSetter.set(composerImpl, setMeasurePolicy, rowPolicy);
            ComposeNodeSetter.set(composerImpl, setLocalMap, rowLocalMap);
            SetHelper.setCompositeKeyHash(rowKeyHash, composerImpl, setKeyHash, composerImpl);
            ComposeNodeSetter.set(composerImpl, setModifier, rowMaterialized);
            AccountDetailUiModel account = this.account;
            AccountProvider accountProvider = account.provider;
            Painter providerIcon;
            // Only ICLOUD gets the iCloud icon; any other provider value falls through to the
            // default icon.
            switch (accountProvider) {
                case ICLOUD:
                    providerIcon = SurfaceComposable.iCloudIcon();
                    break;
                default:
                    providerIcon = GestureState.defaultIcon();
                    break;
            }
            Modifier iconModifier = ModifierFactory.size(base, 32.0F);
            CompositionLocalKey contentColors = LocalContentColors.local;
            // Provider icon at size 32, tinted with the secondary content colour, with a null
            // content description.
            IconComposable.icon(providerIcon, null, iconModifier, ((ColorSchemeExtended) composerImpl.consume(contentColors)).secondaryColor, composerImpl, 432, 0);
            // Used as the modifier of the inner text column that holds the name and email.
            FloatFlagElement floatFlagElement = new FloatFlagElement(1.0F, true);
            ComposerEmptySlot textColumnPolicy = ColumnLayout.columnMeasurePolicy(top, start, composerImpl, 0);
            int textKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContextRef textLocalMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier textMaterialized = ModifierMaterializer.materialize(composerImpl, floatFlagElement);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeConstructor);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeSetter.set(composerImpl, setMeasurePolicy, textColumnPolicy);
            ComposeNodeSetter.set(composerImpl, setLocalMap, textLocalMap);
            SetHelper.setCompositeKeyHash(textKeyHash, composerImpl, setKeyHash, composerImpl);
            ComposeNodeSetter.set(composerImpl, setModifier, textMaterialized);
            String displayName = account.displayName;
            CompositionLocalKey typography = LocalTypography.local;
            TextComposable.text(displayName, null, 0L, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, ((Typography) composerImpl.consume(typography)).titleStyle, composerImpl, 0, 0, 131070);
            String email = account.email;
            TextStyleSpec bodyStyle = ((Typography) composerImpl.consume(typography)).bodyStyle;
            // The email differs from the name in using the body style and the secondary colour.
            TextComposable.text(email, null, ((ColorSchemeExtended) composerImpl.consume(contentColors)).secondaryColor, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, bodyStyle, composerImpl, 0, 0, 131066);
            // Closes the text column. The next end(true) closes the row, and the last one after
            // the cards closes the outer column. Adding or removing a node means moving these
            // calls so every start still pairs with its own end.
            composerImpl.end(true);
            // The edit icon is the row's last child, after the text column; its content
            // description comes from the rename string.
            IconComposable.icon(GestureState.editIcon(), CursorUtil.stringResource(composerImpl, R.string.account_detail_cd_rename), null, ((ColorSchemeExtended) composerImpl.consume(contentColors)).secondaryColor, composerImpl, 0, 4);
            composerImpl.end(true);
            // The divider takes the outline colour at 50% alpha.
            EventUtils.divider(null, 0.0F, ColorSpaceFlags.copyWithAlpha(0.5F, ((ColorSchemeExtended) composerImpl.consume(contentColors)).outlineColor), composerImpl, 0, 3);
            MathUtils.sectionHeader(CursorUtil.stringResource(composerImpl, R.string.account_detail_section_sync), composerImpl, 0);
            // Each card's lambda is built with a fixed integer key. Those keys must stay distinct
            // and unchanged between compositions for the lambdas to keep their identity.
            MathUtils.sectionCard(null, ComposableLambda.composableLambda(814075704, new SheetContentLambda(account, viewModel, onToggleSync, onNavigate, isLoading, uiState, onShowCalendars, onShowAccount, onShowSync, (byte) 0), composerImpl), composerImpl, 48);
            MathUtils.sectionHeader(CursorUtil.stringResource(composerImpl, R.string.account_detail_section_calendars), composerImpl, 0);
            MathUtils.sectionCard(null, ComposableLambda.composableLambda(-1693268625, new CalendarListContent(calendarList, account, onOpenCalendar, (byte) 2), composerImpl), composerImpl, 48);
            MathUtils.sectionHeader(CursorUtil.stringResource(composerImpl, R.string.account_detail_section_account), composerImpl, 0);
            MathUtils.sectionCard(null, ComposableLambda.composableLambda(842243696, new SlotContent(account, onDelete, onEditColor, onBack, (byte) 1), composerImpl), composerImpl, 48);
            composerImpl.end(true);
        } else {
            // When skipped, the nodes emitted earlier stay as they are, and Unit is still
            // returned.
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
