package org.zenvira.kashcal.ui.permission

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Tells whether a runtime permission is granted to the app. The account settings take it as
 * [unnamed.AndroidPermissionChecker] and the contact sync worker as [unnamed.PermissionChecker].
 */
@Singleton
class AndroidPermissionChecker @Inject constructor(
    @ApplicationContext private val context: Context
) : unnamed.AndroidPermissionChecker {
    override fun isGranted(permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    override fun hasPermission(permission: String): Boolean = isGranted(permission)
}
