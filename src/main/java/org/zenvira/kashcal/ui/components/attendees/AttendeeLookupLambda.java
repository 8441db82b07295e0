/*
 * Forwards a Long argument to the attendee picker sheet body and returns its result, so any other
 * non-null type fails the cast.
 */
package org.zenvira.kashcal.ui.components.attendees;

import unnamed.Callback;

public final class AttendeeLookupLambda implements Callback {

    @Override
    public final Object invoke(Object obj) {
        return AttendeePickerSheetKt$AttendeePickerSheet$1$1.attendeePickerSheetBody((Long) obj);
    }
}
