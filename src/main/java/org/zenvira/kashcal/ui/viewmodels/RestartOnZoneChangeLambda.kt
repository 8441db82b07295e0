package org.zenvira.kashcal.ui.viewmodels

import java.time.ZoneId

    /**
     * It holds no state, so one instance can serve every emission.
     */
    class RestartOnZoneChangeLambda() {
        // Passes the upstream value through; the zone id itself is not used
        suspend fun invoke(value: Any?, zoneId: ZoneId): Any? {
            return value
        }
    }
