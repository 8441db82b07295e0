/*
 * A two-state value for a row that is either closed or revealed.
 */
package org.zenvira.kashcal.ui.components

enum class RevealValue { CLOSED, REVEALED }
