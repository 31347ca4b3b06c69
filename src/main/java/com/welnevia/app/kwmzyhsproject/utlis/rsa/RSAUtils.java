package com.welnevia.app.kwmzyhsproject.utlis.rsa;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.security.KeyFactory;
import java.security.interfaces.RSAPrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA decryption of the server's order with the app's private key.
 */
public class RSAUtils {

    /**
     * Decrypts data with a PKCS#8 private key given in Base64. Data longer than one key block is
     * decrypted block by block.
     */
    public static byte[] decryptByPrivateKey2(byte[] data, String key) throws Exception {
        PKCS8EncodedKeySpec spec = new PKCS8EncodedKeySpec(Base64.decode(key, Base64.DEFAULT));
        RSAPrivateKey privateKey = (RSAPrivateKey) KeyFactory.getInstance("RSA").generatePrivate(spec);
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, privateKey);
        // Each ciphertext block is as long as the modulus, e.g. 128 bytes for a 1024-bit key. data
        // must be a whole number of blocks, or the last doFinal fails.
        int block = privateKey.getModulus().bitLength() / 8;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < data.length; i += block) {
            // doFinal resets the cipher, so the same one decrypts the next block; padding is taken
            // off each block.
            out.write(cipher.doFinal(data, i, Math.min(block, data.length - i)));
        }
        return out.toByteArray();
    }
}
