package app.net.tls

/** OkHttp's adapter that configures a platform TLS socket (ALPN, SNI, trust manager). */
typealias TlsSocketAdapter = okhttp3.internal.platform.android.SocketAdapter
