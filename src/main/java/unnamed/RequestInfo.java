/*
 * Pairs a bounds provider with the cancellable continuation waiting on it. toString calls
 * bounds.invoke() each time it runs, so the printed bounds reflect the moment of printing.
 */
package unnamed;

import kotlinx.coroutines.CancellableContinuationImpl;

public final class RequestInfo {
    public final BoundsProvider bounds;
    public final CancellableContinuationImpl continuation;

    public RequestInfo(BoundsProvider bounds, CancellableContinuationImpl continuation) {
        this.bounds = bounds;
        this.continuation = continuation;
    }

    @Override
    public final String toString() {
        CancellableContinuationImpl cancellableContinuationImpl = this.continuation;
        String str;
        // The bracketed label is added only when the continuation's context holds a
        // ContextNameElement, and the label is the fixed string rather than the element's own
        // value.
        if ((ContextNameElement) cancellableContinuationImpl.context.get(ContextNameElement.KEY) != null) {
            str = "Room Invalidation Tracker Refresh";
        } else {
            str = null;
        }
        int hashCode = hashCode();
        RuntimeHelpers.checkRadix(16);
        // Hex form of the object's hash. For example, hash 255 gives "Request@ff(" without a label
        // and "Request@ff[label](" with one.
        String string2 = Integer.toString(hashCode, 16);
        string2.getClass();
        StringBuilder sb = new StringBuilder();
        sb.append("Request");
        sb.append('@');
        sb.append(string2);
        sb.append(str != null ? StringHelpers.concat("[", str, "](") : "(");
        sb.append("currentBounds()");
        sb.append('=');
        sb.append(this.bounds.invoke());
        sb.append(", continuation=");
        sb.append(cancellableContinuationImpl);
        sb.append(')');
        return sb.toString();
    }
}
