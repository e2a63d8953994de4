package kycoverviewmodel

import app.user.session.UserSession
import com.norrivia.core.model.CountryType

/** What the verification overview is built from: the KYC config, the user, the country and the GetID status. */
data class KycOverviewInput(
    val config: Config,
    val user: UserSession,
    val countryType: CountryType,
    val getIdStatus: GetIdStatus,
) {

    /** Days a new user has to verify, counted from registration; null when there is no deadline. */
    data class Config(val kycDeadlineDays: Int?)

    /** Whether the GetID verification is starting. */
    data class GetIdStatus(val isLoading: Boolean)
}
