/*
 * Supplies CategoryRepository objects. create wraps a CategoryDao provider, and each get() takes a
 * DAO from it and passes it to newInstance, which constructs a new repository each time.
 */
package org.zenvira.kashcal.data.repository;

import org.zenvira.kashcal.data.db.dao.CategoryDao;

import unnamed.Provider;

public final class CategoryRepository_Factory implements Provider<CategoryRepository> {
  private final Provider<CategoryDao> categoryDaoProvider;

  private CategoryRepository_Factory(Provider<CategoryDao> categoryDaoProvider) {
    this.categoryDaoProvider = categoryDaoProvider;
  }

  @Override
  public CategoryRepository get() {
    return newInstance(categoryDaoProvider.get());
  }

  public static CategoryRepository_Factory create(Provider<CategoryDao> categoryDaoProvider) {
    return new CategoryRepository_Factory(categoryDaoProvider);
  }

  /**
   * Can be called directly when a CategoryDao is already at hand, with no provider involved.
   */
  public static CategoryRepository newInstance(CategoryDao categoryDao) {
    return new CategoryRepository(categoryDao);
  }
}
