package app.net.tls

/** OkHttp's deferred TLS socket adapter factory: whether a socket is one it handles, and its adapter. */
typealias SocketAdapterFactory = okhttp3.internal.platform.android.DeferredSocketAdapter.Factory
