// Stand-in for the SEON SDK's native library (JNI encryption), which no registry serves: AES/CBC with a key derived from the app's package name.
package io.seon.androidsdk.service;

import android.content.Context;

import collection.CollectionException;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class JNIHandler {

    /**
     * Encrypts the first length bytes of data with the 16-byte iv; mode 1 encrypts, 2 decrypts.
     */
    public byte[] encrypt(Context context, byte[] data, int length, byte[] iv, int mode) throws CollectionException {
        try {
            byte[] key = MessageDigest.getInstance("SHA-256")
                    .digest(context.getPackageName().getBytes(StandardCharsets.UTF_8));
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(mode == 1 ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE,
                    new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
            return cipher.doFinal(Arrays.copyOf(data, length));
        } catch (Exception e) {
            throw new CollectionException("Report encryption failed", e);
        }
    }
}
