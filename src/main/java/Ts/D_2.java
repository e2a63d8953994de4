package Ts;

import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * OkHttp's client builder under the short name the push API builds its clients with: e sets the
 * TLS socket factory and trust manager, c the connect timeout, a adds an interceptor.
 */
public final class D_2 {
    public final OkHttpClient.Builder builder = new OkHttpClient.Builder();

    public final void e(SSLSocketFactory socketFactory, X509TrustManager trustManager) {
        builder.sslSocketFactory(socketFactory, trustManager);
    }

    public final void c(long timeout, TimeUnit unit) {
        builder.connectTimeout(timeout, unit);
    }

    public final void a(Interceptor interceptor) {
        builder.addInterceptor(interceptor);
    }
}
