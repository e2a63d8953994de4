package jackpot

import android.os.Handler

/**
 * Collects pot updates and hands them on in batches: the first update after a run posts the view
 * model on [handler] ([scheduled] then stays set), and the run hands every update queued meanwhile
 * to [onUpdates] at once.
 */
class JackpotViewModel(
    val handler: Handler,
    private val onUpdates: (List<JackpotUpdate>) -> Unit,
) : Runnable {

    val updates: MutableList<JackpotUpdate> = mutableListOf()

    var scheduled: Boolean = false

    override fun run() {
        scheduled = false
        val batch = updates.toList()
        updates.clear()
        onUpdates(batch)
    }
}
