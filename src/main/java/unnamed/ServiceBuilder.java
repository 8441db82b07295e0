/*
 * Adds nothing to Hilt's ServiceComponentBuilder and only gives that builder type a name in this
 * package.
 */
package unnamed;

import dagger.hilt.android.internal.builders.ServiceComponentBuilder;

public interface ServiceBuilder extends ServiceComponentBuilder {
}
