package components

/**
 * The data a pending component delivers to its waiting callbacks.
 */
interface Component
