/*
 * Applies one provider operation for a single raw contact and turns every outcome into a Result. A
 * null id succeeds without touching the provider, a full apply succeeds, and a short result array
 * or any caught exception becomes a failure carrying a ContactWriteFailure reason. The label only
 * tags log lines.
 */
package org.zenvira.kashcal.sync.contacts

import android.content.ContentProviderOperation
import android.content.OperationApplicationException
import android.os.RemoteException
import android.provider.ContactsContract
import android.util.Log
import java.util.concurrent.CancellationException

/**
 * Skip an optional scoped-id write cleanly when its id is absent, otherwise apply the op the
 * builder emits for that raw contact. Failures are reported as [ContactWriteException]s.
 */
internal suspend fun AndroidContactsProviderRepository.applyScopedIdWrite(
    rawContactId: Long?,
    buildOp: (Long) -> ContentProviderOperation,
    label: String,
): Result<Unit> {
    // A missing id means there is nothing to write, so the optional write counts as done.
    if (rawContactId == null) return Result.success(Unit)
    val ops = arrayListOf(buildOp(rawContactId))
    return try {
        val applied = contentResolver.applyBatch(ContactsContract.AUTHORITY, ops)
        // The batch holds exactly one op, so an empty result array means it was not applied, which
        // is reported as PARTIAL_APPLY.
        if (applied.size < ops.size) {
            Log.w("ContactsProviderRepo", "$label: applyBatch returned ${applied.size} of ${ops.size} ops")
            Result.failure(ContactWriteException(ContactWriteFailure.PARTIAL_APPLY))
        } else {
            Result.success(Unit)
        }
    } catch (e: SecurityException) {
        Log.w("ContactsProviderRepo", "$label: WRITE_CONTACTS revoked")
        Result.failure(ContactWriteException(ContactWriteFailure.PERMISSION_DENIED))
    } catch (e: OperationApplicationException) {
        Log.w("ContactsProviderRepo", "$label: batch failed to apply")
        Result.failure(ContactWriteException(ContactWriteFailure.PROVIDER_ERROR))
    } catch (e: RemoteException) {
        Log.w("ContactsProviderRepo", "$label: Contacts Provider unavailable")
        Result.failure(ContactWriteException(ContactWriteFailure.PROVIDER_ERROR))
    } catch (e: CancellationException) {
        // This must come before the generic Exception catch, or coroutine cancellation would be
        // turned into a PROVIDER_ERROR result.
        throw e
    } catch (e: Exception) {
        Log.w("ContactsProviderRepo", "$label: batch failed unexpectedly")
        Result.failure(ContactWriteException(ContactWriteFailure.PROVIDER_ERROR))
    }
}
