package app.user.api

import Pu.d_2
import Pu.e_2
import Pu.o_2

import gr.a_2

/**
 * Every entry in fields is sent under its own key, so callers must turn numbers into strings
 * first.
 */
interface EventTrackingApi {
    @e_2
    @o_2("SDK/eventtracking.ashx")
    fun trackEvents(@d_2 fields: Map<String, String>): a_2
}
