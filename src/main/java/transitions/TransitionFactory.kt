package transitions

/** How a loaded image replaces what the target showed before. */
interface TransitionFactory
