/*
 * Streams the repository's user state, turning each licence list into an acceptance flag sent to
 * the given collector.
 */
package napoleon.licenses

import app.featureflags3.UserDataConfig
import kotlinx.coroutines.flow.FlowCollector

public class UserDataFlowLambda(
    private val flowSource: UserDataFlowSource,
    private val force: Boolean,
) {

    public suspend operator fun invoke(onEmit: FlowCollector<Boolean>, data: UserDataConfig) {
        // The call suspends until the repository flow completes or is cancelled; force is passed
        // unchanged to observeUserState.
        flowSource.repository.observeUserState(force).collect(FlowTransformer(onEmit, data))
    }
}
