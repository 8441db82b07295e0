/*
 * Hilt module in the singleton component that builds one KashCalDataStore from the application
 * context, so every injection shares the same settings store instance.
 */
package org.zenvira.kashcal.data.preferences

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/** Provides the app's settings store. */
@Module
@InstallIn(SingletonComponent::class)
object PreferencesModule {

    @Provides
    @Singleton
    fun provideKashCalDataStore(@ApplicationContext context: Context): KashCalDataStore =
        KashCalDataStore(context)
}
