/*
 * Callbacks that show or clear email and password input errors.
 */
package co.meltato.feature.authentication;

public interface AuthInputErrorHandler {

  void onEmailError();

  void onPasswordError();

  void onClearErrors();

}
