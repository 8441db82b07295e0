/*
 * Packs many small three-argument callbacks into one class: the constructor stores a payload and a
 * kind byte, and invoke casts the payload and its three arguments to whatever that kind expects.
 * Most kinds are Compose content lambdas taking a scope, a Composer and an integer of changed
 * flags, and several of them emit layout nodes or remember state through the composer's slots.
 * Other kinds measure and lay out a child, apply a text selection request, create a document under
 * a storage-access tree URI, or act as completion handlers that cancel a listener or release a
 * mutex.
 */
package unnamed;
import kotlin.Pair;
import kotlin.coroutines.CoroutineContext;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.sync.Mutex;

import android.content.ContentResolver;
import android.net.Uri;
import android.provider.DocumentsContract;

import java.io.FileNotFoundException;

import org.zenvira.kashcal.R;
import org.zenvira.kashcal.domain.whatsnew.ReleaseNote;
import org.zenvira.kashcal.sync.session.SyncSession;
import org.zenvira.kashcal.ui.components.SampleBackupFiles;
import org.zenvira.kashcal.ui.components.SheetRowsKt;
import org.zenvira.kashcal.ui.components.SyncBannerKt;
import org.zenvira.kashcal.ui.components.SyncHistorySheetKt;
import org.zenvira.kashcal.ui.components.WhatsNewBannerKt;
import org.zenvira.kashcal.ui.components.WhatsNewHeroesKt;
import org.zenvira.kashcal.ui.components.WhatsNewPagerControls;
import org.zenvira.kashcal.ui.components.pickers.BackupIntervalPickerKt;
import org.zenvira.kashcal.ui.components.pickers.BackupIntervalPickerState;
import org.zenvira.kashcal.ui.viewmodels.HomeUiState;
import org.zenvira.kashcal.widget.DateWidgetContentKt;
import org.zenvira.kashcal.widget.DateWidgetFullLabels;
import org.zenvira.kashcal.widget.DateWidgetLabels;
import org.zenvira.kashcal.widget.UpcomingWidgetContentKt;
import org.zenvira.kashcal.widget.UpcomingWidgetItem;
import org.zenvira.kashcal.widget.WeekWidgetContentKt;
import org.zenvira.kashcal.widget.WeekWidgetItem;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.runtime.ProvidedValue;

public final class LambdaComposable
implements ThreeArgLambda {
    // Selects which lambda body invoke() runs.
    public final byte kind;
    /**
     * Input for the selected branch; its runtime type must match the cast that kind performs,
     * otherwise invoke throws ClassCastException.
     */
    public final Object payload;

    /**
     * Nothing checks that p fits the payload's type; a mismatch only surfaces as a
     * ClassCastException when invoke runs.
     */
    public LambdaComposable(Object object, byte p) {
        this.kind = p;
        this.payload = object;
    }

    /**
     * Fixes kind 12, the mutex-release branch; the continuation argument is not stored.
     */
    public LambdaComposable(Mutex mutex, Continuation continuation) {
        this.kind = (byte)12;
        this.payload = mutex;
    }

    /**
     * Each branch casts the untyped arguments itself, so callers must pass the shapes the chosen
     * kind expects, for example (Integer, Integer, Boolean) for kinds 22 and 6.
     */
    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (this.kind) {
            // Covers every kind outside 0 to 28, so an out-of-range kind still renders backup-file
            // content.
            default: {
                return WhatsNewHeroesKt.backupFilesContent((SampleBackupFiles)this.payload, (WhatsNewScope)p1, (Composer)p2, (Integer)p3);
            }
            // Kinds 24 to 28 only forward the payload and the three arguments to a top-level
            // content function and return its result.
            case 28: {
                return WhatsNewBannerKt.releaseNoteContent((ReleaseNote)this.payload, (BoxScope)p1, (Composer)p2, (Integer)p3);
            }
            case 27: {
                return WhatsNewBannerKt.pagerControlsContent((WhatsNewPagerControls)this.payload, (BoxScope)p1, (Composer)p2, (Integer)p3);
            }
            case 26: {
                return WeekWidgetContentKt.overflowContent((WeekWidgetItem.Overflow)this.payload, (WidgetScope)p1, (Composer)p2, (Integer)p3);
            }
            case 25: {
                return WeekWidgetContentKt.emptyContent((WeekWidgetItem.Empty)this.payload, (WidgetScope)p1, (Composer)p2, (Integer)p3);
            }
            case 24: {
                return UpcomingWidgetContentKt.footerContent((UpcomingWidgetItem.Footer)this.payload, (WidgetScope)p1, (Composer)p2, (Integer)p3);
            }
            case 23: {
                // Builds a modifier whose two callbacks share one remembered MutableState, keyed
                // to the payload instance and the current density.
                PointerEventManager pointerEventManager = (PointerEventManager)this.payload;
                Modifier modifier = (Modifier)p1;
                Composer composer = (Composer)p2;
                ((Integer)p3).getClass();
                ComposerImpl composerImpl = (ComposerImpl)composer;
                // The replace group wraps the three remember slots below and must be closed by the
                // endGroup(false) before the return, or the composer's group stack is left
                // unbalanced.
                composerImpl.startReplaceGroup(1980580247);
                Density density = (Density)composerImpl.consume(CompositionLocalsKt.LocalDensity);
                // Each rememberedValue call reads the next slot in this group, so the three
                // remember steps have to run in this order on every composition; the state
                // starting at ObjectUtils(0L) is created only on first composition.
                Object object = composerImpl.rememberedValue();
                if (object == ComposerCompanion.EMPTY) {
                    object = BitMaskUtil.mutableStateOf(new ObjectUtils(0L));
                    composerImpl.updateRememberedValue(object);
                }
                MutableState mutableState = (MutableState)object;
                boolean bl = composerImpl.changedInstance(pointerEventManager);
                Object object4 = composerImpl.rememberedValue();
                // The lambda is rebuilt on first composition and whenever the composer reports a
                // different payload instance, so it never holds a stale PointerEventManager.
                if (bl || object4 == ComposerCompanion.EMPTY) {
                    object4 = new CaseLambda(pointerEventManager, mutableState, (byte)29);
                    composerImpl.updateRememberedValue(object4);
                }
                NullaryFunction nullaryFunction = (NullaryFunction)object4;
                boolean densityChanged = composerImpl.changed(density);
                Object object5 = composerImpl.rememberedValue();
                // Likewise the listener is rebuilt when the density changes, keeping it and the
                // lambda bound to the same MutableState.
                if (densityChanged || object5 == ComposerCompanion.EMPTY) {
                    object5 = new DensityListener(density, mutableState, (byte)2);
                    composerImpl.updateRememberedValue(object5);
                }
                Callback callback = (Callback)object5;
                ProvidedValue providedValue = Providers.DEFAULT;
                // The returned modifier is the caller's modifier chained with a factory built from
                // the two callbacks.
                Modifier modifier2 = ModifierMaterializer.composed(modifier, new ModifierFactory(nullaryFunction, callback));
                composerImpl.endGroup(false);
                return modifier2;
            }
            case 22: {
                // Applies a selection request (start, end, secondary) and reports whether it was
                // accepted.
                PointerInputOwner pointerInputOwner = (PointerInputOwner)this.payload;
                int start = (Integer)p1;
                int end = (Integer)p2;
                boolean secondary = (Boolean)p3;
                TextFieldState state = pointerInputOwner.state;
                LayoutResult layoutResult;
                // A secondary request reads the source layout and later selects with
                // selectUntransformed, while a primary one reads the state's own value and uses
                // select.
                if (secondary) {
                    layoutResult = state.source.currentValue();
                } else {
                    layoutResult = state.currentValue();
                }
                // The current selection packs start in the high 32 bits and end in the low 32
                // bits; for example start 2 and end 5 is (2L << 32) | 5.
                long j = layoutResult.selection;
                boolean result = true;
                // Offsets may arrive reversed, so min and max test both ends: (7, 3) on text of
                // length 10 passes, (3, 11) fails; a disabled owner also returns false.
                if (pointerInputOwner.enabled && Math.min(start, end) >= 0 && Math.max(start, end) <= layoutResult.text.length()) {
                    int emptyRange = TextRange.ZERO;
                    // A request equal to the current selection changes nothing yet still returns
                    // true.
                    if (start != (int)(j >> 32) || end != (int)(j & 0xFFFFFFFFL)) {
                        long j2 = ChangeCountUtil.textRange(start, end);
                        // Only a non-collapsed primary request enters Selection mode; a caret
                        // (start equal to end) or any secondary request sets None.
                        if (!secondary && start != end) {
                            pointerInputOwner.selectionState.setMode(TextSelectionMode.Selection);
                        } else {
                            pointerInputOwner.selectionState.setMode(TextSelectionMode.None);
                        }
                        TextFieldState textFieldState2 = pointerInputOwner.state;
                        if (secondary) {
                            textFieldState2.selectUntransformed(j2);
                        } else {
                            textFieldState2.select(j2);
                        }
                    }
                } else {
                    result = false;
                }
                return result;
            }
            case 21: {
                return SyncHistorySheetKt.sessionContent((SyncSession)this.payload, (WhatsNewScope)p1, (Composer)p2, (Integer)p3);
            }
            case 20: {
                // Measures the child with the incoming constraints, takes the child's size as its
                // own and reports one alignment line.
                SheetEvent sheetEvent = (SheetEvent)this.payload;
                MeasureScope measureScope = (MeasureScope)p1;
                Bounds bounds = ((PlaceableScope)p2).measure(((Constraints)p3).value);
                // When areEqual holds for the two NaN values, the line sits at half the child's
                // width for vertical orientation and half its height otherwise, for example 20 for
                // a 40-by-100 child in a vertical sheet; otherwise NaN goes through roundToPx.
                int offset = DpValue.areEqual(Float.NaN, Float.NaN) ? (sheetEvent.orientation == Orientation.Vertical ? bounds.width / 2 : bounds.height / 2) : measureScope.roundToPx(Float.NaN);
                int width = bounds.width;
                int height = bounds.height;
                LineKey lineKey = PositionSpec.LINE;
                Integer offsetValue = offset;
                return measureScope.layout(width, height, MapUtils.mapOf(new Pair(lineKey, offsetValue)), new PlacementBlock(bounds, (byte)13));
            }
            case 19: {
                return SheetRowsKt.rowContent((ThreeArgLambda)this.payload, (SheetContent)p1, (Composer)p2, (Integer)p3);
            }
            case 18: {
                // Emits a column layout node and runs the payload's content inside it with
                // ColumnScopeImpl as the scope.
                ContentLambda5 contentLambda5 = (ContentLambda5)this.payload;
                ContainerScope containerScope = (ContainerScope)p1;
                Composer composer3 = (Composer)p2;
                int intValue3 = (Integer)p3;
                containerScope.getClass();
                // changed is false only when the masked flags equal 16, that is bit 4 set and bit
                // 0 clear; for example 16 gives false and 17 gives true, and both results go to
                // shouldExecute with bit 0.
                boolean changed3 = (intValue3 & 0x11) != 16;
                ComposerImpl composerImpl3 = (ComposerImpl)composer3;
                if (composerImpl3.shouldExecute(intValue3 & 1, changed3)) {
                    MeasurePolicy2 measurePolicy2 = ColumnLayout.columnMeasurePolicy(Arrangement.TOP, ComposeUiNode.START, composerImpl3, 0);
                    int i = Long.hashCode(composerImpl3.compoundKeyHash);
                    CompositionContextRef compositionContextRef2 = composerImpl3.getCurrentCompositionLocalMap();
                    Modifier modifier4 = ModifierMaterializer.materialize(composerImpl3, ModifierCompanion.INSTANCE);
                    NodeCompanion.INSTANCE.getClass();
                    composerImpl3.startReusableNode();
                    // While inserting, a new layout node is created; on recomposition the node
                    // already at this position is reused.
                    if (composerImpl3.inserting) {
                        composerImpl3.createNode(ComposeNodeConstructors.LAYOUT_NODE);
                    } else {
                        composerImpl3.useNode();
                    }
                    // Measure policy, local map and key hash are set before reconcile, and the
                    // modifier after it, on the node just opened.
                    ComposeNodeSetter.set(composerImpl3, ComposeUiNode.SET_MEASURE_POLICY, measurePolicy2);
                    ComposeNodeSetter.set(composerImpl3, ComposeUiNode.SET_LOCAL_MAP, compositionContextRef2);
                    Integer keyHash = i;
                    ComposeNodeSetter.set(composerImpl3, ComposeUiNode.SET_KEY_HASH, keyHash);
                    ComposeNodeSetter.reconcile(composerImpl3);
                    ComposeNodeSetter.set(composerImpl3, ComposeUiNode.SET_MODIFIER, modifier4);
                    contentLambda5.invoke(ColumnScopeImpl.INSTANCE, composerImpl3, Integer.valueOf(6));
                    // endGroup(true) closes the node group opened by startReusableNode; the skip
                    // branch instead jumps to the end of the group.
                    composerImpl3.endGroup(true);
                } else {
                    composerImpl3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 17: {
                // Takes the completion-handler shape (cause, value, context) and only cancels the
                // payload listener.
                Listener listener = (Listener)this.payload;
                Throwable th = (Throwable)p1;
                Unit unit = (Unit)p2;
                CoroutineContext coroutineContextHolder = (CoroutineContext)p3;
                listener.cancel();
                return Unit.INSTANCE;
            }
            case 16: {
                // Same remember sequence as kind 23, but for a ScrollSource payload, with
                // CaseLambda variant 15 and DensityListener variant 0; reordering the three slots
                // would hand one step another step's stored object.
                ScrollSource scrollSource = (ScrollSource)this.payload;
                Modifier modifier5 = (Modifier)p1;
                Composer composer4 = (Composer)p2;
                ((Integer)p3).getClass();
                ComposerImpl composerImpl4 = (ComposerImpl)composer4;
                composerImpl4.startReplaceGroup(-1914520728);
                Density density2 = (Density)composerImpl4.consume(CompositionLocalsKt.LocalDensity);
                Object object6 = composerImpl4.rememberedValue();
                if (object6 == ComposerCompanion.EMPTY) {
                    object6 = BitMaskUtil.mutableStateOf(new ObjectUtils(0L));
                    composerImpl4.updateRememberedValue(object6);
                }
                MutableState mutableState2 = (MutableState)object6;
                boolean bl5 = composerImpl4.changedInstance(scrollSource);
                Object object8 = composerImpl4.rememberedValue();
                if (bl5 || object8 == ComposerCompanion.EMPTY) {
                    object8 = new CaseLambda(scrollSource, mutableState2, (byte)15);
                    composerImpl4.updateRememberedValue(object8);
                }
                NullaryFunction nullaryFunction3 = (NullaryFunction)object8;
                boolean densityChanged2 = composerImpl4.changed(density2);
                Object object10 = composerImpl4.rememberedValue();
                if (densityChanged2 || object10 == ComposerCompanion.EMPTY) {
                    object10 = new DensityListener(density2, mutableState2, (byte)0);
                    composerImpl4.updateRememberedValue(object10);
                }
                Callback callback2 = (Callback)object10;
                ProvidedValue providedValue2 = Providers.DEFAULT;
                Modifier modifier6 = ModifierMaterializer.composed(modifier5, new ModifierFactory(nullaryFunction3, callback2));
                composerImpl4.endGroup(false);
                return modifier6;
            }
            case 15: {
                // Creates a document named displayName with the given MIME type directly under the
                // root of a tree granted as a URI string, and returns the new document's URI
                // string or null.
                ContentResolver contentResolver = (ContentResolver)this.payload;
                String treeUriString = (String)p1;
                String mimeType = (String)p2;
                String displayName = (String)p3;
                // Calling getClass() on each argument throws NullPointerException for null input
                // before any parsing starts.
                treeUriString.getClass();
                mimeType.getClass();
                displayName.getClass();
                Uri treeUri = Uri.parse(treeUriString);
                treeUri.getClass();
                // The tree URI names the grant rather than a document, so the parent document URI
                // is built from the tree's own root document id.
                Uri parentUri = DocumentsContract.buildDocumentUriUsingTree(treeUri, DocumentsContract.getTreeDocumentId(treeUri));
                parentUri.getClass();
                Uri document;
                try {
                    document = DocumentsContract.createDocument(contentResolver, parentUri, mimeType, displayName);
                } catch (FileNotFoundException e) {
                    return null;
                }
                return document != null ? document.toString() : null;
            }
            case 14: {
                // Shows the payload's text as one labelMedium line in the onSurfaceVariant color
                // with padding and a semantics callback.
                SubtitleSpec subtitleSpec = (SubtitleSpec)this.payload;
                ColumnScope columnScope = (ColumnScope)p1;
                Composer composer5 = (Composer)p2;
                int intValue14 = (Integer)p3;
                columnScope.getClass();
                boolean changed14 = (intValue14 & 0x11) != 16;
                ComposerImpl composerImpl5 = (ComposerImpl)composer5;
                if (composerImpl5.shouldExecute(1 & intValue14, changed14)) {
                    String subtitle = subtitleSpec.text;
                    TextStyleSpec textStyleSpec2 = ((Typography)composerImpl5.consume(LocalTypography.KEY)).labelMedium;
                    long j5 = ((ColorSchemeExtended)composerImpl5.consume(LocalContentColors.KEY)).onSurfaceVariant;
                    Modifier modifier7 = ColorConverter.paddingWithDefaults(ModifierCompanion.INSTANCE, 24.0f, 8.0f, 24.0f, 0.0f, 8);
                    // The callback takes no inputs, so it is remembered once and never rebuilt on
                    // recomposition.
                    Object object13 = composerImpl5.rememberedValue();
                    if (object13 == ComposerCompanion.EMPTY) {
                        object13 = new ClickHandler((byte)18);
                        composerImpl5.updateRememberedValue(object13);
                    }
                    TextComposable.text(subtitle, Modifiers.semantics(modifier7, false, (Callback)object13), j5, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, textStyleSpec2, composerImpl5, 0, 0, 131064);
                } else {
                    composerImpl5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 13: {
                // Renders the holder's text through FlowKt.title, or skips to the group end when
                // the flags allow it.
                TitleSpecHolder titleSpecHolder = (TitleSpecHolder)this.payload;
                ColumnScope columnScope2 = (ColumnScope)p1;
                Composer composer6 = (Composer)p2;
                int intValue13 = (Integer)p3;
                columnScope2.getClass();
                boolean changed13 = (intValue13 & 0x11) != 16;
                ComposerImpl composerImpl6 = (ComposerImpl)composer6;
                if (composerImpl6.shouldExecute(1 & intValue13, changed13)) {
                    FlowKt.title(titleSpecHolder.text, composerImpl6, 0);
                } else {
                    composerImpl6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 12: {
                // Releases the payload mutex when called as a completion handler: the owner slot
                // is cleared first, then unlock runs with a null owner.
                Mutex mutex = (Mutex)this.payload;
                Throwable th2 = (Throwable)p1;
                Unit unit2 = (Unit)p2;
                CoroutineContext coroutineContextHolder2 = (CoroutineContext)p3;
                Mutex.OWNER.set(mutex, null);
                mutex.unlock(null);
                return Unit.INSTANCE;
            }
            case 11: {
                // Draws the sync banner from the home state's banner state and error detail,
                // passing null as the third parameter.
                HomeUiState homeUiState = (HomeUiState)this.payload;
                WhatsNewScope whatsNewScope = (WhatsNewScope)p1;
                Composer composer7 = (Composer)p2;
                ((Integer)p3).intValue();
                whatsNewScope.getClass();
                SyncBannerKt.SyncBanner(homeUiState.getSyncBannerState(), homeUiState.getSyncErrorDetail(), null, composer7, 0, 4);
                return Unit.INSTANCE;
            }
            case 10: {
                // Builds a surface in the dialog scope whose two content slots are remembered
                // lambdas over the same row info, Strings5 variants 0 and 1, each under its own
                // key.
                SettingsRowInfo settingsRowInfo = (SettingsRowInfo)this.payload;
                DialogScope dialogScope = (DialogScope)p1;
                Composer composer8 = (Composer)p2;
                int intValue10 = (Integer)p3;
                dialogScope.getClass();
                Strings5 strings52 = new Strings5(settingsRowInfo, (byte)0);
                Strings5 strings53 = new Strings5(settingsRowInfo, (byte)1);
                // The flags keep bits 1 to 3 of the caller's value and add 0x180; for example 6
                // becomes 0x186, which is 390.
                SurfaceComposable.surface(dialogScope, null, ComposableLambda.rememberLambda(-302694140, strings52, composer8), 0.0f, null, null, 0.0f, ComposableLambda.rememberLambda(502630908, strings53, composer8), composer8, intValue10 & 0xE | 0x180);
                return Unit.INSTANCE;
            }
            case 9: {
                // Emits a padded column holding the title in titleSmall primary color and, when
                // present, the subtitle in labelMedium onSurfaceVariant.
                LabelModel labelModel = (LabelModel)this.payload;
                ColumnScope columnScope3 = (ColumnScope)p1;
                Composer composer9 = (Composer)p2;
                int intValue9 = (Integer)p3;
                columnScope3.getClass();
                boolean changed9 = (intValue9 & 0x11) != 16;
                ComposerImpl composerImpl9 = (ComposerImpl)composer9;
                if (composerImpl9.shouldExecute(intValue9 & 1, changed9)) {
                    Modifier modifier9 = ColorConverter.padding(ModifierCompanion.INSTANCE, 24.0f, 16.0f, 24.0f, 4.0f);
                    MeasurePolicy2 measurePolicy3 = ColumnLayout.columnMeasurePolicy(Arrangement.TOP, ComposeUiNode.START, composerImpl9, 0);
                    int i4 = Long.hashCode(composerImpl9.compoundKeyHash);
                    CompositionContextRef compositionContextRef3 = composerImpl9.getCurrentCompositionLocalMap();
                    Modifier modifier10 = ModifierMaterializer.materialize(composerImpl9, modifier9);
                    NodeCompanion.INSTANCE.getClass();
                    composerImpl9.startReusableNode();
                    if (composerImpl9.inserting) {
                        composerImpl9.createNode(ComposeNodeConstructors.LAYOUT_NODE);
                    } else {
                        composerImpl9.useNode();
                    }
                    ComposeNodeSetter.set(composerImpl9, ComposeUiNode.SET_MEASURE_POLICY, measurePolicy3);
                    ComposeNodeSetter.set(composerImpl9, ComposeUiNode.SET_LOCAL_MAP, compositionContextRef3);
                    Integer keyHash9 = i4;
                    ComposeNodeSetter.set(composerImpl9, ComposeUiNode.SET_KEY_HASH, keyHash9);
                    ComposeNodeSetter.reconcile(composerImpl9);
                    ComposeNodeSetter.set(composerImpl9, ComposeUiNode.SET_MODIFIER, modifier10);
                    String title = labelModel.title;
                    CompositionKey typographyKey = LocalTypography.KEY;
                    TextStyleSpec titleStyle = ((Typography)composerImpl9.consume(typographyKey)).titleSmall;
                    CompositionKey colorsKey = LocalContentColors.KEY;
                    long j7 = ((ColorSchemeExtended)composerImpl9.consume(colorsKey)).primary;
                    // The title's semantics callback is created on first composition only.
                    Object objectO = composerImpl9.rememberedValue();
                    if (objectO == ComposerCompanion.EMPTY) {
                        objectO = new DispatchFunction((byte)2);
                        composerImpl9.updateRememberedValue(objectO);
                    }
                    TextComposable.text(title, Modifiers.semantics(ModifierCompanion.INSTANCE, false, (Callback)objectO), j7, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, titleStyle, composerImpl9, 0, 0, 131064);
                    String subtitle = labelModel.subtitle;
                    // A null subtitle still opens a replace group, but under a different key, so
                    // both outcomes close with the same endGroup(false) and the slots stay
                    // consistent when the subtitle appears or disappears.
                    if (subtitle == null) {
                        composerImpl9.startReplaceGroup(-1626756306);
                    } else {
                        composerImpl9.startReplaceGroup(-1626756305);
                        TextStyleSpec subtitleStyle = ((Typography)composerImpl9.consume(typographyKey)).labelMedium;
                        TextComposable.text(subtitle, null, ((ColorSchemeExtended)composerImpl9.consume(colorsKey)).onSurfaceVariant, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, subtitleStyle, composerImpl9, 0, 0, 131066);
                    }
                    composerImpl9.endGroup(false);
                    // Closes the column node only after the inner subtitle group has been closed.
                    composerImpl9.endGroup(true);
                } else {
                    composerImpl9.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 8: {
                return DateWidgetContentKt.fullLabelsContent((DateWidgetFullLabels)this.payload, (SlotScope)p1, (Composer)p2, (Integer)p3);
            }
            case 7: {
                return DateWidgetContentKt.labelsContent((DateWidgetLabels)this.payload, (SlotScope)p1, (Composer)p2, (Integer)p3);
            }
            case 6: {
                // Applies a selection request from semantics, returning true only when the field
                // is enabled, the range differs from the current selection and both ends fit the
                // text.
                TextFieldSemantics textFieldSemantics = (TextFieldSemantics)this.payload;
                int i5 = (Integer)p1;
                int i6 = (Integer)p2;
                boolean mapToOriginal = (Boolean)p3;
                // Offsets are converted with transformedToOriginal only when the flag is false;
                // when it is true they are used as given.
                if (!mapToOriginal) {
                    i5 = textFieldSemantics.offsetMapping.transformedToOriginal(i5);
                }
                if (!mapToOriginal) {
                    i6 = textFieldSemantics.offsetMapping.transformedToOriginal(i6);
                }
                boolean result = true;
                if (textFieldSemantics.isEnabled) {
                    long j10 = textFieldSemantics.textValue.selection;
                    int emptyRange = TextRange.ZERO;
                    if (i5 != (int)(j10 >> 32) || i6 != (int)(j10 & 0xFFFFFFFFL)) {
                        SelectionMode none = SelectionMode.None;
                        // The bounds test runs after conversion, against the original text: on
                        // "hello", (4, 2) is accepted and (0, 6) is rejected.
                        if (Math.min(i5, i6) >= 0 && Math.max(i5, i6) <= textFieldSemantics.textValue.annotatedString.text.length()) {
                            // Only a converted, non-collapsed range shows the selection; a caret
                            // or an unconverted range hides the toolbar and resets the handle
                            // state to None.
                            if (!mapToOriginal && i5 != i6) {
                                textFieldSemantics.selectionManager.showSelection(true);
                            } else {
                                PointerEventManager selectionManager = textFieldSemantics.selectionManager;
                                selectionManager.setToolbarVisible(false);
                                selectionManager.setHandleState(none);
                            }
                            // The new value keeps the annotated text and replaces only the
                            // selection range, passing null as its third argument.
                            textFieldSemantics.fieldState.onValueChange.invoke(new TextFieldValue(textFieldSemantics.textValue.annotatedString, ChangeCountUtil.textRange(i5, i6), null));
                        } else {
                            // An out-of-range request also hides the toolbar and resets the
                            // handles before reporting false.
                            PointerEventManager selectionManager = textFieldSemantics.selectionManager;
                            selectionManager.setToolbarVisible(false);
                            selectionManager.setHandleState(none);
                            result = false;
                        }
                    } else {
                        result = false;
                    }
                } else {
                    result = false;
                }
                return result;
            }
            case 5: {
                // Forwards only the Throwable to the dispatch lambda; the value and the context
                // are not passed on.
                DispatchLambda dispatchLambda = (DispatchLambda)this.payload;
                Throwable th3 = (Throwable)p1;
                CoroutineContext coroutineContextHolder3 = (CoroutineContext)p3;
                dispatchLambda.invoke(th3);
                return Unit.INSTANCE;
            }
            case 4: {
                // Emits a column with an optional divider header followed by a full-width
                // device-calendars label.
                SectionModel sectionModel = (SectionModel)this.payload;
                ColumnScope columnScope4 = (ColumnScope)p1;
                Composer composer10 = (Composer)p2;
                int intValue4 = (Integer)p3;
                columnScope4.getClass();
                boolean changed4 = (intValue4 & 0x11) != 16;
                ComposerImpl composerImpl10 = (ComposerImpl)composer10;
                if (composerImpl10.shouldExecute(intValue4 & 1, changed4)) {
                    MeasurePolicy2 measurePolicy4 = ColumnLayout.columnMeasurePolicy(Arrangement.TOP, ComposeUiNode.START, composerImpl10, 0);
                    int i9 = Long.hashCode(composerImpl10.compoundKeyHash);
                    CompositionContextRef compositionContextRef4 = composerImpl10.getCurrentCompositionLocalMap();
                    Modifier modifier12 = ModifierMaterializer.materialize(composerImpl10, ModifierCompanion.INSTANCE);
                    NodeCompanion.INSTANCE.getClass();
                    composerImpl10.startReusableNode();
                    if (composerImpl10.inserting) {
                        composerImpl10.createNode(ComposeNodeConstructors.LAYOUT_NODE);
                    } else {
                        composerImpl10.useNode();
                    }
                    ComposeNodeSetter.set(composerImpl10, ComposeUiNode.SET_MEASURE_POLICY, measurePolicy4);
                    ComposeNodeSetter.set(composerImpl10, ComposeUiNode.SET_LOCAL_MAP, compositionContextRef4);
                    Integer keyHash4 = i9;
                    ComposeNodeSetter.set(composerImpl10, ComposeUiNode.SET_KEY_HASH, keyHash4);
                    ComposeNodeSetter.reconcile(composerImpl10);
                    ComposeNodeSetter.set(composerImpl10, ComposeUiNode.SET_MODIFIER, modifier12);
                    // The divider is only shown when both calendar groups have entries.
                    if (!sectionModel.deviceCalendars.isEmpty() && !sectionModel.accountCalendars.isEmpty()) {
                        // The two outcomes use different replace-group keys, keeping the divider's
                        // slots apart, and both are closed by the endGroup(false) that follows.
                        composerImpl10.startReplaceGroup(89974636);
                        CalendarSettingsUi.SectionHeader("default_calendar_device_divider", composerImpl10, 6);
                    } else {
                        composerImpl10.startReplaceGroup(83471735);
                    }
                    composerImpl10.endGroup(false);
                    // The label is looked up from the string resource on each composition, so it
                    // follows the current locale.
                    String label = CursorUtil.stringResource(composerImpl10, R.string.label_device_calendars);
                    TextStyleSpec textStyleSpec6 = ((Typography)composerImpl10.consume(LocalTypography.KEY)).labelSmall;
                    long j14 = ((ColorSchemeExtended)composerImpl10.consume(LocalContentColors.KEY)).onSurfaceVariant;
                    TextComposable.text(label, ColorConverter.paddingSymmetric(SizeModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0f), 16.0f, 8.0f), j14, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, textStyleSpec6, composerImpl10, 48, 0, 131064);
                    composerImpl10.endGroup(true);
                } else {
                    composerImpl10.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                // Same layout as kind 14 but for a TitleSpec, with a CalendarActionFunction
                // semantics callback that is remembered once.
                TitleSpec titleSpec = (TitleSpec)this.payload;
                ColumnScope columnScope5 = (ColumnScope)p1;
                Composer composer11 = (Composer)p2;
                int intValue3 = (Integer)p3;
                columnScope5.getClass();
                boolean changed3 = (intValue3 & 0x11) != 16;
                ComposerImpl composerImpl11 = (ComposerImpl)composer11;
                if (composerImpl11.shouldExecute(1 & intValue3, changed3)) {
                    String title = titleSpec.text;
                    TextStyleSpec textStyleSpec7 = ((Typography)composerImpl11.consume(LocalTypography.KEY)).labelMedium;
                    long j15 = ((ColorSchemeExtended)composerImpl11.consume(LocalContentColors.KEY)).onSurfaceVariant;
                    Modifier modifier15 = ColorConverter.paddingWithDefaults(ModifierCompanion.INSTANCE, 24.0f, 8.0f, 24.0f, 0.0f, 8);
                    Object object15 = composerImpl11.rememberedValue();
                    if (object15 == ComposerCompanion.EMPTY) {
                        object15 = new CalendarActionFunction((byte)13);
                        composerImpl11.updateRememberedValue(object15);
                    }
                    TextComposable.text(title, Modifiers.semantics(modifier15, false, (Callback)object15), j15, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, textStyleSpec7, composerImpl11, 0, 0, 131064);
                } else {
                    composerImpl11.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                // Row content whose title text gets weight 1 with fill, so it takes the row's
                // leftover width.
                CalendarNotificationSection calendarNotificationSection = (CalendarNotificationSection)this.payload;
                RowScope boxScope2 = (RowScope)p1;
                Composer composer12 = (Composer)p2;
                int intValue2 = (Integer)p3;
                boxScope2.getClass();
                // If the caller left the scope bits (mask 6) unset, the composer compares the
                // scope and records 4 for changed or 2 for unchanged.
                if ((intValue2 & 6) == 0) {
                    intValue2 |= ((ComposerImpl)composer12).changed(boxScope2) ? 4 : 2;
                }
                // With the scope bits included, changed is false only when the flags masked by
                // 0x13 equal 18; for example 2 gives true and 18 gives false.
                boolean changed2 = (intValue2 & 0x13) != 18;
                ComposerImpl composerImpl = (ComposerImpl)composer12;
                if (composerImpl.shouldExecute(intValue2 & 1, changed2)) {
                    String text = calendarNotificationSection.text;
                    TextStyleSpec textStyleSpec8 = ((Typography)composerImpl.consume(LocalTypography.KEY)).titleSmall;
                    long j16 = ((ColorSchemeExtended)composerImpl.consume(LocalContentColors.KEY)).primary;
                    Modifier modifier17 = boxScope2.weight(ModifierCompanion.INSTANCE, 1.0f, true);
                    Object object16 = composerImpl.rememberedValue();
                    if (object16 == ComposerCompanion.EMPTY) {
                        object16 = new CalendarActionFunction((byte)14);
                        composerImpl.updateRememberedValue(object16);
                    }
                    TextComposable.text(text, Modifiers.semantics(modifier17, false, (Callback)object16), j16, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, textStyleSpec8, composerImpl, 0, 0, 131064);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // Measures the child at a height read from heightState in dp: that height in
                // pixels is fixed, or left unbounded above when it is 0, and the width may range
                // from 0 upward.
                TextLayoutState textLayoutState = (TextLayoutState)this.payload;
                MeasureScope popupLayoutProvider = (MeasureScope)p1;
                PlaceableScope placeableScope = (PlaceableScope)p2;
                Constraints constraints2 = (Constraints)p3;
                float f = ((DpValue)textLayoutState.heightState.getValue()).value;
                int iX0 = popupLayoutProvider.roundToPx(f);
                // At density 2, 48 dp gives a minimum and maximum height of 96, while 0 dp gives a
                // minimum of 96's counterpart 0 and a maximum of Integer.MAX_VALUE; the result is
                // then narrowed to the incoming constraints.
                Bounds bounds2 = placeableScope.measure(ConstraintUtils.constrain(constraints2.value, ConstraintUtils.create(0, Integer.MAX_VALUE, iX0, DpValue.areEqual(f, 0.0f) ? Integer.MAX_VALUE : iX0)));
                int i14 = bounds2.width;
                int i15 = bounds2.height;
                PlacementBlock placementBlock = new PlacementBlock(bounds2, (byte)3);
                // Reports no alignment lines and hands placement of the measured child to
                // PlacementBlock variant 3.
                return popupLayoutProvider.layout(i14, i15, AlignmentSpec.NONE, placementBlock);
            }
            case 0: {
                // Passes the picker state payload and the three arguments on to the
                // backup-interval picker content.
                return BackupIntervalPickerKt.intervalPickerContent((BackupIntervalPickerState)this.payload, (RecentChangeCallbacks)p1, (Composer)p2, (Integer)p3);
            }
        }
    }
}
