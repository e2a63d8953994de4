package quicklink

import Pu.f_2
import Pu.t_2
import com.norrivia.quicklink.data.model.ApiQuickLinks

/**
 * Quick-links request. Platform may be null, while target and location are required.
 */
interface QuickLinksApi {
    @f_2("quick-links")
    suspend fun fetchQuickLinks(
        @t_2("target") target: String,
        @t_2("platform") platform: String?,
        @t_2("location") location: String,
    ): ApiQuickLinks
}
