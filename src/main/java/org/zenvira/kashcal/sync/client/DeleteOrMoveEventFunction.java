/*
 * Handles two CalDAV client requests in one class and picks between them by variant at invoke
 * time, passing both the captured boundValue and the call's string argument.
 */
package org.zenvira.kashcal.sync.client;

import kotlin.jvm.functions.Function1;

/**
 * Shared lambda for the delete (variant 0) and move (any other variant) event requests.
 */
public final class DeleteOrMoveEventFunction implements Function1 {
  public final byte variant;
  public final String boundValue;

  public DeleteOrMoveEventFunction(String boundValue, byte variant) {
    this.variant = variant;
    this.boundValue = boundValue;
  }

  @Override
  public final Object invoke(Object argument) {
    byte variant = this.variant;
    String boundValue = this.boundValue;
    // A non-String argument throws ClassCastException here, before either branch runs.
    String value = (String) argument;
    switch (variant) {
      case 0:
        // Both branches take boundValue first and the invoke argument second.
        return OkHttpCalDavClient$deleteEvent$2.invokeLambda(boundValue, value);
      default:
        return OkHttpCalDavClient$moveEvent$2.invokeLambda(boundValue, value);
    }
  }
}
