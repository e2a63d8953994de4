/*
 * RxJava Function that wraps a parsed prefix list unchanged in PhonePrefixesData; the file loader
 * uses it as its mapper.
 */
package user.phoneprefix

import com.norrivia.user.data.rest.model.ApiPhonePrefix
import io.reactivex.rxjava3.functions.Function

object PhonePrefixesMapper : Function<List<ApiPhonePrefix>, PhonePrefixesData> {
    override fun apply(response: List<ApiPhonePrefix>) =
        PhonePrefixesData(response)
}
