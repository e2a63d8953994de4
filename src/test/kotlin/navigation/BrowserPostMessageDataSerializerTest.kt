/*
 * Checks the JSON serializer for browser post-message data. Decoding maps the "type" string to its
 * enum entry by serial name, and a missing type fails. Encoding writes the same single-field
 * object back.
 */
package navigation

import app.browser.serialization.BrowserPostMessageDataSerializer
import com.norrivia.lotto.feature.browser.postmessage.model.BrowserPostMessageType
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

class BrowserPostMessageDataSerializerTest {

    @Test
    fun pageMessageTypeIsDecodedBySerialName() {
        val data = Json.decodeFromString(BrowserPostMessageDataSerializer, """{"type":"update_balance"}""")

        assertEquals(BrowserPostMessageType.UPDATE_BALANCE, data.type)
    }

    @Test(expected = MissingFieldException::class)
    fun messageWithoutTypeFails() {
        // An empty object has no type, so decoding throws instead of falling back to a default.
        Json.decodeFromString(BrowserPostMessageDataSerializer, """{}""")
    }

    @Test
    fun encodingWritesTheTypeBack() {
        val data = Json.decodeFromString(BrowserPostMessageDataSerializer, """{"type":"login_popup"}""")

        assertEquals("""{"type":"login_popup"}""", Json.encodeToString(BrowserPostMessageDataSerializer, data))
    }
}
