/*
 * Turns a stored selector into one launch call on a shared launcher. Different fixed requests can
 * then be passed around as zero-argument functions that return Unit.
 */
package unnamed;

import kotlin.Unit;

public final class PermissionRequestAction implements NullaryFunction {
    /**
     * Chooses the launch input. 0 passes null, 1 and 2 pass contact and calendar read/write
     * permission pairs, and 3 and any unlisted value pass the notification permission. 4 passes
     * calendar file MIME types and 5 passes the JSON MIME type.
     */
    public final byte kind;
    public final PermissionLauncher requester;

    public PermissionRequestAction(PermissionLauncher launcher, byte b) {
        this.kind = b;
        this.requester = launcher;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.requester.launch(null);
                return Unit.INSTANCE;
            case 1:
                this.requester.launch(new String[]{"android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS"});
                return Unit.INSTANCE;
            case 2:
                this.requester.launch(new String[]{"android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR"});
                return Unit.INSTANCE;
            case 3:
                this.requester.launch("android.permission.POST_NOTIFICATIONS");
                return Unit.INSTANCE;
            case 4:
                // These inputs are MIME types rather than permissions, so the launcher paired with
                // this kind receives a type list.
                this.requester.launch(new String[]{"text/calendar", "application/ics", "text/x-vcalendar"});
                return Unit.INSTANCE;
            case 5:
                this.requester.launch(new String[]{"application/json"});
                return Unit.INSTANCE;
            default:
                this.requester.launch("android.permission.POST_NOTIFICATIONS");
                return Unit.INSTANCE;
        }
    }
}
