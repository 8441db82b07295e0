/*
 * InteractionSource value wrapping a RequestRecord, emitted when that record stops being pending.
 */
package unnamed;

public final class RequestWrapper implements InteractionSource {
    public final RequestRecord request;

    public RequestWrapper(RequestRecord request) {
        this.request = request;
    }
}
