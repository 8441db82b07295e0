package org.zenvira.kashcal.sync.strategy

/**
 * Conflict resolution strategies for bidirectional sync.
 *
 * When local changes conflict with server changes, the strategy
 * determines how to resolve the conflict.
 */
enum class ConflictStrategy {
    /**
     * Server always wins.
     * - Accept server version, discard local changes
     */
    SERVER_WINS,

    /**
     * Local always wins.
     * - Force push local changes to server
     * - May overwrite newer server changes
     */
    LOCAL_WINS,

    /**
     * Newest version wins.
     */
    NEWEST_WINS,

    /**
     * User decides.
     */
    MANUAL
}
