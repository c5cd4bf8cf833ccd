/*
 * Decrypts Base64 text with an AES-GCM key held in the Android keystore under a given alias, which
 * is the reverse of EnCryptor.encryptText. The keystore is opened once in the constructor and
 * reused by every decryptData call. Each call needs the ciphertext together with the Base64 IV
 * that the encryption step produced.
 */
package co.meltato.storage.keystore;

import android.util.Base64;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.inject.Inject;

public class DeCryptor extends BaseCryptor {

  private KeyStore keyStore;

  @Inject
  public DeCryptor() {
    try {
      // Loading with a null parameter opens the Android keystore without a password; if any step
      // fails, the exception is only printed.
      keyStore = KeyStore.getInstance(ANDROID_KEY_STORE);
      keyStore.load(null);
    } catch (KeyStoreException | CertificateException | NoSuchAlgorithmException | IOException e) {
      e.printStackTrace();
    }
  }

  public String decryptData(String type, String encryptedData, String iV)
      throws UnrecoverableEntryException, NoSuchAlgorithmException, KeyStoreException,
      NoSuchPaddingException, InvalidKeyException, IOException, BadPaddingException,
      IllegalBlockSizeException, InvalidAlgorithmParameterException {
    Cipher cipher = Cipher.getInstance(TRANSFORMATION);
    // 128 is the GCM authentication tag length in bits. The IV must be the one returned by
    // EnCryptor.getIv for this ciphertext, or doFinal fails the tag check.
    GCMParameterSpec spec = new GCMParameterSpec(128, Base64.decode(iV, Base64.DEFAULT));
    cipher.init(Cipher.DECRYPT_MODE, getSecretKey(type), spec);
    return new String(cipher.doFinal(Base64.decode(encryptedData, Base64.DEFAULT)), CHARSET_NAME);
  }

  private SecretKey getSecretKey(String type)
      throws NoSuchAlgorithmException, UnrecoverableEntryException, KeyStoreException {
    // Reads the secret key stored under the alias, so the alias must already hold a key created by
    // EnCryptor.
    return ((KeyStore.SecretKeyEntry) keyStore.getEntry(type, null)).getSecretKey();
  }


}
