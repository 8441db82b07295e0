/*
 * Creates OkHttpCalDavClient objects wired with CalDavQuirks. create stores the quirks provider,
 * and each get asks that provider for quirks again and hands them to newInstance, which builds a
 * new client on every call.
 */
package org.zenvira.kashcal.sync.client;

import org.zenvira.kashcal.sync.quirks.CalDavQuirks;

import unnamed.InjectProvider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OkHttpCalDavClient_Factory implements InjectProvider {
  private final InjectProvider quirksProvider;

  private OkHttpCalDavClient_Factory(InjectProvider quirksProvider) {
    this.quirksProvider = quirksProvider;
  }

  @Override
  public OkHttpCalDavClient get() {
    // A provider that yields something other than CalDavQuirks fails at this cast with
    // ClassCastException.
    return newInstance((CalDavQuirks) quirksProvider.get());
  }

  public static OkHttpCalDavClient_Factory create(InjectProvider quirksProvider) {
    return new OkHttpCalDavClient_Factory(quirksProvider);
  }

  public static OkHttpCalDavClient newInstance(CalDavQuirks quirks) {
    return new OkHttpCalDavClient(quirks);
  }
}
