/*
 * Groups several small RxJava callbacks in one class, with one shared instance per mode in the
 * companion. As a Function4 it joins the session, account config, form state and input state into
 * a TelvaRoFormDataWrapper, the same way for every mode. As a Predicate and as a Consumer its
 * behaviour depends on the mode.
 */
package app.poland.kyc

import android.os.SystemClock
import app.featureflags3.UserFeatureAccountConfig
import app.telvaro.TelvaRoFormDataWrapper
import app.user.session.UserSession
import cache2.SharedObservableCache
import com.norrivia.user.data.rest.model.RegisterResponseData
import com.norrivia.user.feature.verification.newkyc.poland.form.models.TelvaRoFormInputState
import com.norrivia.user.feature.verification.newkyc.poland.form.models.TelvaRoFormState
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function4
import io.reactivex.rxjava3.functions.Predicate

class KycFormFunction(private val mode: Int) :
    Function4<UserSession, UserFeatureAccountConfig, TelvaRoFormState, TelvaRoFormInputState, TelvaRoFormDataWrapper>,
    Predicate<Any>,
    Consumer<Any> {

    override fun apply(
        p0: UserSession,
        p1: UserFeatureAccountConfig,
        p2: TelvaRoFormState,
        p3: TelvaRoFormInputState
    ): TelvaRoFormDataWrapper {
        return TelvaRoFormDataWrapper(p0, p1, p2, p3)
    }

    override fun accept(it: Any) {
        when (mode) {
            2 -> {
                it as UserSession
                // Mode 2 pushes the current elapsed-realtime clock value into the shared cache
                // subject each time a session arrives. Every other mode only casts the value and
                // does nothing more.
                SharedObservableCache.subject.onNext(SystemClock.elapsedRealtime())
            }
            else -> it as RegisterResponseData
        }
    }

    override fun test(p1: Any): Boolean {
        return when (mode) {
            1 -> {
                val session = p1 as UserSession
                // Mode 1 passes only sessions whose details carry additional KYC info. Null
                // details also fail the test. Every other mode passes strings that are not blank.
                session.details?.kycAdditionalInfo != null
            }
            else -> (p1 as String).isNotBlank()
        }
    }

    companion object {
        @JvmField
        val FORM_DATA_COMBINER = KycFormFunction(0)

        @JvmField
        val HAS_KYC_DATA = KycFormFunction(1)

        @JvmField
        val TIMESTAMP_EMITTER = KycFormFunction(2)

        @JvmField
        val NOT_BLANK = KycFormFunction(3)

        @JvmField
        val IGNORE_RESPONSE = KycFormFunction(4)
    }
}
