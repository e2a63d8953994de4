/*
 * Groups the casting and mapping callbacks of the user-data flows into one class that implements
 * several RxJava interfaces. Only the one-argument apply reads step. The Function4, both test
 * methods and accept behave the same on every instance. Each branch casts its input, so an
 * instance paired with the wrong input type throws ClassCastException. Steps 1, 2, 8, 13 and 16
 * have no branch of their own and share the else case. SeonFraudService uses STEP_0 to build
 * SeonData.
 */
package app.consent

import com.norrivia.user.data.biometric.BiometricStatus
import com.norrivia.user.data.remotemessages.data.model.ApiRemoteMessagesData
import com.norrivia.user.data.rest.model.ApiZendeskJwtToken
import com.norrivia.user.data.rest.model.BetShopsResponseData
import com.norrivia.user.data.rest.model.LoginResponse
import com.norrivia.user.data.rest.model.PlayerPromotionsResponseData
import app.featureflags3.UserDataConfig
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiPredicate
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Function4
import io.reactivex.rxjava3.functions.Predicate
import user.model.mapping.copyUserData
import user.model.mapping.copyWith
import user.model.mapping.toUserData
import user.model.mapping.toUserDetails
import common.result.BingoProvider
import common.result.Failure
import user.notice.SeonData
import session.SessionState
import app.user.session.UserSession

/**
 * Shared Rx callbacks of the user data flows; [step] selects the branch
 * taken by [apply]
 */
@Suppress("TooManyFunctions")
class SessionStepFunction(
	private val step:Int
) : Function<Any, Any>, Function4<Any, Any, Any, Any, Any>, Predicate<Any>, BiPredicate<Any, Any>,
	Consumer<Any> {

	companion object{
		val STEP_0 = SessionStepFunction(0)

		val STEP_1 = SessionStepFunction(1)

		val STEP_2 = SessionStepFunction(2)

		val STEP_3 = SessionStepFunction(3)

		val STEP_4 = SessionStepFunction(4)

		val STEP_5 = SessionStepFunction(5)

		val STEP_6 = SessionStepFunction(6)

		val STEP_7 = SessionStepFunction(7)

		val STEP_8 = SessionStepFunction(8)

		val STEP_9 = SessionStepFunction(9)

		val STEP_10 = SessionStepFunction(10)

		val STEP_11 = SessionStepFunction(11)

		val STEP_12 = SessionStepFunction(12)

		val STEP_13 = SessionStepFunction(13)

		val STEP_14 = SessionStepFunction(14)

		val STEP_15 = SessionStepFunction(15)

		val STEP_16 = SessionStepFunction(16)

		/** The callback on fetched phone prefixes (SwitchCallback kind 18); accept reads no step. */
		val onSuccess = STEP_0

		/** The promotions of a promotion opt-in's response (ConsentActionSupplier's last branch). */
		val INSTANCE = STEP_12
	}

	override fun apply(o: Any): Any {
		// The !! after the when throws NullPointerException when a branch yields null, such as
		// step 3 on a provider with no value.
		return when (step) {
			0 -> {
				// Generic arguments are not checked by this cast; a wrong element type fails only
				// when getOrNull is called.
				val pair = o as Pair<BingoProvider<String>, BingoProvider<String>>
				val sdkParams = pair.first
				val queryParams = pair.second
				SeonData(sdkParams.getOrNull(), queryParams.getOrNull())
			}
			3 -> {
				(o as BingoProvider<*>).getOrNull() as SessionState?
			}
			4 -> {
				// It turns a Throwable into a successful Single holding a Failure, so errors
				// travel downstream as values.
				Single.just(BingoProvider<Any>(Failure(o as Throwable)))
			}
			5 -> {
				val credentials = (o as ApiZendeskJwtToken).token
				// checkNotNull throws IllegalStateException when the token is null, so this branch
				// never returns null.
				checkNotNull(credentials)
			}
			6 -> {
				(o as BetShopsResponseData).betShops
			}
			7 -> {
				(o as ApiRemoteMessagesData).messages
			}
			9 -> {
				(o as PlayerPromotionsResponseData).promotions
			}
			10 -> {
				val pair = o as Pair<LoginResponse, UserSession>
				val response = pair.first
				val session = pair.second
				// It keeps the session and replaces only its user data and details with those
				// mapped from the login response.
				session.copyWith(
					null,
					response.toUserData(),
					response.toUserDetails(),
					null,
					null,
					null
				)
			}
			11 -> {
				(o as Pair<UserSession, UserSession>).first
			}
			12 -> {
				(o as PlayerPromotionsResponseData).promotions
			}
			14 -> {
				// The cast only checks the type; this branch always returns false.
				o as UserDataConfig
				false
			}
			15 -> {
				(o as UserSession).isLoggedIn
			}
			else -> {
				// Steps 1, 2, 8, 13 and 16 reach this case.
				val session = (o as UserSession)
				// Returns the session's data copied with SMS authentication set to false, not a
				// whole session.
				session.data.copyUserData(smsAuthentication = false)
			}
		}!!
	}

	override fun apply(o: Any, o1: Any, o2: Any, o3: Any): Any {
		// It returns a Triple of the first three inputs; the session may be null.
		val userSession = o as UserSession?
		val apiConfig = o1 as UserDataConfig
		val biometricStatus = o2 as BiometricStatus
		val respectfulOfApp3 = o3 as Long?
		return Triple(userSession, apiConfig, biometricStatus)
	}

	override fun test(o: Any): Boolean {
		val config = o as UserDataConfig
		// It passes only configs whose isBetlerApi is false.
		return !config.isBetlerApi
	}

	override fun test(o: Any, o1: Any): Boolean {
		val oldUser = o as UserSession
		val newUser = o1 as UserSession
		// Two sessions match when their tokens are equal, including when both tokens are null.
		return oldUser.token == newUser.token
	}

	override fun accept(o: Any) {
		val data = o as List<Any>
		println()
	}
}
