/*
 * Checks the URL part validators: a host must be lower case and dotted, and a path is checked
 * after its #fragment is split off.
 */
package utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class UrlValidatorTest {

    @Test
    fun lowerCaseDottedHostPassesAndOthersAreRejected() {
        "wiki.norrivia.com".requireValidHost()
        // Upper-case letters fail, and so does a host with no dot.
        assertThrows(IllegalArgumentException::class.java) { "Wiki.Norrivia.com".requireValidHost() }
        assertThrows(IllegalArgumentException::class.java) { "localhost".requireValidHost() }
    }

    @Test
    fun pathIsCheckedWithoutItsFragment() {
        "terms-and_conditions.html#bonus".requireValidPath()
        assertEquals(Pair("terms", "bonus"), "terms#bonus".splitFragment())
        // A path with a .. segment is refused.
        assertThrows(IllegalArgumentException::class.java) { "terms/../admin".requireValidPath() }
    }
}
