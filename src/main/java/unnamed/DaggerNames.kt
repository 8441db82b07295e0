// The code's names for Dagger 2 (dagger.internal, dagger.Lazy, javax.inject.Provider), each joined
// to the real type. The Java callers implement, construct and call them, so they are interfaces that
// extend the real ones or thin classes whose members hand on to the real Dagger member.
package unnamed

import dagger.internal.DaggerCollections
import dagger.internal.DoubleCheck
import dagger.internal.InstanceFactory
import dagger.internal.SingleCheck

/** dagger.internal.Provider: what the component's provider fields hold and SwitchingProviders are. */
interface BindingFactory<T> : dagger.internal.Provider<T>

/** Alias of [BindingFactory] (the component's provider fields). */
interface DaggerProvider<T> : BindingFactory<T>

/** dagger.internal.Provider, as the generated factories name their dependencies. */
interface Provider<T> : dagger.internal.Provider<T>

/** dagger.internal.Factory: what the generated `*_Factory` classes implement. */
interface t44<T> : dagger.internal.Factory<T>, Provider<T>

/** Alias of [t44]. */
interface InjectProvider<T> : t44<T>

/** Alias of [t44]. */
interface DependencyProvider<T> : t44<T>

/** dagger.Lazy. */
interface LazyProvider<T> : dagger.Lazy<T>

/** Alias of [LazyProvider] (the generated factories' name for `Lazy<EventCoordinator>`). */
interface EventCoordinator<T> : LazyProvider<T>

/** dagger.MembersInjector. */
interface MembersInjector<T> : dagger.MembersInjector<T>

/** DoubleCheck.lazy(provider): a provider made lazy, its value made once. */
open class ProviderAdapter<T : Any>(provider: javax.inject.Provider<T>) : EventCoordinator<T> {
    private val lazy: dagger.Lazy<T> = DoubleCheck.lazy<javax.inject.Provider<T>, T>(provider)
    override fun get(): T = lazy.get()
}

/** Alias of [ProviderAdapter]. */
class ProvidedEventCoordinator<T : Any>(provider: javax.inject.Provider<T>) : ProviderAdapter<T>(provider)

/** InstanceFactory.create(instance): a provider of one given instance. */
open class InstanceProvider<T : Any>(instance: T) : InjectProvider<T>, DependencyProvider<T>, LazyProvider<T> {
    private val factory: dagger.internal.Factory<T> = InstanceFactory.create(instance)
    override fun get(): T = factory.get()
}

/** Alias of [InstanceProvider]. */
class DelegateProvider<T : Any>(instance: T) : InstanceProvider<T>(instance)

/** A DoubleCheck or SingleCheck seen under the component's provider name. */
private class CheckedProvider<T>(private val checked: dagger.internal.Provider<T>) : DaggerProvider<T>, LazyProvider<T> {
    override fun get(): T = checked.get()
}

/** DoubleCheck.provider: scoped (one instance) provider. */
object ProviderHelper {
    @JvmStatic
    fun <T : Any> provider(delegate: DaggerProvider<T>): DaggerProvider<T> = CheckedProvider(DoubleCheck.provider<T>(delegate as dagger.internal.Provider<T>))
}

/** SingleCheck.provider: the provider of an assisted factory. */
object AssistedProviderHelper {
    @JvmStatic
    fun <T : Any> provider(delegate: DaggerProvider<T>): DaggerProvider<T> = CheckedProvider(SingleCheck.provider<T>(delegate as dagger.internal.Provider<T>))
}

/** dagger.internal.MapBuilder: the map of a multibinding, presized as Dagger presizes it. */
class MapBuilder<K : Any, V : Any>(size: Int) {
    @JvmField
    val map: MutableMap<K, V> = DaggerCollections.newLinkedHashMapWithExpectedSize<K, V>(size)

    fun put(key: K, value: V): MapBuilder<K, V> {
        map[key] = value
        return this
    }
}
