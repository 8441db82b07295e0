/*
 * Adapts an ActionHandler and a captured SqlConnection into a one-argument callback. Kind 0 passes
 * the connection and event to handleFirst, any other kind to handleSecond, and both return Unit.
 * The getClass calls make a null event throw before either handler method runs.
 */
package unnamed;

import kotlin.Unit;

public final class HandlerInvoker implements Callback {

    public final ActionHandler handler;
    public final SqlConnection connection;
    public final byte kind;

    @Override
    public final Object invoke(Object o1) {
        switch (kind) {
            case 0:
                ((ActionEvent) o1).getClass();
                handler.handleFirst(connection, (ActionEvent) o1);
                return Unit.INSTANCE;
            default:
                ((ActionEvent) o1).getClass();
                handler.handleSecond(connection, (ActionEvent) o1);
                return Unit.INSTANCE;
        }
    }

    public HandlerInvoker(ActionHandler handler, SqlConnection connection, byte kind) {
        this.kind = kind;
        this.handler = handler;
        this.connection = connection;
    }
}
