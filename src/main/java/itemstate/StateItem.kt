package itemstate

/**
 * One item of an [ItemsState]; items are compared by equality to find the changed ones.
 */
interface StateItem
