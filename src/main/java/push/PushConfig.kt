package push

import android.content.Context
import app.attribution.ExtremePushManager
import app.attribution.PushSettings
import ie.imobile.extremepush.network.HitStrategy

/**
 * The running push settings (the push manager's [PushSettings]) as the shared helper re-registers with them after
 * clearing the stored push data: their tag and impression batching, public keys and store limits.
 */
class PushConfig {
    private fun settings(): PushSettings = ExtremePushManager.logger ?: PushSettings(PushCore.senderId ?: "")

    /** Writes the running settings into the (cleared) preferences again and takes up the sender id they run with. */
    fun reload(context: Context?) {
        PushCore.senderId = ExtremePushManager.sessionToken ?: PushCore.senderId
        if (context != null) settings().saveSettings(context)
    }

    /** The public keys the push server signs with. */
    val registrationTags: Set<*>
        get() = settings().publicKeys

    /** How tag hits are batched. */
    val registrationKey: HitStrategy.Type
        get() = settings().tagBatching

    /** How impression hits are batched. */
    val registrationSecret: HitStrategy.Type
        get() = settings().impBatching

    /** How many tag hits are kept. */
    val registrationHost: Int
        get() = settings().tagStoreLimit

    /** How many impression hits are kept. */
    val registrationToken: Int
        get() = settings().impStoreLimit

    /** Recreates the push manager from the stored preferences. */
    fun restore(context: Context?) = PushSettings.restore(context)
}
