/*
 * Returns one deferred source chosen by variant. Most variants cast target to UserRepository,
 * build a call object from its userRestManager, and pass it with getApi() to i_2. They then finish
 * with UserApiService.mapResponseBody, or with completeResponse for 3 and 9. Variant 4 reads
 * updatesSubject, 7 skips a session refresh made within 55 seconds, and 8 adds pdfMapper after the
 * response mapping. Any variant other than 0 to 9 casts target to LazyProvider and returns its
 * lazy ServiceClient. target must match the type the variant casts to, or get() throws
 * ClassCastException.
 */
package app.consent

import clients.ServiceClient
import completion.CompletedSource
import completion.SourceWrapper
import io.reactivex.rxjava3.functions.Supplier
import io.reactivex.rxjava3.internal.operators.observable.z_2
import io.reactivex.rxjava3.internal.operators.single.i_2
import io.reactivex.rxjava3.internal.operators.single.k_2
import org.joda.time.Duration
import providers.LazyProvider
import app.payments.SessionCalls
import userapi.ApiQueryFunction
import userapi.ApiRequestFunction
import app.payments.UserApiService

public class RequestSupplier(public val variant: Int, public val target: Any) : Supplier<Any> {

	override fun `get`(): Any = 
		when (this.variant) {
        	0 -> {
        		val restManager = (this.target as UserRepository).userRestManager
        		val db = restManager.getApi()
        		// SessionCalls is used with 0 here, 2 in variant 3 and 1 in variant 5, and only
        		// the one with 2 goes through completeResponse.
        		val body = SessionCalls(restManager, 0)
        		
        		val flatMapSingle = i_2(db, body, 0)
        		
        		val mapResponse = UserApiService.mapResponseBody(flatMapSingle)
        		
        		mapResponse
        	}
        	1 -> {
        		val restManager = (this.target as UserRepository).userRestManager
        		val db = restManager.getApi()
        		val body = ApiRequestFunction(restManager, 4)
        		
        		val flatMapSingle = i_2(db, body, 0)
        		
        		val mapResponse = UserApiService.mapResponseBody(flatMapSingle)
        		
        		mapResponse
        	}
        	2 -> {
        		val restManager = (this.target as UserRepository).userRestManager
        		val db = restManager.getApi()
        		val body = ApiQueryFunction(restManager, 1)
        		
        		val flatMapSingle = i_2(db, body, 0)
        		
        		val mapResponse = UserApiService.mapResponseBody(flatMapSingle)
        		
        		mapResponse
        	}
        	3 -> {
        		val restManager = (this.target as UserRepository).userRestManager
        		val db = restManager.getApi()
        		val body = SessionCalls(restManager, 2)
        		
        		val flatMapSingle = i_2(db, body, 0)
        		
        		val flatMapCompletable = UserApiService.completeResponse(flatMapSingle)
        		
        		flatMapCompletable
        	}
        	// This is the only variant that reads updatesSubject instead of calling getApi, so it
        	// never starts a network request itself.
        	4 -> {
        		val repository = this.target as UserRepository
        		val db = repository.updatesSubject
        		
        		val fromObs = z_2(db)
        		
        		val body = RepositoryMapper(repository, 1)
        		// The third argument of i_2 is 0 where a call object follows a source, and 1 where
        		// a mapper is applied, as in variants 7 and 8.
        		val instance = i_2(fromObs, body, 0)
        		
        		instance
        	}
        	5 -> {
        		val restManager = (this.target as UserRepository).userRestManager
        		val db = restManager.getApi()
        		val body = SessionCalls(restManager, 1)
        		
        		val flatMapSingle = i_2(db, body, 0)
        		
        		val mapResponse = UserApiService.mapResponseBody(flatMapSingle)
        		
        		mapResponse
        	}
        	6 -> {
        		val restManager = (this.target as UserRepository).userRestManager
        		val db = restManager.getApi()
        		val body = ApiRequestFunction(restManager, 2)
        		
        		val flatMapSingle = i_2(db, body, 0)
        		
        		val mapResponse = UserApiService.mapResponseBody(flatMapSingle)
        		
        		mapResponse
        	}
        	7 -> {
        		val now = System.currentTimeMillis()
        		val repository = this.target as UserRepository
        		val diff = now - repository.lastSessionCheckMillis
        		// Example: with lastSessionCheckMillis at 1,000,000 and now at 1,030,000, diff is
        		// 30,000, which is below 55,000, so CompletedSource.INSTANCE is returned. At
        		// 1,060,000 diff is 60,000 and the refresh runs. Math.abs also treats a stored
        		// time up to 55 seconds ahead of now as recent.
        		val timeThreshold = Duration.standardSeconds(55L)
        		
        		// Skip the request when the last refresh is within the threshold
        		val isRecent = Math.abs(diff) < timeThreshold.millis
        		
        		if (isRecent) {
        			CompletedSource.INSTANCE
        		} else {
        			val request = repository.refreshRequest()
        			val pagesMapper = UserMappers.pagesMapper
        			val mappedRequest = i_2(request, pagesMapper, 1)
        			val wrapper = SourceWrapper(6, mappedRequest)
        			// get() does not write lastSessionCheckMillis itself; RepositoryAction is
        			// attached through k_2 after the mapped and wrapped refresh.
        			val callback = RepositoryAction(repository, 0)
        			val handledRequest = k_2(wrapper, 5, callback)
        			
        			handledRequest
        		}
        	}
        	8 -> {
        		val restManager = (this.target as UserRepository).userRestManager
        		val db = restManager.getApi()
        		val body = ApiQueryFunction(restManager, 4)
        		
        		val flatMapSingle = i_2(db, body, 0)
        		
        		val mapResponse = UserApiService.mapResponseBody(flatMapSingle)
        		
        		val pdfMapper = UserMappers.pdfMapper
        		// pdfMapper runs on the output of mapResponseBody, so it sees the mapped body, not
        		// the raw response.
        		val mappedResponse = i_2(mapResponse, pdfMapper, 1)
        		
        		mappedResponse
        	}
        	9 -> {
        		val restManager = (this.target as UserRepository).userRestManager
        		val db = restManager.getApi()
        		val body = ApiRequestFunction(restManager, 6)
        		
        		val flatMapSingle = i_2(db, body, 0)
        		
        		val ficaQuestionnaireCompletable = UserApiService.completeResponse(flatMapSingle)
        		
        		ficaQuestionnaireCompletable
        	}
        	else -> {
        		// No request is made in this branch, and the cast to ServiceClient throws if the
        		// lazy value has another type.
        		val provider = this.target as LazyProvider
        		
        		val lazy = provider.lazyInstance
        		
        		val value = lazy.value
        		
        		value as ServiceClient
        	}
        }
}
