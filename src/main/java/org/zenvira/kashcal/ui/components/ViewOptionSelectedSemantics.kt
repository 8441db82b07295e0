/*
 * Semantics block remembered by ViewOptionItemContent; it applies to.o with 4 to the receiver and
 * then to.p with the captured isSelected flag.
 */
package org.zenvira.kashcal.ui.components

import unnamed.to4
import unnamed.wo4

internal class ViewOptionSelectedSemantics(
    private val isSelected: Boolean
) : Function1<wo4, Unit> {
    override fun invoke(receiver: wo4) {
        // Role 4 plus the selected state
        to4.o(receiver, 4)
        to4.p(isSelected, receiver)
    }
}
