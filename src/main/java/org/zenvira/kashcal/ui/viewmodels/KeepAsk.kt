/*
 * Holds a value pair: an integer `next` and a nullable `removed`.
 */
package org.zenvira.kashcal.ui.viewmodels

data class KeepAsk(val next: Int, val removed: Int?)
