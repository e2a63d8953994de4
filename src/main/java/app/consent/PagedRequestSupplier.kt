/*
 * Sends one paged REST request through PagedRequestFunction, passing pageNumber and a page size of
 * 20 with getApi() to i_2, then returning UserApiService.mapResponseBody on the result. variant
 * picks the last argument of PagedRequestFunction, and the mapping is not one to one: 0 gives 0, 1
 * gives 2, 2 gives 1, and any other value gives 3.
 */
package app.consent

import io.reactivex.rxjava3.functions.Supplier
import io.reactivex.rxjava3.internal.operators.single.i_2
import userapi.PagedRequestFunction
import app.payments.UserApiService

public class PagedRequestSupplier(public val repository: UserRepository, public val pageNumber: Int, public val variant: Int) : Supplier<Any> {

	/**
	 * The size is fixed here, not taken from the constructor, and is passed on unchanged with
	 * pageNumber.
	 */
	public val pageSize: Int = 20

	override fun `get`(): Any = 
		when (this.variant) {
        	0 -> {
        		val restManager = this.repository.userRestManager
        		val db = restManager.getApi()
        		val pageNumber = this.pageNumber
        		val pageSize = this.pageSize
        		val body = PagedRequestFunction(restManager, pageNumber, pageSize, 0)
        		
        		val flatMapSingle = i_2(db, body, 0)
        		
        		val mapResponse = UserApiService.mapResponseBody(flatMapSingle)
        		
        		mapResponse
        	}
        	1 -> {
        		val restManager = this.repository.userRestManager
        		val db = restManager.getApi()
        		val pageNumber = this.pageNumber
        		val pageSize = this.pageSize
        		// Variant 1 passes 2 while variant 2 passes 1, so renumbering variants must keep
        		// this crossed mapping.
        		val body = PagedRequestFunction(restManager, pageNumber, pageSize, 2)
        		
        		val flatMapSingle = i_2(db, body, 0)
        		
        		val mapResponse = UserApiService.mapResponseBody(flatMapSingle)
        		
        		mapResponse
        	}
        	2 -> {
        		val restManager = this.repository.userRestManager
        		val db = restManager.getApi()
        		val pageNumber = this.pageNumber
        		val pageSize = this.pageSize
        		val body = PagedRequestFunction(restManager, pageNumber, pageSize, 1)
        		
        		val flatMapSingle = i_2(db, body, 0)
        		
        		val mapResponse = UserApiService.mapResponseBody(flatMapSingle)
        		
        		mapResponse
        	}
        	else -> {
        		val restManager = this.repository.userRestManager
        		val db = restManager.getApi()
        		val pageNumber = this.pageNumber
        		val pageSize = this.pageSize
        		val body = PagedRequestFunction(restManager, pageNumber, pageSize, 3)
        		
        		val flatMapSingle = i_2(db, body, 0)
        		
        		val mapResponse = UserApiService.mapResponseBody(flatMapSingle)
        		
        		mapResponse
        	}
        }
}
