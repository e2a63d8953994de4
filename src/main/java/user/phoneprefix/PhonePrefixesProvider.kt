/*
 * Supplies phone prefixes from up to three sources, tried in order: the user's encrypted prefixes,
 * the contact's mobile prefix, then a list read through the Gson holder. Every result is lazy, so
 * no source is read until it is first accessed.
 */
package user.phoneprefix

import app.context.ContextGsonHolder
import app.consent.UserManager
import com.norrivia.user.data.rest.model.ApiPhonePrefix

class PhonePrefixesProvider(
    userManager: UserManager,
    private val jsonReader: ContextGsonHolder,
) {

    /**
     * Read only on first access; also the last fallback of userPhonePrefixes, and may be null.
     */
    val phonePrefixes by lazy { loadPhonePrefixesFromFile() }
    val userPhonePrefixes by lazy {
        loadPhonePrefixesFromUserData(
            userManager
        )
    }

    /**
     * The prefixes known before the server answers: the user's (as [userPhonePrefixes] picks them), empty when none.
     */
    val prefixes: Lazy<List<ApiPhonePrefix>> = lazy { userPhonePrefixes?.phonePrefixes.orEmpty() }

    private fun loadPhonePrefixesFromUserData(
        userManager: UserManager
    ): PhonePrefixesData? {
        val userPhonePrefixes = userManager.encryptedPhonePrefixes
        val contacts = userManager.contacts
        // The first non-empty source wins. A stored list is used as is; otherwise a single mobile
        // prefix gives a one-element list; otherwise the file result is returned, which may be
        // null.
        return when {
            !userPhonePrefixes.isNullOrEmpty() -> {
                PhonePrefixesData(phonePrefixes = userPhonePrefixes)
            }

            !contacts.mobilePrefix.isNullOrEmpty() -> {
                PhonePrefixesData(phonePrefixes = listOf(ApiPhonePrefix(contacts.mobilePrefix)))
            }

            else -> {
                phonePrefixes
            }
        }
    }

    private fun loadPhonePrefixesFromFile(): PhonePrefixesData? {
        return jsonReader.getData(
            dataType = PhonePrefixListType(),
            mapper = PhonePrefixesMapper
        )
    }
}
