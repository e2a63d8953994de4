/*
 * Encrypts a small JSON payload with a fresh RSA key pair using OAEP padding. It checks that e_2.t
 * decrypts the payload with the matching private key. With a different private key, e_2.t must
 * return an empty result and clear ExtremePushManager.sessionStarted.
 */
package com.google.common.reflect

import android.util.Base64
import app.attribution.ExtremePushManager
import java.security.KeyPairGenerator
import javax.crypto.Cipher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PushPayloadDecryptionTest {
    @Test
    fun payloadDecryptsWithTheStoredKeyAndAWrongKeyResetsThePushSession() {
        val keys = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()
        val cipher = Cipher.getInstance("RSA/ECB/OAEPWITHSHA-1ANDMGF1PADDING")
        cipher.init(Cipher.ENCRYPT_MODE, keys.public)
        // The ciphertext and the PKCS#8-encoded private key are both passed as Base64 text.
        val payload = Base64.encodeToString(cipher.doFinal("""{"id":"42"}""".toByteArray()), Base64.DEFAULT)
        val privateKey = Base64.encodeToString(keys.private.encoded, Base64.DEFAULT)

        assertEquals("""{"id":"42"}""", e_2.t(payload, privateKey))

        // Set to true first, so the assertion below shows that the failed decryption reset it.
        ExtremePushManager.sessionStarted = true
        val otherKey = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair().private
        assertEquals("", e_2.t(payload, Base64.encodeToString(otherKey.encoded, Base64.DEFAULT)))
        assertFalse(ExtremePushManager.sessionStarted)
    }
}
