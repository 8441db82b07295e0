package org.zenvira.kashcal.domain.onboarding

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** J72: onboarding shows only on a fresh install, and the checks stop at the first hit. */
class OnboardingGateTest {
    @Test
    fun showsOnlyWhenNothingIsSetUp() = runBlocking {
        val asked = mutableListOf<String>()
        fun check(name: String, answer: Boolean): suspend () -> Boolean = { asked += name; answer }
        assertEquals(true, shouldShowOnboarding(check("done", false), check("sync", false), check("feeds", false), check("device", false)) { 0 })
        asked.clear()
        assertEquals(false, shouldShowOnboarding(check("done", false), check("sync", true), check("feeds", false), check("device", false)) { error("not asked") })
        assertEquals(listOf("done", "sync"), asked)
        assertEquals(false, shouldShowOnboarding(check("done", false), check("sync", false), check("feeds", false), check("device", false)) { 3 })
    }
}
