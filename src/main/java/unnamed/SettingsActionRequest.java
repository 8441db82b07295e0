package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The two settings-action callbacks that AccountSettingsScreenKt builds from
 * merged R8 lambda classes that stay out of the build (DateTimePickerLambda: its rd0/bt4 names and the
 * form's pickers; ComposableContentLambda2: 57 missing names), with what the screen reaches of them.
 * As a vy1 (DateTimePickerLambda's case 2: an action not handled here with its key) it does nothing, as
 * the screen did before its file came in. As a ThreeArgLambda (ComposableContentLambda2's case 9: action,
 * onDone, key) a RequestPermission runs onDone (PermissionRequestBlock is not in it),
 * any other action goes to onAction with its key.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class SettingsActionRequest implements vy1, ThreeArgLambda<Object, Object, Object> {
    public final Function2 onAction;

    public SettingsActionRequest(Callback callback, byte kind) {
        this.onAction = null;
    }

    public SettingsActionRequest(Object scope, vy1 onAction, Callback requestCallback, Callback resultCallback,
            byte kind) {
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object action, Object key) {
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object action, Object onDone, Object key) {
        action.getClass();
        onDone.getClass();
        key.getClass();
        if (action == SettingsAction.RequestPermission) {
            ((NullaryFunction) onDone).invoke();
        } else {
            this.onAction.invoke(action, key);
        }
        return Unit.INSTANCE;
    }
}
