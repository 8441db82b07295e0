package unnamed

/**
 * The store of events' preserved ICS. EventIcsStore implements it and overrides nothing, so it
 * declares no members.
 */
interface IcsStore
