/*
 * Runs one of two deferred jobs, picked by kind, over five untyped slots whose meaning depends on
 * the branch. Kind 0 applies two resource colors to an activity window. Every other kind runs a
 * block inside an optional trace section and reports the outcome to both a continuation and a
 * callback.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Trace;
import android.view.View;
import android.view.Window;

public final class SwitchedRunnable implements Runnable {
    public final byte kind;
    public final Object target;
    public final Object tag;
    public final Object block;
    public final Object continuation;
    public final Object callback;

    public SwitchedRunnable(Object target, Object tag, Object block, Object continuation, Object callback, byte kind) {
        this.kind = kind;
        this.target = target;
        this.tag = tag;
        this.block = block;
        this.continuation = continuation;
        this.callback = callback;
    }

    @Override
    public final void run() {
        byte kind = this.kind;
        Object callback = this.callback;
        Object continuation = this.continuation;
        Object block = this.block;
        Object tag = this.tag;
        Object target = this.target;
        switch (kind) {
            // Here the slots hold a window binder, two colors, an activity and a view. Each
            // color's resolver is invoked with the view's resources to get a boolean, and both
            // booleans go to WindowBinder.apply together with the window.
            case 0:
                WindowBinder windowBinder = (WindowBinder) target;
                ResourceColor firstColor = (ResourceColor) tag;
                ResourceColor secondColor = (ResourceColor) block;
                Activity activity = (androidx.fragment.app.FragmentActivity) continuation;
                View view = (View) callback;
                Window window = activity.getWindow();
                // getClass forces a NullPointerException on a missing window or missing resources
                // before either is used.
                window.getClass();
                Callback firstResolver = firstColor.resolver;
                Resources resources = view.getResources();
                resources.getClass();
                boolean firstResult = ((Boolean) firstResolver.invoke(resources)).booleanValue();
                Callback secondResolver = secondColor.resolver;
                Resources secondResources = view.getResources();
                secondResources.getClass();
                windowBinder.apply(firstColor, secondColor, window, view, firstResult, ((Boolean) secondResolver.invoke(secondResources)).booleanValue());
                return;
            default:
                ComposerEmptySlot composerEmptySlot = (ComposerEmptySlot) target;
                String str = (String) tag;
                NullaryFunction nullaryFunction = (NullaryFunction) block;
                ResultContinuation resultContinuation = (CompletableResult) continuation;
                ResultCallback resultCallback = (ResultCallback) callback;
                composerEmptySlot.getClass();
                // Tracing is read once, so endSection runs exactly when beginSection did, even if
                // tracing is switched on or off while the block runs.
                boolean tracing = Trace.isEnabled();
                try {
                    if (tracing) {
                        // Long names are cut to their first 127 characters, the most Trace accepts
                        // for a section name, so a 200-character tag becomes 127.
                        Trace.beginSection(str.length() > 127 ? str.substring(0, 127) : str);
                    }
                    // On success the continuation completes with ResultFactory.SUCCESS and
                    // onSuccess receives the same value. Any Throwable from the block instead
                    // becomes a ResultFailure for the continuation and goes to onFailure, so it is
                    // reported rather than rethrown.
                    try {
                        nullaryFunction.invoke();
                        ResultValue resultValue = ResultFactory.SUCCESS;
                        resultContinuation.complete(resultValue);
                        resultCallback.onSuccess(resultValue);
                        return;
                    } catch (Throwable th) {
                        resultContinuation.complete(new ResultFailure(th));
                        resultCallback.onFailure(th);
                        return;
                    }
                } finally {
                    if (tracing) {
                        Trace.endSection();
                    }
                }
        }
    }
}
