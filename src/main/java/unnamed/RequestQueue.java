/*
 * Holds pending requests in a list with room for 16 entries to start. cancelAll fails each
 * request's continuation with the given exception, and resumeAll resumes each with Unit and then
 * empties the list.
 */
package unnamed;

import kotlin.Unit;

import java.util.concurrent.CancellationException;

public final class RequestQueue {
    public final ApplyObserverList requests;

    public RequestQueue(byte b) {
        switch (b) {
            case 1:
                this.requests = new ApplyObserverList(new RequestEntry[16], 0);
                break;
            default:
                this.requests = new ApplyObserverList(new RequestInfo[16], 0);
                break;
        }
    }

    public void cancelAll(CancellationException cancellationException) {
        ApplyObserverList applyObserverList = this.requests;
        int size = applyObserverList.size;
        // Continuations are copied first, so the failure calls walk a fixed snapshot even if the
        // list changes meanwhile. If entries remain afterwards, an error is logged.
        SendChannel[] sendChannelArr = new SendChannel[size];
        for (int i = 0; i < size; i++) {
            sendChannelArr[i] = ((RequestInfo) applyObserverList.content[i]).continuation;
        }
        for (int i = 0; i < size; i++) {
            sendChannelArr[i].handleFailure(cancellationException);
        }
        if (applyObserverList.size == 0) {
            return;
        }
        Logger22.error("uncancelled requests present");
    }

    public void resumeAll() {
        ApplyObserverList applyObserverList = this.requests;
        // The index <= last check skips the loop when the range is empty; the list is cleared
        // either way.
        IndexRange range = CalendarUtils.until(0, applyObserverList.size);
        int index = range.first;
        int last = range.last;
        if (index <= last) {
            while (true) {
                ((RequestInfo) applyObserverList.content[index]).continuation.resumeWith(Unit.INSTANCE);
                if (index == last) {
                    break;
                }
                index++;
            }
        }
        applyObserverList.clear();
    }
}
