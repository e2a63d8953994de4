/*
 * Unit tests for CommonUiMapper. Text counts as HTML only when its first tag has a matching close,
 * and the accept checks match opt-in, accept or OK actions regardless of case.
 */
package app.remotemessage

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import remotemessages.RemoteButton

class CommonUiMapperTest {

    private val mapper = CommonUiMapper()

    @Test
    fun messageIsHtmlOnlyWhenItsFirstTagIsClosed() {
        assertTrue(mapper.containsHtml("<p>Your bonus\nis ready</p>"))
        assertTrue(mapper.containsHtml("Read <a href=\"x\">the terms</a> first"))
        // The bare < and > around numbers form no tag, so this stays plain text.
        assertFalse(mapper.containsHtml("Stakes < 5 and > 2 only"))
        assertFalse(mapper.containsHtml("Plain text"))
    }

    @Test
    fun acceptButtonsAreTheOptInAndAcceptActionsInAnyCase() {
        assertTrue(mapper.isAccept(RemoteButton("Opt-In", "Join")))
        assertTrue(mapper.isAcceptOrOk(RemoteButton("OK", "Close")))
        assertFalse(mapper.isAccept(RemoteButton("dismiss", "No thanks")))
        // A missing button is never an accept.
        assertFalse(mapper.isAccept(null))
    }
}
