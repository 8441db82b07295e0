/*
 * Holds five account values captured at construction. When invoked with a coroutine scope and a
 * continuation, it passes those values and both arguments to
 * AccountSettingsViewModel$onCalDavDiscover$1.createFieldErrors and returns that call's result
 * unchanged.
 */
package org.zenvira.kashcal.ui.viewmodels;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;

// Discover DAV account
public final class CalDavDiscoverAction implements Function2 {
  public final String $serverUrl;

  public final String $username;

  public final String $password;

  public final String $principal;

  public final boolean $ignoreCertErrors;

  public CalDavDiscoverAction(String serverUrl, String username, String password, String principal, boolean ignoreCertErrors) {
    this.$serverUrl = serverUrl;
    this.$username = username;
    this.$password = password;
    this.$principal = principal;
    this.$ignoreCertErrors = ignoreCertErrors;
  }

  @Override
  public final java.lang.Object invoke(java.lang.Object scope, java.lang.Object continuation) {
    // Both arguments are cast before the call, so anything other than a CoroutineScope and a
    // Continuation throws ClassCastException.
    return AccountSettingsViewModel$onCalDavDiscover$1.createFieldErrors($serverUrl, $username, $password, $principal, $ignoreCertErrors, (CoroutineScope) scope, (Continuation) continuation);
  }
}
