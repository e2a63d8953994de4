/*
 * Returns one of three deferred sources chosen by variant. Variant 0 starts from
 * seonManager.fetchDeviceSession() and hands it to a WithdrawalCombiner holding two withdrawal
 * payloads. Variant 1 sends a password change through SettingsCalls and returns completeResponse.
 * Any other variant opens an event stream on the SseClient target with a Cookie header taken from
 * the SseStreamClient argument. The meaning and required types of target, firstArgument and
 * secondArgument change with variant, and a mismatch throws ClassCastException.
 */
package app.consent

import app.filters2.SseStreamClient
import com.norrivia.user.data.model.WithdrawalRequestData
import io.reactivex.rxjava3.functions.Supplier
import io.reactivex.rxjava3.internal.operators.single.i_2
import collectionsutil.MapFactory
import eventstream.SseClient
import app.payments.SettingsCalls
import app.payments.UserApiService
import withdrawal.WithdrawalCombiner

public class UserRequestSupplier(public val target: Any, public val firstArgument: Any, public val secondArgument: Any, public val variant: Int) : Supplier<Any> {

	/** The event-stream form: [target] opens the stream at the URL [firstArgument] for [secondArgument]'s client. */
	constructor(target: Any, firstArgument: Any, secondArgument: Any) : this(target, firstArgument, secondArgument, 2)

	override fun `get`(): Any = 
		when (this.variant) {
        	0 -> {
        		val repository = this.target as UserRepository
        		
        		val db = repository.seonManager.fetchDeviceSession()
        		val withdrawalBankAccountData = this.firstArgument as WithdrawalRequestData
        		val withdrawalCashData = this.secondArgument as WithdrawalRequestData
        		// All three fields are set before the combiner goes to i_2, so it already holds
        		// both payloads and the repository when it is used.
        		val mapper = WithdrawalCombiner()
        		
        		mapper.bankAccountData = withdrawalBankAccountData
        		mapper.repository = repository
        		mapper.cashData = withdrawalCashData
        		
        		val flatMapSingle = i_2(db, mapper, 0)
        		
        		flatMapSingle
        	}
        	1 -> {
        		val restManager = (this.target as UserRepository).userRestManager
        		
        		val oldPassword = this.firstArgument as String
        		
        		val newPassword = this.secondArgument as String
        		
        		val db = restManager.getApi()
        		// The old password comes before the new one, matching the order of firstArgument
        		// and secondArgument.
        		val body = SettingsCalls(restManager, oldPassword, newPassword, 0)
        		
        		val flatMapSingle = i_2(db, body, 0)
        		
        		val flatMapCompletable = UserApiService.completeResponse(flatMapSingle)
        		
        		flatMapCompletable
        	}
        	else -> {
        		val sseClient = this.secondArgument as SseStreamClient
        		
        		val cookie = sseClient.userApiInterceptor.buildCookieHeader()
        		// When buildCookieHeader returns null, the Cookie header is still sent, with an
        		// empty value instead of being left out.
        		val elvisExpr = cookie ?: ""
        		
        		val headers = MapFactory.mapOf(Pair("Cookie", elvisExpr))
        		
        		val factory = this.target as SseClient
        		val dynamicUrl = this.firstArgument as String
        		
        		// The stream is opened with this one-entry header map, so Cookie is the only
        		// header added here.
        		factory.streamEvents(dynamicUrl, headers)
        	}
        }
}
