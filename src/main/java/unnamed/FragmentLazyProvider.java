/*
 * Zero-argument action bound to a FragmentActivity that does one of five jobs, chosen by a kind
 * byte: report the activity fully drawn, create an ActivitySupport, register a navigation
 * callback, build a ViewModelFactory, or build a back-press dispatcher.
 */
package unnamed;

import kotlin.Unit;

import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

public final class FragmentLazyProvider implements ActionFunction {
    public final byte kind;
    public final FragmentActivity activity;

    public FragmentLazyProvider(FragmentActivity activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Returns Unit because the action must yield an object even when its work is only
                // a side effect.
                this.activity.reportFullyDrawn();
                return Unit.INSTANCE;
            case 1:
                return ActivitySupport.create(this.activity);
            case 2:
                NavigationEventCallback backPressedCallback = new NavigationEventCallback();
                // The callback is registered before it is returned, so the caller receives one
                // that is already attached.
                this.activity.getNavigationEventDispatcher().addCallback(backPressedCallback);
                return backPressedCallback;
            case 3:
                Application application = this.activity.getApplication();
                FragmentActivity owner = this.activity;
                // Extras stay null when the activity has no intent, so the factory is built with
                // null instead of failing.
                Bundle extras = null;
                if (owner.getIntent() != null) {
                    extras = owner.getIntent().getExtras();
                }
                return new ViewModelFactory(application, owner, extras);
            default:
                BackPressedDispatcher dispatcher = new BackPressedDispatcher(new ActivityAction(this.activity, (byte) 0));
                FragmentActivity host = this.activity;
                // Below SDK 33 no observer is added, and the dispatcher is returned as built.
                if (Build.VERSION.SDK_INT >= 33) {
                    // The lifecycle observer has to be added on the main thread
                    if (!ObjectsCompat.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
                        // Off the main thread the registration is posted, so the dispatcher can be
                        // returned before its observer is attached.
                        new Handler(Looper.getMainLooper()).post(new DeferredAction(host, dispatcher, (byte) 2));
                    } else {
                        host.getLifecycle().addObserver(new DispatcherLifecycleObserver(dispatcher, host, (byte) 0));
                    }
                }
                return dispatcher;
        }
    }
}
