/*
 * Declares the view component type, which extends ViewComponent and adds no entry points.
 */
package org.zenvira.kashcal;

import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.internal.GeneratedComponent;

public abstract class KashCalApplication_HiltComponents$ViewC implements ViewComponent, GeneratedComponent {
}
