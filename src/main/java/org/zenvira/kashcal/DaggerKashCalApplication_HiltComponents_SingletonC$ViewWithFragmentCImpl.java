/*
 * A view-in-fragment component with no state: its constructor receives the singleton, retained,
 * activity and fragment components and the View, stores none of them, and the class adds no
 * members.
 */
package org.zenvira.kashcal;

import android.view.View;

/**
 * Hilt's generated view-with-fragment component; no view
 * of the app is injected.
 */
final class DaggerKashCalApplication_HiltComponents_SingletonC$ViewWithFragmentCImpl extends KashCalApplication_HiltComponents$ViewWithFragmentC {
  DaggerKashCalApplication_HiltComponents_SingletonC$ViewWithFragmentCImpl(
      DaggerKashCalApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      DaggerKashCalApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl,
      DaggerKashCalApplication_HiltComponents_SingletonC$ActivityCImpl activityCImpl,
      DaggerKashCalApplication_HiltComponents_SingletonC$FragmentCImpl fragmentCImpl, View viewParam) {
  }
}
