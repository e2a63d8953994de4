/*
 * Wraps the platform's default X509 trust manager and adds public-key pinning to server checks.
 * Client checks and accepted issuers go straight to the platform manager. Server checks run the
 * platform's validation first, so a chain that fails it never reaches the pin comparison.
 */
package trust;

import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Set;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * The push API's pinned trust manager: a server chain must pass the platform's check and, when
 * keys are given, its certificate's public key (hex, upper case) must be one of them.
 */
public final class PinnedTrustManager implements X509TrustManager {
    public final Set<String> keys;
    private final X509TrustManager platform;

    public PinnedTrustManager(Set<String> keys) throws Exception {
        this.keys = keys;
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // A null key store makes the factory use the platform's default trust anchors.
        factory.init((KeyStore) null);
        X509TrustManager found = null;
        for (TrustManager manager : factory.getTrustManagers()) {
            if (manager instanceof X509TrustManager) {
                // There is no break, so the last X509TrustManager in the array is the one kept.
                found = (X509TrustManager) manager;
            }
        }
        this.platform = found;
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        platform.checkClientTrusted(chain, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        platform.checkServerTrusted(chain, authType);
        if (keys == null || keys.isEmpty()) {
            return;
        }
        StringBuilder hex = new StringBuilder();
        // Hex-encodes the leaf certificate's encoded public key, two upper-case digits per byte;
        // for example, bytes 0x30 0x0A give "300A". Only chain[0] is compared, never the
        // intermediates.
        for (byte b : chain[0].getPublicKey().getEncoded()) {
            hex.append(String.format("%02X", b));
        }
        // The match is an exact string comparison, so each pin must be the upper-case hex of the
        // whole encoded key.
        if (!keys.contains(hex.toString())) {
            throw new CertificateException("Server key is not pinned");
        }
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return platform.getAcceptedIssuers();
    }
}
