package org.zenvira.kashcal.ui.components

import unnamed.FormAction

/**
 * Keeps only the [FormAction] items of [items].
 */
internal fun filterFormActions(items: Sequence<*>): Sequence<FormAction> = items.filterIsInstance<FormAction>()
