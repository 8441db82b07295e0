/*
 * Assembles AndroidContactsProviderRepository objects from two injected providers, one for a
 * ContentResolver and one for a ContactPhotoTranscoder. create captures both providers, and get
 * pulls one value from each, resolver first, then passes them to newInstance, which calls the
 * repository constructor directly.
 */
package org.zenvira.kashcal.sync.contacts;

import android.content.ContentResolver;

import unnamed.InjectProvider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AndroidContactsProviderRepository_Factory implements InjectProvider {
  private final InjectProvider contentResolverProvider;

  private final InjectProvider photoTranscoderProvider;

  private AndroidContactsProviderRepository_Factory(
      InjectProvider contentResolverProvider,
      InjectProvider photoTranscoderProvider) {
    this.contentResolverProvider = contentResolverProvider;
    this.photoTranscoderProvider = photoTranscoderProvider;
  }

  @Override
  public AndroidContactsProviderRepository get() {
    // Both provider results are cast without a check, so a value of the wrong type fails at this
    // call with ClassCastException.
    return newInstance((ContentResolver) contentResolverProvider.get(),
        (ContactPhotoTranscoder) photoTranscoderProvider.get());
  }

  public static AndroidContactsProviderRepository_Factory create(
      InjectProvider contentResolverProvider,
      InjectProvider photoTranscoderProvider) {
    return new AndroidContactsProviderRepository_Factory(contentResolverProvider, photoTranscoderProvider);
  }

  // Can be called without providers, to build a repository by hand from a given resolver and
  // transcoder.
  public static AndroidContactsProviderRepository newInstance(ContentResolver contentResolver,
      ContactPhotoTranscoder photoTranscoder) {
    return new AndroidContactsProviderRepository(contentResolver, photoTranscoder);
  }
}
