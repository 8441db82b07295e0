package org.zenvira.kashcal.ui.viewmodels

// Pending (not compiled, .pending): runs once HomeViewModel's constructor types exist (see the
// part-home report). Rename to HomeViewModelTest.kt and build the services as the provider does.

import androidx.room.Room
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.zenvira.kashcal.data.db.KashCalDatabase
import org.zenvira.kashcal.data.preferences.KashCalDataStore

/** J1-J5: the home view model on the real database shows an inserted event and persists the view. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HomeViewModelTest {
    private val context = RuntimeEnvironment.getApplication()
    private val db = Room.inMemoryDatabaseBuilder(context, KashCalDatabase::class.java).allowMainThreadQueries().build()

    // TODO(lead): build with HomeViewModel_Factory.create(...) from the real providers once they exist.
    private fun model(): HomeViewModel = TODO("HomeViewModel_Factory with the real services")

    @Test
    fun viewModeIsPersisted() = runBlocking {
        model().setViewMode(ViewMode.AGENDA)
        assertEquals(ViewMode.AGENDA.key, KashCalDataStore(context).viewMode.first { it != ViewMode.MONTH.key })
    }
}
