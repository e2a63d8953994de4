package jackpot

/** An update a [JackpotViewModel] queues until its posted run hands the batch on. */
sealed interface JackpotUpdate

/** The update of the pot at [topElement] to [version]. */
data class JackpotPotUpdateLambda(val topElement: Int, val version: Long) : JackpotUpdate

/** What enqueueing gives back when there is no view model to queue on. */
object EmptyJackpotUpdate : JackpotUpdate
