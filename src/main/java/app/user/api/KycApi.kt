package app.user.api

import Pu.i_2
import Pu.l_2
import Pu.o_2
import Pu.q_2

import Ts.B_2
import Ts.K_2

import com.norrivia.user.data.model.KycScanResponse

interface KycApi {

    @o_2("hashValidation")
    fun validateHash(
        @i_2("Authorization") authHeader: String,
        @Pu.t_2("hash") hash: String,
    ): gr.a_2

    /**
     * The flags go under the fixed names resized, greyscaled and string_lines, so renaming the
     * Kotlin parameters leaves the request unchanged.
     */
    @l_2
    @o_2("parseIdentityCard")
    fun scanIdentityCard(
        @i_2("Authorization") authHeader: String,
        @q_2 imagePart: B_2,
        @q_2("resized") isResized: K_2,
        @q_2("greyscaled") isGreyscaled: K_2,
        @q_2("string_lines") includeStringLines: K_2
    ): gr.t_2<KycScanResponse>
}
