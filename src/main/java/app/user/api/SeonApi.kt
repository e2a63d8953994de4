package app.user.api

import Pu.i_2
import Pu.o_2
import Pu.s_2

import com.norrivia.user.data.rest.model.requests.SeonBodyRequest

interface SeonApi {
    /**
     * countryCode fills the last path segment, and the Authorization value is supplied on each
     * call.
     */
    @o_2("api/seon/client-action/{countryCode}")
    fun runClientAction(
        @i_2("Authorization") authHeader: String,
        @s_2("countryCode") countryCode: String,
        @Pu.a_2 requestBody: SeonBodyRequest
    ): gr.a_2
}
