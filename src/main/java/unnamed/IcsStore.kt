package unnamed

/**
 * Written here (the first commit lacks it), from EventIcsStore: the store of events' preserved ICS.
 * EventIcsStore implements it and overrides nothing, so it declares no members.
 */
interface IcsStore
