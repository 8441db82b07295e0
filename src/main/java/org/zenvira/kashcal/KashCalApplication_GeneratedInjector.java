/*
 * Declares the member-injection method for KashCalApplication, which the singleton component
 * implements.
 */
package org.zenvira.kashcal;

public interface KashCalApplication_GeneratedInjector {
  void injectKashCalApplication(KashCalApplication kashCalApplication);
}
