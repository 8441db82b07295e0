/*
 * Pairs a permission name with whether it is granted.
 */
package org.zenvira.kashcal.domain.diagnostics

data class PermissionState(
    val name: String,
    val granted: Boolean
)
