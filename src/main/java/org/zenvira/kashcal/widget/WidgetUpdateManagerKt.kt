@file:JvmName("WidgetUpdateManagerKt")

package org.zenvira.kashcal.widget

private const val TAG = "WidgetUpdateManager"

/**
 * Periodic and retry work have separate names so each can be scheduled or cancelled on its own.
 */
private const val WORK_NAME_PERIODIC = "widget_periodic_update"

private const val WORK_NAME_RETRY = "widget_retry_update"

private const val REQUEST_CODE_MIDNIGHT = 1
