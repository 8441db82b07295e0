/*
 * Declares the component type for views attached to a fragment, extending
 * ViewWithFragmentComponent.
 */
package org.zenvira.kashcal;

import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.internal.GeneratedComponent;

public abstract class KashCalApplication_HiltComponents$ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
}
