// Names of other parts that the DI part's files need (for the lead to fold in at merge).
package unnamed

/** kotlinx.coroutines.delay, as the start-up's delayed date-icon refresh names it on [ArrangementSpecs]. */
suspend fun ArrangementSpecs.delay(timeMillis: Long) = kotlinx.coroutines.delay(timeMillis)
