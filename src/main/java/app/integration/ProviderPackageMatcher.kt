/*
 * Implements several unrelated callback interfaces with one class, each reading providerPackage in
 * its own way. For TLS it is a socket class package prefix, for inbox messages a message id, for
 * the user API a licence argument, for emoji a sequence to exclude, and for feature flags a
 * jurisdiction licence to compare. mode only selects the default package in the one-argument
 * constructor and is passed through in construct.
 */
package app.integration

import android.content.Context
import android.text.TextUtils
import app.emoji.EmojiMatchCallback
import app.emoji.EmojiMetadata
import app.flags.FeatureFlagsState
import app.net.tls.OpenSslSocketAdapter
import app.net.tls.SocketAdapterFactory
import app.net.tls.TlsSocketAdapter
import app.attribution.ExtremePushManager
import app.push.ConnectionManager
import common.result.BingoProvider
import app.callbacks.ValueConsumer
import app.rx.ValueMapper
import app.rx.ValuePredicate
import app.user.api.UserApi
import com.google.gson.internal.ObjectConstructor
import ie.imobile.extremepush.api.model.InboxMessageListItem
import javax.net.ssl.SSLSocket

class ProviderPackageMatcher : ValueConsumer, EmojiMatchCallback, ObjectConstructor<Any>, SocketAdapterFactory,
    ValueMapper, ValuePredicate {

    val mode: Int
    var providerPackage: String?

    constructor(providerPackage: String?, mode: Int) {
        this.mode = mode
        this.providerPackage = providerPackage
    }

    constructor(mode: Int) {
        this.mode = mode
        // Only mode 5 gets a package; every other mode leaves providerPackage null.
        providerPackage = when (mode) {
            5 -> "com.google.android.gms.org.conscrypt"
            else -> null
        }
    }

    override fun matchesSocket(sslSocket: SSLSocket): Boolean {
        val socketPackageName = sslSocket.javaClass.name
        // The trailing dot means only classes inside the package match, e.g.
        // "com.google.android.gms.org.conscrypt.OpenSSLSocketImpl" matches in mode 5, while a
        // package that merely shares the prefix does not; a null package yields the prefix
        // "null.".
        return socketPackageName.startsWith("$providerPackage.")
    }

    override fun accept(o: Any) {
        @Suppress("UNCHECKED_CAST")
        val messages = (o as BingoProvider<*>).getOrNull() as List<InboxMessageListItem>? ?: return
        // Only the first message whose id equals providerPackage is reported, and nothing is sent
        // when ExtremePushManager has no instance.
        messages.firstOrNull { it.message.id == providerPackage }?.let { item ->
            ExtremePushManager.instance?.let { manager: ExtremePushManager ->
                val message = item.message
                ConnectionManager.getInstance().sendActionHit(
                    manager.contextRef.get() as Context,
                    message.id,
                    null,
                    1,
                    0,
                    TextUtils.equals(message.type, "inbox")
                )
            }
        }
    }

    override fun apply(o: Any): Any {
        val api = o as UserApi
        return api.getPlayerLicence(providerPackage)
    }

    override fun handleEmoji(sequence: CharSequence, start: Int, end: Int, metadata: EmojiMetadata): Boolean {
        // Compares the characters from start up to end; on a match cacheValue keeps its low two
        // bits and gains the 4 bit, e.g. 9 becomes 5.
        if (TextUtils.equals(sequence.subSequence(start, end), providerPackage)) {
            // Marks the matched emoji as excluded and stops processing.
            metadata.cacheValue = (metadata.cacheValue and 3) or 4
            return false
        }
        return true
    }

    override fun create(sslSocket: SSLSocket): TlsSocketAdapter {
        val socketClass: Class<*> = sslSocket.javaClass
        var current: Class<*> = socketClass
        // Climbs the superclass chain to the class simply named OpenSSLSocketImpl; reaching the
        // top without one throws AssertionError.
        while (current.simpleName != "OpenSSLSocketImpl") {
            current = current.superclass
                ?: throw AssertionError("No OpenSSLSocketImpl superclass of socket of type $socketClass")
        }
        return OpenSslSocketAdapter(current)
    }

    override fun getResult(): Any {
        // Returns this same instance as the result.
        return this
    }

    override fun test(o: Any?): Boolean {
        val flags = o as FeatureFlagsState
        if (flags.useSetLocaleApi) {
            val otherValue = flags.jurisdictionLicense
            // True only when the set-locale flag is on and a known jurisdiction licence differs
            // from providerPackage.
            if (otherValue != null && providerPackage != otherValue) {
                return true
            }
        }
        return false
    }

    override fun construct(): Any {
        // Every mode throws, carrying providerPackage, so construct never returns.
        when (mode) {
            3 -> throw com.google.gson.g_2(providerPackage, 14)
            else -> throw com.google.gson.g_2(providerPackage, 14)
        }
    }
}
