/*
 * Builds TagsViewModel objects from two providers. get takes a CategoryRepository and an
 * EventCoordinator from them, casts them, and passes them to newInstance, which calls the
 * constructor.
 */
package org.zenvira.kashcal.ui.viewmodels;

import org.zenvira.kashcal.data.repository.CategoryRepository;
import org.zenvira.kashcal.domain.coordinator.EventCoordinator;

import unnamed.Provider;

public final class TagsViewModel_Factory implements Provider {
  private final Provider categoryRepositoryProvider;

  private final Provider eventCoordinatorProvider;

  /**
   * Private, so a factory is obtained only through create, which returns a new one on each call.
   */
  private TagsViewModel_Factory(Provider categoryRepositoryProvider,
      Provider eventCoordinatorProvider) {
    this.categoryRepositoryProvider = categoryRepositoryProvider;
    this.eventCoordinatorProvider = eventCoordinatorProvider;
  }

  @Override
  public TagsViewModel get() {
    // Both providers are asked again on every get, repository first, and a value of the wrong type
    // throws ClassCastException.
    return newInstance((CategoryRepository) categoryRepositoryProvider.get(),
        (EventCoordinator) eventCoordinatorProvider.get());
  }

  public static TagsViewModel_Factory create(
      Provider categoryRepositoryProvider,
      Provider eventCoordinatorProvider) {
    return new TagsViewModel_Factory(categoryRepositoryProvider, eventCoordinatorProvider);
  }

  public static TagsViewModel newInstance(CategoryRepository categoryRepository,
      EventCoordinator eventCoordinator) {
    return new TagsViewModel(categoryRepository, eventCoordinator);
  }
}
