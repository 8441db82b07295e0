package unnamed;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;

/**
 * The code's name for foundation's background and scroll modifiers and rememberScrollState. The
 * remembered state is composable, so this class is Java (it sees the compiled signature); the
 * modifiers hand on to ComposeUiCalls.
 */
public final class BackgroundModifiers {
    private BackgroundModifiers() {}

    /** Modifier.background(color, shape) */
    public static ModifierBridge background(Object modifier, long color, Object shape) {
        return ComposeUiCalls.background(modifier, color, shape);
    }

    /** Modifier.verticalScroll(state) */
    public static ModifierBridge combine(Object modifier, ScrollState state) {
        return ComposeUiCalls.verticalScroll(modifier, state);
    }

    public static ModifierBridge verticalScroll(Object modifier, ScrollState state) {
        return ComposeUiCalls.verticalScroll(modifier, state);
    }

    public static ModifierBridge clip(Object modifier, ScrollState state) {
        return ComposeUiCalls.verticalScroll(modifier, state);
    }

    public static ModifierBridge padding(Object modifier, ScrollState state) {
        return ComposeUiCalls.verticalScroll(modifier, state);
    }

    /** Modifier.horizontalScroll(state) */
    public static ModifierBridge horizontalScroll(Object modifier, ScrollState state) {
        return ComposeUiCalls.horizontalScroll(modifier, state);
    }

    /** rememberScrollState(initial) with its defaults mask (initial = 0) */
    public static ScrollState rememberScrollState(int initial, Composer composer, int mask) {
        return ScrollKt.rememberScrollState((mask & 1) != 0 ? 0 : initial, composer, 0, 0);
    }

    public static ScrollState rememberState(int initial, Composer composer, int mask) {
        return rememberScrollState(initial, composer, mask);
    }

    public static ScrollState size(int initial, Composer composer, int mask) {
        return rememberScrollState(initial, composer, mask);
    }

    public static ScrollState rememberDefaultShape(int initial, Composer composer, int mask) {
        return rememberScrollState(initial, composer, mask);
    }
}
