/*
 * Runs one of two background jobs chosen by kind. Kind 0 measures and lays out a Measurable inside
 * a nested snapshot, within a trace section. Kind 1 rewrites a stored WorkSpec and its tags in a
 * WorkDatabase. Each secondary constructor fixes kind and packs its arguments into the shared
 * untyped fields, and run() casts them back, so what a field holds depends on kind. The primary
 * constructor is private, so outside code can set kind only through these two constructors.
 */
package unnamed

import android.os.Trace
import androidx.work.impl.WorkDatabase
import androidx.work.impl.model.WorkSpec

class BackgroundWork private constructor(
    val kind: Byte,
    val host: Any?,
    val key: Any?,
    val source: Any?,
    val target: Any?,
    val items: List<*>?,
    val extra: Any?,
    val flag: Boolean,
) : Runnable {

    constructor(
        container: TextStyleSpec,
        context: HeaderBuilder,
        config: List<*>?,
        constraints: FilterInput,
        density: Density2,
        forceContentRecomposeAtCount: MeasureCallback,
        applyRemeasureRequest: Boolean,
    ) : this(
        0,
        host = container,
        key = context,
        items = config,
        source = constraints,
        target = density,
        extra = forceContentRecomposeAtCount,
        flag = applyRemeasureRequest,
    )

    constructor(
        workDatabase: WorkDatabase,
        workSpecId: String,
        oldWorkSpec: WorkSpec,
        newWorkSpec: WorkSpec,
        schedulers: List<*>,
        tags: Set<String>,
        resetPeriodProgress: Boolean,
        request: UpdateRequest,
    ) : this(
        1,
        host = workDatabase,
        key = workSpecId,
        source = oldWorkSpec,
        target = newWorkSpec,
        items = schedulers,
        extra = tags,
        flag = resetPeriodProgress,
    )

    override fun run() {
        when (kind) {
            0.toByte() -> {
                val container = host as TextStyleSpec
                val context = key as HeaderBuilder
                val constraints = source as FilterInput
                val density = target as Density2
                val forceContentRecomposeAtCount = extra as MeasureCallback
                val applyRemeasureRequest = flag

                Trace.beginSection("BackgroundTextMeasurement")
                try {
                    // Measurement writes go into a nested snapshot so the parent does not see them
                    // until apply. The snapshot can only be taken from a writable current
                    // snapshot; otherwise this throws IllegalStateException.
                    val snapshot = (Snapshots.current() as? WritableSnapshot)?.takeNestedSnapshot(null, null)
                        ?: throw IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot")
                    try {
                        val previousSnapshot = snapshot.enter()
                        try {
                            val root = ComposeNodeSetter.resolve(container, context)
                            val measurable = Measurable(
                                constraints,
                                density,
                                forceContentRecomposeAtCount,
                                root,
                                items ?: emptyList<Any?>(),
                                applyRemeasureRequest,
                            )
                            measurable.measure()
                            measurable.layout()
                        } finally {
                            // Restoring in finally puts the thread back on its previous snapshot
                            // even when measure or layout throws. This also happens before apply,
                            // so the nested snapshot is no longer entered when it is applied.
                            Snapshot.restore(previousSnapshot)
                        }
                    } catch (e: Throwable) {
                        // On any failure the nested snapshot is disposed without being applied, so
                        // none of its writes reach the parent.
                        snapshot.dispose()
                        throw e
                    }

                    snapshot.apply().check()
                    snapshot.dispose()
                } finally {
                    Trace.endSection()
                }
            }

            else -> {
                val workDatabase = host as WorkDatabase
                val workSpecId = key as String
                val oldWorkSpec = source as WorkSpec
                val newWorkSpec = target as WorkSpec
                val schedulers = items
                val tags = extra as Set<String>
                val resetPeriodProgress = flag

                val workSpecDao = workDatabase.workSpecDao()
                val workTagDao = workDatabase.workTagDao()

                // The new spec's content is kept, but its run state comes from the old spec and
                // its generation goes up by one, e.g. old generation 2 gives 3.
                val updatedWorkSpec = newWorkSpec.copy(
                    state = oldWorkSpec.state,
                    runAttemptCount = oldWorkSpec.runAttemptCount,
                    lastEnqueueTime = oldWorkSpec.lastEnqueueTime,
                    periodCount = oldWorkSpec.periodCount,
                    generation = oldWorkSpec.generation.inc(),
                    nextScheduleTimeOverride = oldWorkSpec.nextScheduleTimeOverride,
                    nextScheduleTimeOverrideGeneration = oldWorkSpec.nextScheduleTimeOverrideGeneration,
                )

                // A new override generation of exactly 1 takes the new schedule override and bumps
                // the copied generation, e.g. 4 becomes 5; any other value keeps the old override
                // and generation.
                if (newWorkSpec.nextScheduleTimeOverrideGeneration == 1) {
                    updatedWorkSpec.nextScheduleTimeOverride = newWorkSpec.nextScheduleTimeOverride
                    updatedWorkSpec.nextScheduleTimeOverrideGeneration = updatedWorkSpec.nextScheduleTimeOverrideGeneration.inc()
                }

                workSpecDao.updateWorkSpec(ModifierMaterializer.replaceSpec(schedulers, updatedWorkSpec))
                // Tags are replaced, not merged: every row for the id is deleted before the new
                // set is inserted, so an empty set leaves no tags.
                workTagDao.deleteByWorkSpecId(workSpecId)
                workTagDao.insertTags(workSpecId, tags)

                if (!resetPeriodProgress) {
                    workSpecDao.markWorkSpecScheduled(workSpecId, -1L)
                    workDatabase.workProgressDao().delete(workSpecId)
                }
            }
        }
    }
}
