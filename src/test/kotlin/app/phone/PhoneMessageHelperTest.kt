/*
 * Checks PhoneMessageHelper's error messages and its removal of a phone prefix. getErrorMessage
 * prefers the server's phone field error, then the exception's own message, then the generic label
 * from the formatter. stripPhonePrefix removes a country prefix only from the start of the user's
 * phone number.
 */
package app.phone

import android.app.Application
import android.text.SpannableStringBuilder
import androidx.test.core.app.ApplicationProvider
import app.context.ContextGsonHolder
import app.progress.AssetListRepository
import app.theme3.ThemeResolver
import app.user.session.UserSessionData
import com.norrivia.user.data.model.UserDetails
import com.google.gson.Gson
import common.flag.RemoteFlagMapper
import api.ApiError
import api.ApiException
import localization3.TextFormatter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PhoneMessageHelperTest {

    /** Answers each key with "[key]", as a translation table missing nothing. */
    private val formatter = object : TextFormatter() {
        override fun format2(template: String, vararg columns: Any?): String = "[$template]"
        override fun formatSpannable(key: String, vararg args: Any?) = SpannableStringBuilder("[$key]")
    }

    /**
     * Built lazily so the application context is read only once Robolectric has started the test.
     */
    private val helper by lazy {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val countries = CountryPickerSource(
            AssetListRepository(ContextGsonHolder(context, Gson())),
            RemoteFlagMapper(formatter, ThemeResolver(context)),
        )
        PhoneMessageHelper(formatter, countries)
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun phoneFieldErrorOfTheServerWinsOverTheExceptionMessage() {
        // The field errors include a phone entry, so its text is returned in place of "Validation
        // failed".
        val error = ApiException(ApiError("Validation failed", "VALIDATION", mapOf("phone" to "Phone number is taken")))

        assertEquals("Phone number is taken", helper.getErrorMessage(error))
    }

    @Test
    fun otherErrorsShowTheirOwnMessageOrTheGenericLabel() {
        val withoutPhoneField = ApiException(ApiError("Validation failed", "VALIDATION", mapOf("email" to "Bad email")))

        // With no phone entry, the ApiError's own message is used, and the email error is ignored.
        assertEquals("Validation failed", helper.getErrorMessage(withoutPhoneField))
        // An exception without a message gets the generic label, shown here in brackets by the
        // test formatter.
        assertEquals("[label_generic_error]", helper.getErrorMessage(IllegalStateException()))
    }

    @Test
    fun onlyTheLeadingPrefixIsStrippedWhenItsDigitsRecurInTheNumber() {
        val session = UserSessionData(7L, "ana", null, "s-7", null, UserDetails(userId = 7L, phoneNumber = "385913851"), null, null, "t-7")

        // The number 385913851 starts with 385 and contains 385 again later. Only the leading copy
        // is removed, which leaves 913851.
        assertEquals("913851", PhoneMessageHelper.stripPhonePrefix(session, "385"))
    }
}
