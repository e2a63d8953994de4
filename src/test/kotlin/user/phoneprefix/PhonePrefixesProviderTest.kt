/*
 * Checks where PhonePrefixesProvider takes the user's phone prefixes from: the user manager's
 * stored list first, then the contacts' prefix, then a file bundled with the app. Each test builds
 * the provider around a StoredUserManager that fixes those two values, with a Gson holder over the
 * Robolectric application context for the file case.
 */
package user.phoneprefix

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.consent.FakeUserManager
import app.consent.UserManager
import app.context.ContextGsonHolder
import com.google.gson.Gson
import com.norrivia.user.data.rest.model.ApiContacts
import com.norrivia.user.data.rest.model.ApiPhonePrefix
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PhonePrefixesProviderTest {

    /**
     * Overrides only the stored prefixes and the contacts; everything else comes from
     * FakeUserManager.
     */
    private class StoredUserManager(
        override val encryptedPhonePrefixes: List<ApiPhonePrefix>?,
        override val contacts: ApiContacts,
    ) : FakeUserManager()

    private fun provider(userManager: UserManager) = PhonePrefixesProvider(
        userManager,
        ContextGsonHolder(ApplicationProvider.getApplicationContext<Application>(), Gson()),
    )

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun storedUserPrefixesWinOverContactsAndFile() {
        val stored = listOf(ApiPhonePrefix("+385", "Croatia", "HR", "HR"))
        // A non-empty stored list is used as it is, even though the contacts carry a different
        // prefix.
        val data = provider(StoredUserManager(stored, ApiContacts("+351"))).userPhonePrefixes

        assertEquals(listOf("+385"), data!!.phonePrefixes.map { it.prefix })
    }

    @Test
    fun contactPrefixIsUsedWhenNoPrefixesAreStored() {
        // An empty stored list counts as none, so the contact prefix +351 becomes the only entry.
        val data = provider(StoredUserManager(emptyList(), ApiContacts("+351"))).userPhonePrefixes

        assertEquals(listOf("+351"), data!!.phonePrefixes.map { it.prefix })
    }

    @Test
    fun bundledFileIsReadWhenUserDataHasNoPrefix() {
        // Neither source has a prefix, so the list comes from the bundled file, which holds more
        // than one entry and gives Portugal +351.
        val data = provider(StoredUserManager(null, ApiContacts(null))).userPhonePrefixes!!

        assertTrue(data.phonePrefixes.size > 1)
        assertEquals("+351", data.phonePrefixes.first { it.countryCode == "PT" }.prefix)
    }
}
