/*
 * Forwards a single string argument to the deleteByHrefs lambda body. A non-String argument fails
 * at the cast with ClassCastException.
 */
package org.zenvira.kashcal.sync.contacts;

import kotlin.jvm.functions.Function1;

/**
 * Lambda used by the delete-by-hrefs request.
 */
public final class DeleteByHrefsFunction implements Function1 {
   @Override
   public final Object invoke(Object argument) {
      return AndroidContactsProviderRepository$deleteByHrefs$2.invokeLambda((String) argument);
   }
}
