package user.phoneprefix

import com.norrivia.user.data.rest.model.ApiPhonePrefix
import functional.Function3

/**
 * Wraps the parsed list unchanged, with no filtering or reordering.
 */
object PhonePrefixesMapper : Function3<List<ApiPhonePrefix>, PhonePrefixesData> {
    override fun apply(response: List<ApiPhonePrefix>) =
        PhonePrefixesData(response)
}
