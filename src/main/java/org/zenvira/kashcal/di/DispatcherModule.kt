// The app's dispatcher module: DispatcherModule_Provide{Io,Default,Main}DispatcherFactory and
// _ProvideApplicationScopeFactory.
package org.zenvira.kashcal.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import unnamed.ApplicationScope
import kotlin.coroutines.CoroutineContext

@Module
@InstallIn(SingletonComponent::class)
object DispatcherModule {

    /**
     * Because it is unqualified, a plain CoroutineDispatcher parameter, as in
     * CalendarBackupModule, receives Dispatchers.IO.
     */
    @Provides
    fun provideIoDispatcher(): CoroutineDispatcher = Dispatchers.IO

    @Provides
    @Named("default")
    fun provideDefaultDispatcher(): CoroutineDispatcher = Dispatchers.Default

    @Provides
    @Named("main")
    fun provideMainDispatcher(): CoroutineDispatcher = Dispatchers.Main

    /**
     * The application-wide scope: it outlives every screen, and one failed child does not cancel the
     * others.
     */
    @Provides
    @Singleton
    fun provideApplicationScope(): CoroutineScope = object : ApplicationScope {
        // Work launched here runs on Dispatchers.Default unless it names another dispatcher.
        // Nothing in this module cancels the job, so launched work can outlive every screen.
        override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Default
    }
}
