package crypto;

import java.security.GeneralSecurityException;
import java.security.Provider;

/** Makes one kind of crypto engine (Cipher, KeyFactory, ...) for a transformation; a null provider means the default lookup. */
public interface EngineFactory {
    Object getInstance(String transformation, Provider provider) throws GeneralSecurityException;
}
