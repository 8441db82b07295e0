package org.zenvira.kashcal.ui.components.attendees

/**
 * Only what StateCallbackLambda2 calls. The invitees block's show-all toggle (kind 3): the flag the state
 * holds, flipped.
 */
fun toggleInvitees(state: unnamed.MutableState<Boolean>): Any {
    state.value = !state.value
    return Unit
}
