/*
 * Builds a text context menu that can put chips from a cached TextClassification around the items
 * onBuild adds, and remembers the TextSelectionHost holding that cache across recompositions.
 * applySmartChips reads the host's cached result under a non-blocking tryLock and uses it only if
 * text and range still match. Otherwise, or when the selection is not a TextSelectionHost, it
 * falls back to onBuild plus LayoutResult.addTextActions. rememberSmartState creates the host
 * inside a replace group and rebuilds it when the classifier, the context or the scope changes.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.sync.Mutex;

import android.app.RemoteAction;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.textclassifier.TextClassification;

import java.util.ArrayList;
import java.util.List;

public abstract class SmartChipsHelper {
    /**
     * Provider that rememberSmartState consumes to obtain the TextClassifierSource.
     */
    public static final LocalProvider localClassifier;
    public static final SharedLambda factory;

    static {
        SelectorLambda defaultValue = new SelectorLambda((byte) 15);
        localClassifier = new LocalProvider(defaultValue, (byte) 1);
        factory = new SharedLambda((byte) 11);
    }

    public static final void applySmartChips(ContextMenuBuilder builder, Context context, boolean editable, CharSequence charSequence, TextRange textRange, SmartSelection selection, Function1 onBuild) {
        if (charSequence != null && textRange != null && selection instanceof TextSelectionHost) {
            TextSelectionHost textSelectionHost = (TextSelectionHost) selection;
            long packedValue = textRange.packedValue;
            Object cacheLock = textSelectionHost.cacheLock;
            Mutex mutex = textSelectionHost.mutex;

            // Reuse the cached classification only if it still matches the current text and range.
            TextSelectionState state = null;
            // tryLock never waits: if the mutex is held elsewhere, state stays null and the plain
            // menu is built.
            if (mutex.tryLock()) {
                TextSelectionState cached = (TextSelectionState) textSelectionHost.cachedResult.getValue();
                // A match needs identical packed range bits and equal text content, so a
                // classification made for earlier text or a different range is ignored.
                state = cached == null || !TextRange.sameBits(packedValue, cached.range) || !ObjectsCompat.contentEquals(charSequence, cached.text) ? null : cached;
                mutex.unlock(null);
            }

            if (state == null) {
                onBuild.invoke(builder);
            } else {
                ArrayList icons = state.icons;
                TextClassification classification = state.classification;
                // The first action's chip is added ahead of onBuild's items with icons[0]; icons
                // is indexed in step with the actions, so it needs an entry for each action.
                if (!classification.getActions().isEmpty()) {
                    Drawable drawable = (Drawable) icons.get(0);
                    TextClassificationMenuItem item = new TextClassificationMenuItem(cacheLock, classification, 0, drawable);
                    builder.menu.add(item);
                } else if ((classification.getIcon() != null || !TextUtils.isEmpty(classification.getLabel()))
                        && (classification.getIntent() != null || classification.getOnClickListener() != null)) {
                    // With no actions, a chip with index -1 is added only if the classification
                    // has an icon or label and also an intent or click listener.
                    Drawable icon = classification.getIcon();
                    TextClassificationMenuItem item = new TextClassificationMenuItem(cacheLock, classification, -1, icon);
                    builder.menu.add(item);
                }
                // onBuild's items land between the first chip and the remaining actions.
                onBuild.invoke(builder);
                List<RemoteAction> actions = classification.getActions();
                int size = actions.size();
                for (int i = 0; i < size; i++) {
                    RemoteAction action = actions.get(i);
                    // Action 0 was added before onBuild, so only indexes from 1 on are appended
                    // here.
                    if (i > 0) {
                        Drawable drawable = (Drawable) icons.get(i);
                        TextClassificationMenuItem item = new TextClassificationMenuItem(cacheLock, classification, i, drawable);
                        builder.menu.add(item);
                    }
                }
            }
            LayoutResult.addTextActions(builder, context, editable, charSequence, textRange.packedValue);
            return;
        }
        // Fallback path: onBuild always runs, and text actions are added only when both text and
        // range exist.
        onBuild.invoke(builder);
        if (charSequence != null && textRange != null) {
            LayoutResult.addTextActions(builder, context, editable, charSequence, textRange.packedValue);
        }
    }

    public static final SmartSelection rememberSmartState(HostState state, HostScope scope, UiComposer composer, int changedFlags) {
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.startReplaceGroup(430530635);
        Context context = (Context) composerImpl.consume(PlatformLocals.localContext);
        TextClassifierSource classifier = (TextClassifierSource) composerImpl.consume(SmartChipsHelper.localClassifier);
        boolean changed = composerImpl.changed(classifier) | composerImpl.changed(context);
        // (changedFlags & 0x30) == 32 counts scope as changed without a check; when (changedFlags
        // & 0x70 ^ 0x30) > 32, scope is compared through composerImpl.changed. The
        // non-short-circuit | runs both the classifier and context checks on every call. state
        // plays no part, so a new state alone keeps the old host.
        boolean invalid = ((changedFlags & 0x70 ^ 0x30) > 32 && composerImpl.changed(scope) || (changedFlags & 0x30) == 32) | changed;
        Object remembered = composerImpl.rememberedValue();
        // EmptySlot.VALUE means nothing has been remembered yet, so the first composition always
        // builds a host.
        if (invalid || remembered == EmptySlot.VALUE) {
            remembered = new TextSelectionHost(classifier, context, state, scope);
            composerImpl.updateRememberedValue(remembered);
        }
        SmartSelection smartSelection = (SmartSelection) remembered;
        // Closes the group opened by startReplaceGroup at the top; the two calls must stay paired.
        composerImpl.endGroup(false);
        return smartSelection;
    }
}
