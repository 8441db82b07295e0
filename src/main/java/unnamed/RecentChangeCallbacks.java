package unnamed;

/**
 * A marker interface with no members; it adds nothing beyond RowContentScope.
 */
public interface RecentChangeCallbacks extends RowContentScope {}
