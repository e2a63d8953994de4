/*
 * Checks how a contact preference value is looked up by channel in the server's list.
 */
package contactpreference

import com.norrivia.user.data.rest.model.ContactPreference
import com.norrivia.user.feature.privacysettings.model.ContactPreferencesType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ContactPreferenceResolverTest {

    @Test
    fun channelIsFoundWhateverTheServersCaseAndTheFirstMatchWins() {
        val stored = listOf(
            ContactPreference("sms", false),
            ContactPreference("EMAIL", true),
            ContactPreference("Email", false),
        )

        // "EMAIL" and "Email" both match, ignoring case, and the earlier entry, true, is the
        // answer.
        assertEquals(true, ContactPreferenceResolver.findPreferenceValue(stored, ContactPreferencesType.EMAIL))
        assertEquals(false, ContactPreferenceResolver.findPreferenceValue(stored, ContactPreferencesType.SMS))
    }

    @Test
    fun missingChannelOrListGivesNoValue() {
        // An entry with a null channel matches no type and gives null, and so does a null list.
        assertNull(ContactPreferenceResolver.findPreferenceValue(listOf(ContactPreference(null, true)), ContactPreferencesType.PHONE))
        assertNull(ContactPreferenceResolver.findPreferenceValue(null, ContactPreferencesType.WHATS_APP))
    }
}
