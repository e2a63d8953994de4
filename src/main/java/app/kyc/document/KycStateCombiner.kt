/*
 * Combines four values into one KycDocumentSnapshot. The arguments must arrive in the order
 * session, account config, document state, country, or a cast throws ClassCastException.
 */
package app.kyc.document

import app.featureflags3.UserFeatureAccountConfig
import app.user.session.UserSession
import com.norrivia.core.model.CountryType
import com.norrivia.user.feature.verification.newkyc.document.models.KycDocumentState
import io.reactivex.rxjava3.functions.Function4
import viewmodel.KycDocumentSnapshot

internal object KycStateCombiner : Function4<Any, Any, Any, Any, Any> {

    override fun apply(p1: Any, p2: Any, p3: Any, p4: Any): Any = KycDocumentSnapshot(
        p1 as UserSession,
        p2 as UserFeatureAccountConfig,
        p3 as KycDocumentState,
        p4 as CountryType,
    )
}
