/*
 * Checks three mappings onto a session: a login response copied into the session's user data and
 * details, the message built from an API error, and the full name and under-21 check taken from
 * the details. Every test builds its session through the `session` helper, so the fields that
 * helper fixes can be checked again after a copy.
 */
package user.model.mapping

import api.ApiError
import com.norrivia.user.data.rest.model.ErrorItem
import api.ApiException
import api.ApiNotices
import app.user.session.UserSessionData
import com.norrivia.user.data.model.UserDetails
import com.norrivia.user.data.rest.model.LoginResponse
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class UserMappersTest {

    /**
     * Positional fields as the first test's asserts read them: the third is the password "secret",
     * the sixth the details and the last the token "t-1".
     */
    private fun session(details: UserDetails?) =
        UserSessionData(7L, "ana", "secret", "s-1", null, details, null, null, "t-1")

    @Test
    fun loginResponseBecomesTheSessionsUserDataAndDetails() {
        val response = LoginResponse(aIsAdult = true, aSmsAuthentication = false, aLang = "pt", aAccountName = "Ana")

        // copyWith is given only new user data and details; the asserts on password and token show
        // the other fields carry over unchanged.
        val updated = session(null).copyWith(userData = response.toUserData(), details = response.toUserDetails())
            as UserSessionData

        assertEquals(true, updated.data.isAdult)
        assertEquals(false, updated.data.smsAuthentication)
        assertEquals("pt", updated.data.language)
        assertEquals("Ana", updated.details.accountName)
        assertEquals("secret", updated.password)
        assertEquals("t-1", updated.token)
    }

    @Test
    fun errorMessageGathersFieldNoticeCodedAndLoginMessagesBeforeTheTitle() {
        val error = ApiError(
            message = null,
            messageCode = null,
            fieldErrors = mapOf("email" to "Bad email", "phone" to " "),
            notices = ApiNotices("Check your data"),
            errors = listOf(ErrorItem("E1", null, "Locked")),
            aLogin = "Login failed",
            title = "Error",
        )

        // Parts are joined by "|" in this order: each non-blank field error (the " " phone entry
        // is dropped), the notice, each error item as code:message with its null middle field
        // skipped, then the login message. The title is left out while any of these exist.
        assertEquals("Bad email|Check your data|E1:Locked|Login failed", ApiException(error).getErrorMessage())
        // With nothing else set the title alone is the message, and an exception that is not an
        // ApiException gives null.
        assertEquals("Error", ApiException(ApiError(null, null, null, title = "Error")).getErrorMessage())
        assertNull(IllegalStateException("x").getErrorMessage())
    }

    @Test
    fun fullNameAndUnder21ComeFromTheDetails() {
        // A birth date exactly 20 years before today counts as under 21, and one exactly 21 years
        // before does not, so the 21st birthday itself already counts as 21.
        val young = session(UserDetails(firstName = "Ana", birthDate = LocalDate().minusYears(20)))
        val adult = session(UserDetails(firstName = "Ana", lastName = "Lima", birthDate = LocalDate().minusYears(21)))

        // With no last name the full name is the first name alone, with no trailing space.
        assertEquals("Ana", young.fullName)
        assertEquals("Ana Lima", adult.fullName)
        assertTrue(young.isUnder21())
        assertFalse(adult.isUnder21())
        // A session with no details is not counted as under 21.
        assertFalse(session(null).isUnder21())
    }
}
