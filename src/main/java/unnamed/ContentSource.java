package unnamed;

public interface ContentSource {
    /**
     * Suspending call. The continuation receives the result when collection finishes.
     */
    Object collect(Function2 collector, Continuation continuation);

    Flow getData();
}
