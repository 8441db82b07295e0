package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.RememberObserver;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The Java files' holder name CalendarBackupUi (R8 merged several libraries' functions into it; the
 * Kotlin file CalendarBackupUi.kt compiles to CalendarBackupUiKt). Here: the Compose
 * runtime's effects (EffectsKt) under the code's names. The effect blocks are the code's own function
 * objects and pass unchanged; a disposable effect gets the scope as the code's {@link c81}.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class CalendarBackupUi {
    private CalendarBackupUi() {
    }

    /** LaunchedEffect(key, block) */
    public static void launchEffect(Composer composer, Object block, Object key) {
        EffectsKt.LaunchedEffect(key, (Function2) block, composer, 0);
    }

    public static void LaunchedEffectHolder(Composer composer, Object block, Object key) {
        launchEffect(composer, block, key);
    }

    /** LaunchedEffect(key1, key2, block) */
    public static void launchEffectWithKeys(Object key1, Object key2, Object block, Composer composer) {
        EffectsKt.LaunchedEffect(key1, key2, (Function2) block, composer, 0);
    }

    public static void launchedEffect(Object key1, Object key2, Object block, Composer composer) {
        launchEffectWithKeys(key1, key2, block, composer);
    }

    /** DisposableEffect(key, effect) */
    public static void rememberLatestCallback(Object key, Object effect, Composer composer) {
        EffectsKt.DisposableEffect(key, c81.effect(effect), composer, 0);
    }

    /** DisposableEffect(*keys, effect) */
    public static void disposableEffect(Object[] keys, Object effect, Composer composer) {
        EffectsKt.DisposableEffect(keys, c81.effect(effect), composer, 0);
    }

    /**
     * The composition's coroutine scope (createCompositionCoroutineScope, what rememberCoroutineScope
     * remembers), which the code remembers itself; as the code's scope type nv0, still told when it
     * leaves the composition, so that it is cancelled then.
     */
    public static nv0 rememberScope(Composer composer) {
        return new Scope(EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer));
    }

    static final class Scope implements nv0, RememberObserver {
        final CoroutineScope real;

        Scope(CoroutineScope real) {
            this.real = real;
        }

        @Override public CoroutineContext getCoroutineContext() { return real.getCoroutineContext(); }
        @Override public void onRemembered() { if (real instanceof RememberObserver) ((RememberObserver) real).onRemembered(); }
        @Override public void onForgotten() { if (real instanceof RememberObserver) ((RememberObserver) real).onForgotten(); }
        @Override public void onAbandoned() { if (real instanceof RememberObserver) ((RememberObserver) real).onAbandoned(); }
    }

    /**
     * The Connected sheet after a CalDAV sign-in, as AccountSettingsScreenKt calls it
     * (SettingsSheetsKt.ConnectedSheetContent draws it). Its Done is the screen's onSecondary
     * (onAccountConnectedDone: the sheet and the sign-in form close); onPrimary closes this sheet alone.
     */
    public static void InfoSheet(SheetStateHolder sheet, String title, String message, int count, NullaryFunction onPrimary,
            NullaryFunction onSecondary, NullaryFunction onDismiss, Composer composer, int changed) {
        SettingsSheetsKt.ConnectedSheetContent(sheet, title, message, count, onSecondary, onPrimary, onDismiss, composer, 0);
    }

    /** The backup screen (CalendarBackupUiKt.CalendarBackupScreen) under the Java files' holder name. */
    public static void CalendarBackupScreen(org.zenvira.kashcal.ui.viewmodels.CalendarBackupViewModel model, Callback onOpenCalendar,
            NullaryFunction onDismiss, Composer composer, int changed) {
        CalendarBackupUiKt.CalendarBackupScreen(model, (Function1) onOpenCalendar, (kotlin.jvm.functions.Function0) onDismiss, composer, changed);
    }

    /** The backup screen under the settings screen's name for it. */
    public static void BackupSheet(org.zenvira.kashcal.ui.viewmodels.CalendarBackupViewModel model, Callback onOpenCalendar,
            NullaryFunction onDismiss, Composer composer, int changed) {
        CalendarBackupScreen(model, onOpenCalendar, onDismiss, composer, changed);
    }

    /** The backup row's summary and whether it needs attention (CalendarBackupUiKt.buildBackupRowState). */
    public static kotlin.Pair buildBackupRowState(BackupModel state, Composer composer) {
        return CalendarBackupUiKt.buildBackupRowState(state, composer, 0);
    }
}
