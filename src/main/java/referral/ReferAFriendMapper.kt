package referral

import app.featureflags3.UserFeatureAccountConfig
import io.reactivex.rxjava3.functions.Function
import mapperinput.ReferAFriendShareInput

/**
 * Maps the account config either to the share item (kind 0)
 * or to the browser arguments of the referral terms (any other kind).
 */
internal class ReferAFriendMapper(
    private val viewModel: ReferAFriendDialogViewModel,
    private val kind: Int,
) : Function<UserFeatureAccountConfig, Any> {

    /**
     * Returns Any so one class serves both flows; callers cast the result to the type that matches
     * the kind they passed.
     */
    override fun apply(config: UserFeatureAccountConfig): Any {
        return when (kind) {
            0 -> {
                val argsData = viewModel.argsData
                // The share input combines the dialog arguments with the current account config.
                val input = ReferAFriendShareInput(
                    argsData.userId,
                    argsData.referralCode,
                    argsData.username,
                    argsData.profileUrl,
                    config,
                    argsData.isPaid,
                )
                viewModel.mapper.mapShareItem(input)
            }
            else -> viewModel.mapper.mapTermsArgs(config, viewModel.argsData.isPaid)
        }
    }
}
