/*
 * Shared constants for the keystore encrypt and decrypt classes: the keystore provider name, the
 * text charset, the AES-GCM cipher transformation and the key aliases.
 */
package co.meltato.storage.keystore;

public class BaseCryptor {

  // Keystore properties
  static final String ANDROID_KEY_STORE = "AndroidKeyStore";
  static final String CHARSET_NAME = "UTF-8";
  static final String TRANSFORMATION = "AES/GCM/NoPadding";

  // Key Aliases
  public static final String ALIAS_EMAIL = "email";
  public static final String ALIAS_PASSWORD = "password";
}
