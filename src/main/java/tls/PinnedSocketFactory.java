/*
 * Each cipher-suite and socket call asks the current sslContext for its socket factory and passes
 * the call straight on, so this class holds no sockets or settings of its own. sslContext is a
 * public mutable field that must be set before the first call, since factory() reads it on every
 * call. Assigning a different context later sends each following call to that context.
 */
package tls;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

/**
 * The push API's TLS socket factory: hands out the sockets of the SSL context it is given (set
 * before that context's init, as PushApi does).
 */
public final class PinnedSocketFactory extends SSLSocketFactory {
    public final int kind;
    public SSLContext sslContext;

    public PinnedSocketFactory(int kind) {
        this.kind = kind;
    }

    /**
     * The factory is looked up anew on each call rather than cached, so it always comes from
     * whatever context sslContext holds at that moment.
     */
    private SSLSocketFactory factory() {
        return sslContext.getSocketFactory();
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return factory().getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return factory().getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        return factory().createSocket(socket, host, port, autoClose);
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        return factory().createSocket(host, port);
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        return factory().createSocket(host, port, localHost, localPort);
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return factory().createSocket(host, port);
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return factory().createSocket(address, port, localAddress, localPort);
    }
}
