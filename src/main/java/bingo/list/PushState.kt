package bingo.list

/**
 * The bingo list presenter's own side of FlowEmitter; callers use it only as a type.
 */
interface PushState
