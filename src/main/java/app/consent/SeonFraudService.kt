/*
 * Builds device-session data for the fraud SDK and throttles per-method transaction reports.
 * fetchDeviceSession gives the SDK a fresh session id, then zips two sources into a pair, the
 * first limited to 5 seconds on the background scheduler, and maps that pair through
 * SessionStepFunction.STEP_0 into SeonData. trackTransaction reads and updates lastSentAt against
 * cooldownSeconds before it wraps the user observable with a SeonReportConsumer. The companion
 * helpers turn query strings into maps and API errors into JSON for SeonTransactionCallback.
 */
package app.consent

import android.content.Context
import android.net.Uri
import android.os.SystemClock
import app.payments.TokenFetchingApiClient
import com.google.gson.JsonObject
import com.norrivia.user.data.rest.model.SeonMethodType
import com.norrivia.user.data.rest.model.SeonTransactionType
import combiners.PairCombiner
import app.core.concurrency.RxSchedulers
import errors.ApiException
import app.dispatch6.MultiTaskHandler
import app.integration.TaskCallable
import logging.Log
import reactive.SingleChain
import app.core.AlertDialogBuilder
import java.util.UUID
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.internal.operators.observable.s0_2
import io.reactivex.rxjava3.internal.operators.observable.z_2
import io.reactivex.rxjava3.internal.operators.single.i_2

class SeonFraudService(
    val restManager: TokenFetchingApiClient,
    val context: Context,
    val rxSchedulers: RxSchedulers
) {

	// Created on first use
	val seonSdk: io.seon.androidsdk.service.B_2 by lazy { newService(context) }

	// Per-method cooldown
	val cooldownSeconds: Map<Pair<SeonTransactionType, SeonMethodType>, Int> = HashMap<Pair<SeonTransactionType, SeonMethodType>, Int>().apply {
		// Only DEPOSIT with BANK has a cooldown, of 60 seconds; any other pair has no entry, so it
		// is never skipped.
		put(Pair(SeonTransactionType.DEPOSIT, SeonMethodType.BANK), 60)
	}
	// Last send time per transaction and method, from SystemClock.elapsedRealtime()
	val lastSentAt = HashMap<Pair<SeonTransactionType, SeonMethodType>, Long>()

	fun fetchDeviceSession(): i_2 {
		// UUID.toString yields only hex digits and hyphens, so the filter below keeps the whole
		// id.
		val uuid = UUID.randomUUID().toString()
		// Session id keeps only URL-safe characters
		seonSdk.d = uuid.replace(Regex("[^a-zA-Z0-9-._~]"), "")
		val sdkParams = com.launchdarkly.sdk.android.J_2.H(
			s0_2(1, com.sdk.getidlib.ui.features.form.g_2(5, this))
				.timeout(5, TimeUnit.SECONDS, rxSchedulers.background)
		)
		val queryParams = com.launchdarkly.sdk.android.J_2.H(s0_2(2, TaskCallable(6, this)))
		return i_2(
			SingleChain.zip(MultiTaskHandler(14, PairCombiner.INSTANCE), sdkParams, queryParams),
			SessionStepFunction.STEP_0,
			1
		)
	}

	fun <T : Any> trackTransaction(
		transactionType: SeonTransactionType,
		methodType: SeonMethodType,
		payload: Any?,
		userObservable: io.reactivex.rxjava3.core.Observable<T>
	) {

		val methodPair = Pair(transactionType, methodType)

		// Enforce per-method cooldown using the last send time
		val methodCooldown = cooldownSeconds[methodPair]
		val lastSentTime = lastSentAt[methodPair]
		if (methodCooldown != null && lastSentTime != null) {
			// Example: a last send at 100000 ms with a 60 s cooldown gives 160000; a call at
			// 150000 returns early, and a call at 160000 goes through.
			val mls = lastSentTime + methodCooldown * 1000L
			if (mls > SystemClock.elapsedRealtime()) return
		}
		// The time is stored before the report is built, so the cooldown starts even if the report
		// later fails.
		lastSentAt[Pair(transactionType, methodType)] = SystemClock.elapsedRealtime()

		val tracking = io.reactivex.rxjava3.internal.operators.single.g_2(
			z_2(userObservable),
			SeonReportConsumer(this, transactionType, methodType, payload, 23),
			2
		)
		com.launchdarkly.sdk.android.J_2.r(tracking)
	}

	companion object {
		@JvmStatic
		fun parseQueryParams(queryParams: String?): Map<String, String?> {
			return try {
				val uri = Uri.parse(queryParams)
				uri.queryParameterNames.associateWith { uri.getQueryParameter(it) }
			} catch (e: Throwable) {
				Log.e(e)
				emptyMap()
			}
		}

		@JvmStatic
		fun extractJsonObject(payload: Any?): JsonObject? {
			val errorBody = if (payload is ApiException) {
				payload
					.errorData
					.body()
			} else null
			// Only an ApiException whose error body is a JsonObject gives a result; every other
			// payload gives null.
			return if (errorBody is JsonObject) errorBody else null
		}
	}
}
