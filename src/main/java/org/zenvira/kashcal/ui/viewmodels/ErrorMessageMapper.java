/*
 * Captures an email, a secret and a remember-me flag. When invoked with a coroutine scope, it
 * returns AccountSettingsViewModel$onSignIn$1.createSignInState called with those three values and
 * the scope.
 */
package org.zenvira.kashcal.ui.viewmodels;

import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function1;

public final class ErrorMessageMapper implements Function1 {
  public final String $email;

  public final String $secret;

  public final boolean $rememberMe;

  public ErrorMessageMapper(String email, String secret, boolean rememberMe) {
    this.$email = email;
    this.$secret = secret;
    this.$rememberMe = rememberMe;
  }

  @Override
  public final java.lang.Object invoke(java.lang.Object scope) {
    return AccountSettingsViewModel$onSignIn$1.createSignInState($email, $secret, $rememberMe, (CoroutineScope) scope);
  }
}
