package functions

import app.featureflags3.UserFeatureAccountConfig
import io.reactivex.rxjava3.functions.Function
import rxhelpers.UserDataMappers
import verification.KycDocumentEffect

/**
 * A presenter's mapping step, chosen by [kind]; [presenter] is the screen's presenter. Kind 18: the KYC
 * overview's GetID start, the user's KYC data paired with the account config, to the flow the view starts
 * (the config's GetID address, flow name and locale; the user's token and id).
 */
class PresenterFunction(
    private val kind: Int,
    private val presenter: Any,
) : Function<Any, Any> {

    override fun apply(value: Any): Any = when (kind) {
        18 -> {
            val (kycData, config) = value as Pair<*, *>
            kycData as UserDataMappers.KycData
            config as UserFeatureAccountConfig
            KycDocumentEffect(
                apiUrl = config.getIdUrl,
                token = kycData.token.orEmpty(),
                flowName = config.getIdFlowName,
                externalId = kycData.externalId,
                locale = config.locale,
                extraParams = null,
            )
        }
        else -> throw IllegalArgumentException("PresenterFunction kind $kind")
    }
}
