package xs

/**
 * The time left until a jackpot pot changes state, in whole days [a], hours [b], minutes [c] and
 * seconds [e] (as the pots' countdown ticker reads it; `timing.RemainingTimeCalculator` builds it).
 */
data class d_2(
    private val days: Int,
    private val hours: Int,
    private val minutes: Int,
    private val seconds: Int,
) {
    fun a(): Int = days
    fun b(): Int = hours
    fun c(): Int = minutes
    fun e(): Int = seconds
}
