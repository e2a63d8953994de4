package phoneupdate

import io.reactivex.rxjava3.functions.Function

/**
 * The phone number change's step from the current user to the number to send ([kind] 10, the account details'
 * save click in app.clicklisteners.DispatchingClickListener): the [prefix] (country code) and the typed [phone]
 * read at click time, as one number. [target] is the account details' presenter.
 */
class PhoneUpdateFunction(
    @JvmField val target: Any?,
    @JvmField val prefix: String?,
    @JvmField val phone: CharSequence?,
    @JvmField val kind: Int,
) : Function<Any, CharSequence> {

    override fun apply(user: Any): CharSequence = prefix.orEmpty() + phone?.toString().orEmpty()
}
