package common.result

/**
 * The latest outcome a state stream carries: a [Success] value or an empty launch.
 */
data class ResultState(val result: Any?)
