/*
 * Handles two CalDAV client requests in one class and picks between them by variant. Unlike the
 * delete/move function, it captures no value and forwards only the call's argument.
 */
package org.zenvira.kashcal.sync.client;

import kotlin.jvm.functions.Function1;

/**
 * Shared lambda for the fetch-etag (variant 0) and fetch-event (any other variant) requests.
 */
public final class FetchEtagOrEventFunction implements Function1 {
  public final byte variant;

  public FetchEtagOrEventFunction(byte variant) {
    this.variant = variant;
  }

  @Override
  public final Object invoke(Object argument) {
    byte variant = this.variant;
    // A non-String argument throws ClassCastException here.
    String value = (String) argument;
    switch (variant) {
      case 0:
        return OkHttpCalDavClient$fetchEtag$2.invokeLambda(value);
      default:
        return OkHttpCalDavClient$fetchEvent$2.invokeLambda(value);
    }
  }
}
