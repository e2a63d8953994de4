package empty.screen

/**
 * A kind of state that can be handed to a screen (the gaming offer error types implement it).
 */
interface PushState
