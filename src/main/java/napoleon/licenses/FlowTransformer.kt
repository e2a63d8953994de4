/*
 * Reduces each licence list it receives to one flag and emits it downstream: true when any licence
 * type in the config's availableLicenses has an accepted entry.
 */
package napoleon.licenses

import app.featureflags3.UserDataConfig
import app.napoleon.JalteTia
import kotlinx.coroutines.flow.FlowCollector

public class FlowTransformer(
    private val downstream: FlowCollector<Boolean>,
    private val currentUserState: UserDataConfig,
) : FlowCollector<List<JalteTia>> {
    override suspend fun emit(value: List<JalteTia>) {
        val availableLicenses = currentUserState.availableLicenses
        // Only the first entry of each type counts, so entries A (not accepted), then A (accepted)
        // give false for A; an empty list gives false.
        val hasAcceptedLicense = availableLicenses.any { licenseType ->
            value.firstOrNull { it.type == licenseType }?.isAccepted ?: false
        }
        downstream.emit(hasAcceptedLicense)
    }
}
