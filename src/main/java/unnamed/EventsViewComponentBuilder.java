package unnamed;

import dagger.hilt.android.internal.builders.ViewComponentBuilder;

// Hilt view component builder interface
public interface EventsViewComponentBuilder extends ViewComponentBuilder {
}
