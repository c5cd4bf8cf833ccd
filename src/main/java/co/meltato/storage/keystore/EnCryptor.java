/*
 * Encrypts text with AES-GCM under a keystore key alias and returns Base64 ciphertext, while
 * keeping the Base64 IV of the last call in a field. Callers must read getIv right after
 * encryptText and store it with the ciphertext. The next call overwrites the field, and DeCryptor
 * needs both values.
 */
package co.meltato.storage.keystore;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.inject.Inject;

public class EnCryptor extends BaseCryptor {
  /**
   * Base64 IV from the most recent encryptText call; null until the first call.
   */
  private String iv;

  @Inject
  public EnCryptor() {
  }

  public String encryptText(String type, String text)
      throws NoSuchAlgorithmException, NoSuchProviderException, NoSuchPaddingException,
      InvalidKeyException, IOException, InvalidAlgorithmParameterException, BadPaddingException,
      IllegalBlockSizeException {
    Cipher cipher = Cipher.getInstance(TRANSFORMATION);
    // No IV is passed, so the cipher picks a fresh one during init, and it is read back on the
    // next line.
    cipher.init(Cipher.ENCRYPT_MODE, getSecretKey(type));
    iv = Base64.encodeToString(cipher.getIV(), Base64.DEFAULT);
    byte[] bytes = cipher.doFinal(text.getBytes(CHARSET_NAME));
    return Base64.encodeToString(bytes, Base64.DEFAULT);
  }

  private SecretKey getSecretKey(String type)
      throws NoSuchAlgorithmException, NoSuchProviderException, InvalidAlgorithmParameterException {
    // Creates a new AES key in the Android keystore on every call. The key is bound to the alias
    // and limited to GCM with no padding, which matches TRANSFORMATION.
    KeyGenerator keyGenerator =
        KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEY_STORE);
    KeyGenParameterSpec keySpec =
        new KeyGenParameterSpec.Builder(type, KeyProperties.PURPOSE_ENCRYPT
            | KeyProperties.PURPOSE_DECRYPT).setBlockModes(KeyProperties.BLOCK_MODE_GCM)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            .build();
    keyGenerator.init(keySpec);
    return keyGenerator.generateKey();
  }

  public String getIv() {
    return iv;
  }
}
