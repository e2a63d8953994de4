package util

import account.User
import app.user.session.UserSession
import com.norrivia.user.data.rest.model.ApiIdentityDocumentType
import kycoverviewmodel.KycOverviewInput

/** User checks shared by the account and verification mappers. */
object CommonUtils {

    /** The amount of the user's balance account. */
    fun getBalance(user: User): Double? = user.account.amount

    /**
     * Whether the user's identity documents include an identity card (the KYC overview then names
     * the ID card rather than the passport).
     */
    fun hasIdCard(user: UserSession, config: KycOverviewInput.Config): Boolean =
        user.details?.identityDocuments.orEmpty().any { it.type == ApiIdentityDocumentType.IDENTITY_CARD }
}
