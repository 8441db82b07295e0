package unnamed;

/**
 * Declarations of library names that the merged lambda class StateCallbackLambda2 (whose cases the
 * settings screen builds) names. Only what StateCallbackLambda2 uses. ComposedValue, PendingItem and ViewState are joined to
 * no library type (the lazy list's own types are internal): they are the names the cases cast to, which no
 * caller in the build reaches (no file builds those cases' kinds).
 */
public final class SettingsBorrowedJava {
    private SettingsBorrowedJava() {
    }
}

/** A lazy list's composed item (the value a prefetch request's item provider returns). */
interface ComposedValue {
}

/** A lazy list's pending item (a state's required value). */
interface PendingItem {
}

/** The lazy list's content built by a LazyListScope block (the code's name): the block it runs. */
class ViewState {
    public final Callback content;

    public ViewState(Callback content) {
        this.content = content;
    }
}

/** Compose's InlineClassHelper: a failed check's message thrown as an IllegalStateException. */
final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report(String message) {
        throw new IllegalStateException(message);
    }
}
