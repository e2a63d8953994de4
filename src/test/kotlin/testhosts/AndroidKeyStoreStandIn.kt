/*
 * Registers a JCA provider named "AndroidKeyStore" that keeps AES keys in memory, so code that
 * asks for that keystore and key generator works under Robolectric. The provider maps the keystore
 * and AES key-generator names to its two nested classes, which the security framework creates by
 * class name. The generator records the alias from the KeyGenParameterSpec it is initialised with.
 * Each key it then generates is put in a single companion map, and the keystore reads, lists and
 * deletes entries in that same map. So keys persist for the life of the JVM, across keystore
 * instances and across tests, and install must run before the first lookup.
 */
package testhosts

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

/**
 * The device's "AndroidKeyStore" for tests (Robolectric has none): AES keys generated for a
 * KeyGenParameterSpec alias are kept in memory, so EncryptedSharedPreferences can create its master key.
 */
class AndroidKeyStoreStandIn : Provider("AndroidKeyStore", "1.0", "in-memory Android keystore for tests") {
    init {
        // The values are class names, so both nested classes must stay public with no-argument
        // constructors for the framework to create them.
        put("KeyStore.AndroidKeyStore", Store::class.java.name)
        put("KeyGenerator.AES", AesGenerator::class.java.name)
    }

    class Store : KeyStoreSpi() {
        /**
         * The password is ignored, and an unknown alias gives null, as a missing entry does.
         */
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        /**
         * No creation time is stored, so an existing entry reports the current time.
         */
        override fun engineGetCreationDate(alias: String): Date? = if (keys.containsKey(alias)) Date() else null
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
            keys[alias] = key
        }
        /**
         * Only key objects are stored; encoded key bytes and certificates are refused.
         */
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) =
            throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) {
            keys.remove(alias)
        }
        /**
         * The keys are copied to a list, so the enumeration is not affected by keys added or
         * removed while it is read.
         */
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys.toList())
        override fun engineContainsAlias(alias: String) = keys.containsKey(alias)
        override fun engineSize() = keys.size
        override fun engineIsKeyEntry(alias: String) = keys.containsKey(alias)
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        /**
         * Storing and loading do nothing, because the entries live only in the companion map.
         */
        override fun engineStore(stream: OutputStream?, password: CharArray?) {}
        override fun engineLoad(stream: InputStream?, password: CharArray?) {}
    }

    class AesGenerator : KeyGeneratorSpi() {
        private var alias: String? = null
        private var random = SecureRandom()

        /**
         * Only the random source is kept; no alias is set by this path.
         */
        override fun engineInit(random: SecureRandom) {
            this.random = random
        }
        override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) {
            // Any other parameter type fails this cast with ClassCastException. The random source
            // given here is not used.
            alias = (params as KeyGenParameterSpec).keystoreAlias
        }
        /**
         * The key size is ignored; every generated key is 256 bits.
         */
        override fun engineInit(keysize: Int, random: SecureRandom?) {}
        override fun engineGenerateKey(): SecretKey {
            // 32 random bytes make a 256-bit AES key.
            val key = SecretKeySpec(ByteArray(32).also { random.nextBytes(it) }, "AES")
            // A key generated without an alias is returned but not stored in the keystore.
            alias?.let { keys[it] = key }
            return key
        }
    }

    companion object {
        /**
         * This map is shared by every keystore and generator instance, so a key made in one test
         * can still be read in the next.
         */
        private val keys = ConcurrentHashMap<String, Key>()

        /** Registers the keystore once per JVM. */
        fun install() {
            // The name check keeps repeated calls from adding a second provider.
            if (Security.getProvider("AndroidKeyStore") == null) Security.addProvider(AndroidKeyStoreStandIn())
        }
    }
}
