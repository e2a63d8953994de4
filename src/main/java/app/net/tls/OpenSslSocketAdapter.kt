package app.net.tls

import okhttp3.internal.platform.android.AndroidSocketAdapter
import javax.net.ssl.SSLSocket

/** OkHttp's adapter for the OpenSSL socket class [socketClass] (the class named OpenSSLSocketImpl or one of its subclasses). */
@Suppress("UNCHECKED_CAST")
class OpenSslSocketAdapter(socketClass: Class<*>) : AndroidSocketAdapter(socketClass as Class<in SSLSocket>)
