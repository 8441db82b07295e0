package unnamed

/**
     * Calls [PressScope.onConsumed] on this press scope.
     */
    fun PressScope.consumePress() {
        // This only forwards to onConsumed and changes nothing else.
        onConsumed()
    }
