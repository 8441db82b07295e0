/*
 * Supplies ContactPhotoTranscoder objects, which take no dependencies. create always returns one
 * shared provider, and each get constructs a new transcoder.
 */
package org.zenvira.kashcal.sync.contacts;

import unnamed.InjectProvider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContactPhotoTranscoder_Factory implements InjectProvider {
  @Override
  public ContactPhotoTranscoder get() {
    return newInstance();
  }

  public static ContactPhotoTranscoder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ContactPhotoTranscoder newInstance() {
    return new ContactPhotoTranscoder();
  }

  // The holder class defers creating INSTANCE until create first reads it.
  public static final class InstanceHolder {
    static final ContactPhotoTranscoder_Factory INSTANCE = new ContactPhotoTranscoder_Factory();

    private InstanceHolder() {}
  }
}
