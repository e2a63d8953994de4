/*
 * Answers the fraud SDK's report callback by sending one request per reported session. It picks a
 * payload shape from the transaction and method pair and the raw payload. Strings and response
 * URLs become query-parameter maps, and response paymentData JSON is sent as is, with amount and,
 * for AGENCY and INSTANT, shopId added for withdrawals. Anything else falls back to the JSON error
 * body of an ApiException. It then wraps that payload with the user id and session id in a
 * SeonBodyRequest, which it hands to the REST manager's API.
 */
package app.consent

import com.norrivia.user.data.model.DepositResponseData
import com.norrivia.user.data.model.WithdrawalResponseData
import com.norrivia.user.data.rest.model.SeonMethodType
import com.norrivia.user.data.rest.model.SeonTransactionType
import com.norrivia.user.data.rest.model.requests.SeonBodyRequest
import com.norrivia.user.data.rest.model.requests.SeonPayload
import io.reactivex.rxjava3.internal.operators.single.k_2
import app.user.session.UserSession
import app.core.AppMultiHandler

class SeonTransactionCallback(
	private val manager: SeonFraudService,
	private val user: UserSession?,
	private val transactionType: SeonTransactionType,
	private val methodType: SeonMethodType,
	private val payload: Any?,
) : io.seon.androidsdk.service.ReportCallback {

	override fun onReport(sessionId: String?) {
		val restManager = manager.restManager
		// The user must not be null here; a null or non-numeric token gives a null userId.
		val userId = user!!.token?.toLongOrNull()
		// It stays null for every pair that no branch below assigns, for example a DEPOSIT with
		// BANK.
		var resolvedPayload: Any? = null
		when (transactionType) {
			SeonTransactionType.DEPOSIT -> {
				when (methodType) {
					SeonMethodType.SAFECHARGE, SeonMethodType.FENRETIA -> {
						// For deposits, only SafeCharge and Fenretia resolve a payload. Other
						// methods send a null payload.
						resolvedPayload = when {
							// A blank string falls through to extractJsonObject, which returns
							// null for any String.
							payload is String && payload.isNotBlank() ->
								SeonFraudService
									.parseQueryParams(payload)
							payload is DepositResponseData -> {
								if (!payload.url.isNullOrBlank()) {
									SeonFraudService
										.parseQueryParams(payload.url)
								} else {
									// Deposits send paymentData without adding the amount, unlike
									// withdrawals.
									payload.paymentData
								}
							}
							else -> SeonFraudService.extractJsonObject(payload)
						}
					}

					else -> {}
				}
			}

			SeonTransactionType.WITHDRAWAL -> {
				when (methodType) {
					SeonMethodType.SAFECHARGE -> {
						when {
							payload is String && payload.isNotBlank() ->
								resolvedPayload = SeonFraudService
									.parseQueryParams(payload)
							payload is WithdrawalResponseData -> {
								if (!payload.url.isNullOrBlank()) {
									resolvedPayload = SeonFraudService
										.parseQueryParams(payload.url)
								} else {
									// The amount is added only when paymentData is present; a null
									// paymentData sends a null payload even if an amount is set.
									resolvedPayload = payload
										.paymentData
										?.also { json ->
											payload.amount?.let { amount ->
												json.addProperty(
													"amount",
													amount
												)
											}
										}
								}
							}
							else -> resolvedPayload = SeonFraudService.extractJsonObject(payload)
						}
					}

					// These methods never parse strings or URLs; only a WithdrawalResponseData's
					// JSON or an ApiException body is sent.
					SeonMethodType.FENRETIA,
					SeonMethodType.BANK,
					SeonMethodType.PIX,
					-> {
						resolvedPayload = when (payload) {
							is WithdrawalResponseData -> {
								payload.paymentData?.also { json ->
									payload.amount?.let { amount ->
										json.addProperty("amount", amount)
									}
								}
							}

							else -> SeonFraudService.extractJsonObject(payload)
						}
					}

					SeonMethodType.AGENCY -> {
						resolvedPayload = when (payload) {
							is WithdrawalResponseData -> {
								// shopId is added before amount, and each only when it is
								// non-null.
								payload.paymentData?.also { json ->
									payload.shopId?.let { shopId ->
										json.addProperty("shopId", shopId)
									}
									payload.amount?.let { amount ->
										json.addProperty("amount", amount)
									}
								}
							}

							else -> SeonFraudService.extractJsonObject(payload)
						}
					}

					// This branch resolves the payload the same way as AGENCY.
					SeonMethodType.INSTANT -> {
						resolvedPayload = when (payload) {
							is WithdrawalResponseData -> {
								payload.paymentData?.also { json ->
									payload.shopId?.let { shopId ->
										json.addProperty("shopId", shopId)
									}
									payload.amount?.let { amount ->
										json.addProperty("amount", amount)
									}
								}
							}

							else -> SeonFraudService.extractJsonObject(payload)
						}
					}
				}
			}
		}

		// deviceType is always "android", and eventType carries the transaction type.
		val request = SeonBodyRequest(
			payload = SeonPayload(
				userId = userId,
				sessionId = sessionId,
				eventType = transactionType,
				deviceType = "android",
				methodType = methodType,
				payload = resolvedPayload,
			)
		)
		// The request is built only after the payload is resolved, so the handler receives the
		// final resolvedPayload.
		val postRequest = k_2(restManager.getApi(), 0, AppMultiHandler(restManager, 23, request) as io.reactivex.rxjava3.functions.Function<Any, io.reactivex.rxjava3.core.CompletableSource>)
		com.launchdarkly.sdk.android.J_2.q(postRequest)
	}
}
