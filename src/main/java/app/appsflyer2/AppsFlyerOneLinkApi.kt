package app.appsflyer2

import Pu.f_2
import Pu.s_2
import com.norrivia.link.appsflyer.config.AppsFlyerOneLinkData
import gr.t_2

interface AppsFlyerOneLinkApi {

    /**
     * The oneLinkId argument fills the {oneLinkId} path segment.
     */
    @f_2("shortlink/v1/{oneLinkId}")
    fun fetchOneLinkData(
        @s_2("oneLinkId") oneLinkId: String,
        @Pu.t_2("id") id: String
    ): t_2<AppsFlyerOneLinkData>
}
