/*
 * Packs two nullable pending moves, in order, into one NameColorPair.
 */
package org.zenvira.kashcal.ui.viewmodels

import unnamed.NameColorPair

internal object PairPendingMovesFunction {
    suspend operator fun invoke(p1: PendingMove?, p2: PendingMove?): kotlin.Any =
        NameColorPair(p1, p2)
}
