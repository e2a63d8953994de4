package history

import Pu.a_2
import Pu.f_2
import Pu.o_2
import Pu.s_2
import Pu.t_2
import app.dalsalio.ApiTransaksDepositBodyRequest
import app.dalsalio.ApiTransaksDepositBodyResponse
import transaction.ApiUserTransaction
import user.transactions.PagedResponse

/**
 * Every endpoint is prefixed by a path segment the caller supplies, and every method is a suspend
 * function that must be called from a coroutine.
 */
interface TransactionApi {
    @o_2("{path}/createOnlineTransaction")
    suspend fun createOnlineTransaction(@s_2(encoded = true, value = "path") path: String, @a_2 request: ApiTransaksDepositBodyRequest): ApiTransaksDepositBodyResponse

    /**
     * The four history endpoints share the start and limit parameters and return the same paged
     * shape.
     */
    @f_2("{path}/getGameHistory")
    suspend fun getGameHistory(@s_2(encoded = true, value = "path") path: String,
        @t_2("start") start: Int,
        @t_2("limit") limit: Int): PagedResponse<List<ApiUserTransaction>>

    @f_2("{path}/getVirtualGamesHistory")
    suspend fun getVirtualGamesHistory(@s_2(encoded = true, value = "path") path: String,
        @t_2("start") start: Int,
        @t_2("limit") limit: Int): PagedResponse<List<ApiUserTransaction>>

    @f_2("{path}/getBetsHistory")
    suspend fun getBetsHistory(@s_2(encoded = true, value = "path") path: String,
        @t_2("start") start: Int,
        @t_2("limit") limit: Int): PagedResponse<List<ApiUserTransaction>>

    @f_2("{path}/getPlayerTransactions")
    suspend fun getPlayerTransactions(@s_2(encoded = true, value = "path") path: String,
        @t_2("start") start: Int,
        @t_2("limit") limit: Int): PagedResponse<List<ApiUserTransaction>>
}
