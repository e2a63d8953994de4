package app.changedetails

import app.featureflags3.UserFeatureAccountConfig
import app.user.session.UserSession
import common.result.CommonResult

/**
 * item and lastInput share one type, so swapped arguments still compile without complaint.
 */
internal data class LorraRioDataWrapper(
    val user: UserSession,
    val userFeatureAccountConfig: UserFeatureAccountConfig,
    val item: CommonResult,
    val lastInput: CommonResult,
)
