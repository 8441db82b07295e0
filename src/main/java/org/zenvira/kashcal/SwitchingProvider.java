package org.zenvira.kashcal;

import unnamed.DaggerProvider;

/**
 * The singleton component's generated SwitchingProvider: it
 * serves the singleton binding numbered {@code id}. {@link SingletonBindingProvider} holds the switch
 * over those numbers; this hands get() on to it.
 */
final class SwitchingProvider<T> implements DaggerProvider<T> {
  private final SingletonBindingProvider binding;

  SwitchingProvider(DaggerKashCalApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      int id) {
    this.binding = new SingletonBindingProvider(singletonCImpl, id);
  }

  @SuppressWarnings("unchecked")
  @Override
  public T get() {
    return (T) binding.get();
  }
}
