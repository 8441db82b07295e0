/*
 * Connection plan for a route that is already connected. It reports itself ready and exposes its
 * route, while connect, cancel, retry and handleSuccess each throw IllegalStateException.
 */
package unnamed;

public final class ConnectedPlan implements ConnectionPlan {
    public final Route route;

    public ConnectedPlan(Route route) {
        // A null route fails here with NullPointerException instead of later in getRoute.
        route.getClass();
        this.route = route;
    }

    @Override
    public final Connection connect() {
        throw new IllegalStateException("already connected");
    }

    @Override
    public final void cancel() {
        throw new IllegalStateException("unexpected cancel");
    }

    @Override
    public final Route getRoute() {
        return route;
    }

    @Override
    public final boolean isReady() {
        return true;
    }

    @Override
    public final ConnectionPlan retry() {
        throw new IllegalStateException("unexpected retry");
    }

    @Override
    public final Connection handleSuccess() {
        throw new IllegalStateException("already connected");
    }
}
