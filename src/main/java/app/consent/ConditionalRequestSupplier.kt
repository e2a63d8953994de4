/*
 * Builds one of four REST requests from variant and flag, each passed with
 * repository.userRestManager.getApi() to i_2 and finished with UserApiService.mapResponseBody. The
 * private constructor is reached only through the two public ones. The two-argument form fixes
 * variant 0 with flag false. The three-argument form fixes variant 1 and keeps the given flag.
 * value is the single String input, and one branch does not use it.
 */
package app.consent

import argcalls.ArgumentCall
import io.reactivex.rxjava3.functions.Supplier
import io.reactivex.rxjava3.internal.operators.single.i_2
import localecalls.LocaleCall
import userapi.ApiRequestFunction
import userapi.ApiStringRequestFunction
import app.payments.UserApiService

public class ConditionalRequestSupplier private constructor(
	public val variant: Int,
	public val flag: Boolean,
	public val repository: UserRepository,
	public val value: String
) : Supplier<Any> {

	/**
	 * In this form value goes to ApiStringRequestFunction together with the rest manager and 1.
	 */
	public constructor(repository: UserRepository, value: String) : this(0, false, repository, value)

	/**
	 * With flag true value is passed to LocaleCall; with flag false it is not used at all.
	 */
	public constructor(flag: Boolean, repository: UserRepository, value: String) : this(1, flag, repository, value)

	override fun `get`(): Any = 
		when (this.variant) {
        	0 -> {
        		when (this.flag) {
        			true -> {
        				val restManager = this.repository.userRestManager
        				val db = restManager.getApi()
        				val locale = this.value
        				val body = ArgumentCall(restManager, 23, locale)
        				
        				val flatMapSingle = i_2(db, body, 0)
        				
        				val mapResponse = UserApiService.mapResponseBody(flatMapSingle)
        				
        				mapResponse
        			}
        			else -> {
        				val restManager = this.repository.userRestManager
        				val db = restManager.getApi()
        				val param1 = this.value
        				val body = ApiStringRequestFunction(restManager, param1, 1)
        				
        				val flatMapSingle = i_2(db, body, 0)
        				
        				val mapResponse = UserApiService.mapResponseBody(flatMapSingle)
        				
        				mapResponse
        			}
        		}
        	}
        	else -> {
        		when (this.flag) {
        			true -> {
        				val restManager = this.repository.userRestManager
        				
        				val locale = this.value
        				
        				val db = restManager.getApi()
        				// LocaleCall receives only the locale and false, not the rest manager,
        				// which this branch reads only to reach getApi().
        				val body = LocaleCall(locale, false)
        				
        				val flatMapSingle = i_2(db, body, 0)
        				
        				val mapResponse = UserApiService.mapResponseBody(flatMapSingle)
        				
        				mapResponse
        			}
        			else -> {
        				val restManager = this.repository.userRestManager
        				val db = restManager.getApi()
        				// The request is fixed by the number 3 alone, so the same call results
        				// whatever value holds.
        				val body = ApiRequestFunction(restManager, 3)
        				
        				val flatMapSingle = i_2(db, body, 0)
        				
        				val mapResponse = UserApiService.mapResponseBody(flatMapSingle)
        				
        				mapResponse
        			}
        		}
        	}
        }
}
