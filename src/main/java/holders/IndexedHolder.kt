package holders

import app.push.ListCallback
import hits.HitLogFile

/** A hit store of [index] kind over [logFile]: hits are only logged, for sending by hand (manual strategy). */
class IndexedHolder(@JvmField val index: Int, @JvmField val logFile: HitLogFile) : ListCallback {
    override fun onResult(result: List<*>?) {
        if (result != null) {
            logFile.append(result)
        }
    }
}
