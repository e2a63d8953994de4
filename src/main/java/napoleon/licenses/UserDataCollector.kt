package napoleon.licenses

import app.featureflags3.UserDataConfig
import kotlinx.coroutines.flow.FlowCollector

public class UserDataCollector : FlowCollector<UserDataConfig> {
    /**
     * Values are dropped; collecting with this only drives the upstream flow.
     */
    override suspend fun emit(value: UserDataConfig) {
        // Emitted configurations are consumed without further processing
    }
}
