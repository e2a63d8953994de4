/*
 * Joins two callbacks over a UserSessionManager. accept initializes biometric auth for the current
 * account's name each time a session arrives. apply turns a UserDataConfig into one merged
 * completable of sync tasks. Endpoint tasks are built only for endpoints that are not blank.
 */
package app.consent

import completables.CompletableAdapter
import completables.MergedCompletable
import app.featureflags3.UserDataConfig
import extensions.RxExtensions
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import kotlinx.coroutines.rx3.rxSingle
import app.user.session.UserSession
import java.util.Objects
import kotlin.coroutines.EmptyCoroutineContext

internal class SessionSyncAction(private val session:UserSessionManager) : Consumer<Any>, Function<Any, Any>{

	/**
	 * When a session is emitted, initialize biometric auth for the
	 * user of the current account
	 */
	override fun accept(o: Any) {
		val userSession = o as UserSession
		// With no current account, a null name is passed.
		session.biometricAuthApiManager.biometricAuth.initForUser(
			session.userAccountManager.currentAccount()?.name)
	}

	/**
	 * Builds the sync completables for the given config and combines the
	 * non-null ones into a single completable
	 */
	override fun apply(o: Any): Any {
		val apiConfig = o as UserDataConfig

		// Entries may be null; filterNotNull drops them before the merge.
		val sources = listOf(
			session.userRestManager.syncConfig(apiConfig),
			RxExtensions.completableIf(
				!apiConfig.kycEndpoint.isBlank(),
				ConfigSyncTask(session, apiConfig, 0)
			),
			RxExtensions.completableIf(
				!apiConfig.seonApiEndpoint.isBlank(),
				ConfigSyncTask(session, apiConfig, 1)
			),
			RxExtensions.completableIf(
				!apiConfig.incomeAccessEndpoint.isBlank(),
				ConfigSyncTask(session, apiConfig, 2)
			),
			CompletableAdapter(
				6,
				rxSingle(EmptyCoroutineContext, ReferFriendSyncCoroutine(session, apiConfig, null))
			),
			RxExtensions.completableIf(
				!"https://static-content.example/cached-content/".isBlank(),
				ConfigSyncTask(session, apiConfig, 3)
			)
		)

		val sourceArray = sources
			.filterNotNull()
			.toTypedArray()
		Objects.requireNonNull(sourceArray, "sources is null")
		return MergedCompletable(sourceArray, 1)
	}

}
