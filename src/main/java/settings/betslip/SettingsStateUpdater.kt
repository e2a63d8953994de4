/*
 * Reducer that picks a state type by kind: kind 0 copies a SettingsJalvedorState with a new stake
 * index, any other kind copies a VersionDialogState with new progress.
 */
package settings.betslip

import com.norrivia.menu.settings.jalvedor.models.SettingsJalvedorState
import com.norrivia.version.feature.model.VersionDialogState

internal class SettingsStateUpdater(
    private val kind: Int,
    private val value: Int?,
) : Function1<Any?, Any?> {

    /**
     * The input must match the kind's type or a ClassCastException is thrown; kind 1 with a null
     * value throws NullPointerException.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> (p1 as SettingsJalvedorState).copy(selectedStakeIndex = value)
        else -> (p1 as VersionDialogState).copy(progress = value!!)
    }
}
