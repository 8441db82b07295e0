// The code's names for Hilt (dagger.hilt.android, androidx.hilt.work, androidx.lifecycle.ViewModel
// as Hilt binds it), each joined to the real type. Java implements them, so they are interfaces that extend
// the real ones, or thin classes.
package unnamed

import androidx.hilt.work.WorkerAssistedFactory as HiltWorkerAssistedFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.work.ListenableWorker
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.components.ViewComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder

/** ActivityComponentBuilder. */
interface ActivityBuilder : ActivityComponentBuilder

/**
 * ActivityRetainedComponentBuilder. The builder of this kind also builds service
 * components (it implements [ServiceBuilder] too), under the name below.
 */
interface ActivityRetainedBuilder : ActivityRetainedComponentBuilder {
    fun buildServiceComponent(): ServiceComponent
}

/**
 * ActivityRetainedComponent as the builder that also serves services builds it: one component type that
 * both builder interfaces' build() accept.
 */
interface ActivityRetainedComponent : dagger.hilt.android.components.ActivityRetainedComponent, ServiceComponent

/**
 * FragmentComponent as the builder that also serves views builds it: one component type that both
 * builder interfaces' build() accept.
 */
interface FragmentComponent : dagger.hilt.android.components.FragmentComponent, ViewComponent

/**
 * FragmentComponentBuilder. The builder of this kind also builds view components (it
 * implements [EventsViewComponentBuilder] too), under the name below.
 */
interface FragmentBuilder : FragmentComponentBuilder {
    fun buildViewComponent(): ViewComponent
}

/** ViewWithFragmentComponentBuilder. */
interface ViewWithFragmentBuilder : ViewWithFragmentComponentBuilder

/** Alias of [ViewWithFragmentBuilder]. */
interface HiltViewWithFragmentComponentBuilder : ViewWithFragmentBuilder

/** ViewModelComponentBuilder. */
interface ViewModelBuilder : ViewModelComponentBuilder

/** SavedStateHandle, as the view-model factories name the handle Hilt gives a view model. */
open class tg4(@JvmField val handle: SavedStateHandle)

/**
 * Alias of [tg4]: made at the boundary where Hilt hands a SavedStateHandle to the view-model component
 * builder, and handed on to the view model as it is.
 */
class StateHandle(handle: SavedStateHandle) : tg4(handle)

/** androidx.lifecycle.ViewModel, the type Hilt binds each view model into its map as. */
abstract class qw5 : ViewModel()

/** Alias of [qw5]. */
abstract class ViewModelBase : qw5()

/** androidx.hilt.work.WorkerAssistedFactory. */
interface WorkerAssistedFactory<T : ListenableWorker> : HiltWorkerAssistedFactory<T>

/** Alias of [WorkerAssistedFactory]: the factory of one of the app's workers. */
interface AssistedWorkerFactory : WorkerAssistedFactory<WorkerDelegate>

/** Alias of [WorkerAssistedFactory] (a worker module's binding type). */
interface WorkerBinding : AssistedWorkerFactory
