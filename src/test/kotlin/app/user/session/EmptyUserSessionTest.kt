/*
 * Checks that an EmptyUserSession is logged out, carries default user data and no session id, and
 * that NullToEmptyStringMapper maps it to an empty string.
 */
package app.user.session

import app.user.balance.NullToEmptyStringMapper
import com.norrivia.user.data.model.UserData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test

class EmptyUserSessionTest {

    @Test
    fun sessionSentAfterLogoutIsLoggedOutWithDefaultDataAndNoToken() {
        val session: UserSession = EmptyUserSession()

        assertFalse(session.isLoggedIn)
        assertEquals(UserData(), session.data)
        assertNull(session.sessionId)
        // Since the session has no id, the mapper gives "" rather than null.
        assertEquals("", NullToEmptyStringMapper.apply(session))
    }
}
