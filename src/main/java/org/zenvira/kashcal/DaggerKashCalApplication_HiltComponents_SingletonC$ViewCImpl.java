/*
 * A view-scope component with no state: its constructor receives the parent components and the
 * View and stores none of them.
 */
package org.zenvira.kashcal;

import android.view.View;

/**
 * Hilt's generated view component; no view of the app is
 * injected.
 */
final class DaggerKashCalApplication_HiltComponents_SingletonC$ViewCImpl extends KashCalApplication_HiltComponents$ViewC {
  DaggerKashCalApplication_HiltComponents_SingletonC$ViewCImpl(
      DaggerKashCalApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      DaggerKashCalApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl,
      DaggerKashCalApplication_HiltComponents_SingletonC$ActivityCImpl activityCImpl, View viewParam) {
  }
}
