package unnamed;

import kotlin.coroutines.Continuation;

/**
 * A send side that can fail, drop undelivered values and report closure.
 */
public interface SendChannel extends Continuation {
    boolean handleFailure(Throwable th);

    void onUndelivered(Object obj);

    boolean isClosed();

    ResumeToken beginSend(Object successResult, ThreeArgLambda onCancellation);

    void completeSend(Object completionException, ThreeArgLambda completionStage);
}
