/*
 * Routes copy, paste and cut key commands to the owner's clipboard handler, and ignores every
 * other command.
 */
package unnamed

suspend fun keyCommandCoroutine(
    keyCommand: KeyCommand,
    owner: PointerInputOwner,
    isFromHardwareSource: Boolean,
) {
    // Commands are matched by their position in KeyCommand.
    when (keyCommand.ordinal) {
        17 -> {
            owner.clipboardHandler.copy(
                false
            )
        }

        18 -> {
            // Only paste is told whether the command came from hardware, while copy always passes
            // false.
            owner.clipboardHandler.paste(
                isFromHardwareSource
            )
        }

        19 -> {
            owner.clipboardHandler.cut()
        }
    }
}
