/*
 * Runs one CalDAV sign-in attempt against the shared AccountSettingsViewModel. It captures the
 * form fields, validates them and checks that the display name is free, then runs discovery with a
 * timeout retry. When calendars come back, it creates the account with all of them. Each outcome
 * lands in _uiState.calDavFieldErrors: an error state that carries the captured input, a
 * ConnectionHint while the attempt runs, or an empty FieldErrorState on success. Only on success
 * are the model's form fields and discovery data cleared, and a first sync and periodic sync
 * scheduled.
 */
package org.zenvira.kashcal.ui.viewmodels

import android.util.Log
import org.zenvira.kashcal.ui.viewmodels.AccountSettingsViewModel.Companion.TAG
import org.zenvira.kashcal.R
import org.zenvira.kashcal.sync.discovery.DiscoveryResult
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

/**
 * Discovers a CalDAV server and creates the account from the sign-in form.
 */
internal class OnCalDavDiscover(
    private val model: AccountSettingsViewModel
) {
    /**
     * Returns early, before any network call, when a field is blank or the display name is taken,
     * leaving only an error state behind.
     */
    suspend fun run() {
        // Only the first three characters of the username reach the log.
        Log.i(TAG, "Starting CalDAV discovery for: ${model.calDavUsername.take(3)}***")

        // Reset the LAN hint at the start of each attempt
        model._localNetworkHintActive.value = false

        // Capture form values before operation
        val serverUrl = model.calDavServerUrl
        // These snapshots feed createFieldErrors, so every error state puts back exactly what the
        // user submitted, even though model fields change later in the run.
        val displayName = model.calDavDisplayName
        val username = model.calDavUsername
        val password = model.calDavPassword
        val trustInsecure = model.calDavTrustInsecure
        // This is the id of the account being edited, or null for a new one. It is excluded from
        // the name-uniqueness check and passed on to account creation.
        val excludeAccountId = model._uiState.value.calDavEditAccountId

        // Form state carrying the captured input plus an error
        fun createFieldErrors(error: ErrorMessage, errorField: FieldKey? = null) =
            FieldErrorState(serverUrl, displayName, username, password, trustInsecure, error, errorField)

        // Validate form
        // An empty display name gets its own error on that field
        if (model.calDavServerUrl.isBlank() || model.calDavDisplayName.isBlank() ||
            model.calDavUsername.isBlank() || model.calDavPassword.isBlank()) {
            // A blank display name wins and marks the DISPLAY_NAME field. Otherwise the shared
            // credentials message is shown with no field key. Example: URL blank and name filled
            // gives caldav_error_credentials_required with errorField null.
            val isDisplayNameEmpty = model.calDavDisplayName.isBlank()
            model._uiState.update {
                it.copy(
                    calDavFieldErrors = createFieldErrors(
                        ErrorMessage.Resource(if (isDisplayNameEmpty) R.string.caldav_error_display_name_required else R.string.caldav_error_credentials_required),
                        errorField = if (isDisplayNameEmpty) FieldKey.DISPLAY_NAME else null
                    )
                )
            }
            return
        }

        // Fall back to a generated display name when none was entered
        val effectiveDisplayName = model.calDavDisplayName
            .ifBlank { model.generateDefaultDisplayName(model.calDavServerUrl, model.calDavUsername) }

        // Check that the display name is free before discovery
        if (!model.calDavDiscoveryService.isDisplayNameAvailable(effectiveDisplayName, excludeAccountId)) {
            // A taken name is reported on DISPLAY_NAME, with the name as the message's format
            // argument, and discovery is skipped.
            model._uiState.update {
                it.copy(
                    calDavFieldErrors = createFieldErrors(
                        ErrorMessage.Resource(R.string.error_display_name_exists, listOf(effectiveDisplayName)),
                        errorField = FieldKey.DISPLAY_NAME
                    )
                )
            }
            return
        }

        // Show the connection hint with URL + username during the attempt
        model._uiState.update {
            // While discovery runs, the error slot holds a ConnectionHint built from the URL and
            // username instead of an error.
            it.copy(
                calDavFieldErrors = ConnectionHint(model.calDavServerUrl, model.calDavUsername)
            )
        }

        // Retry discovery on timeout
        val result = withRetryOnTimeout {
            // withRetryOnTimeout can yield null, which the final else branch treats as a timeout.
            model.discoverCalDav(serverUrl, username, password, trustInsecure)
        }

        // CalendarsFound leads to account creation. AuthError and Error map to form errors, and
        // anything else, null included, falls to the last branch.
        when (result) {
            is DiscoveryResult.CalendarsFound -> {
                Log.i(TAG, "CalDAV discovery successful: ${result.calendars.size} calendars")
                // Discovery can succeed with zero calendars. No account is created then, and the
                // error has no field key.
                if (result.calendars.isEmpty()) {
                    model._uiState.update {
                        it.copy(
                            calDavFieldErrors = createFieldErrors(
                                ErrorMessage.Resource(R.string.caldav_error_no_calendars)
                            )
                        )
                    }
                } else {
                    // Store discovery data for account creation
                    model.calDavDiscoveredPrincipalUrl = result.principalUrl
                    // The stored server URL is replaced by the one discovery returned, and that
                    // URL is also used for account creation and the default-name fallback.
                    model.calDavDiscoveredCalendarHomeUrl = result.calendarHomeUrl
                    model.calDavDiscoveredCalendars = result.calendars
                    model.calDavServerUrl = result.serverUrl

                    // Create account + insert ALL discovered calendars immediately
                    val finalDisplayName = displayName.takeIf { it.isNotBlank() }
                    // A blank captured display name is passed as null. Every discovered calendar
                    // is passed as selected, with no user selection step.
                    val accountResult = model.calDavDiscoveryService.createAccountWithSelectedCalendars(
                        serverUrl = result.serverUrl,
                        username = username,
                        password = password,
                        trustInsecure = trustInsecure,
                        principalUrl = result.principalUrl,
                        calendarHomeUrl = result.calendarHomeUrl,
                        selectedCalendars = result.calendars,
                        displayName = finalDisplayName,
                        excludeAccountId = excludeAccountId
                    )

                    // Only Success gets this method's cleanup. Error and any other result leave
                    // the form filled and show an error.
                    when (accountResult) {
                        is DiscoveryResult.Success -> {
                            val calendarCount = result.calendars.size
                            Log.i(TAG, "CalDAV account created: ${accountResult.account.id}")
                            // The password is cleared as soon as the account exists. The other
                            // fields are cleared only after the state update below, because that
                            // update still reads model.calDavUsername and model.calDavDisplayName.
                            model.calDavPassword = ""

                            // If no name was typed, a generated name is used. If that is blank
                            // too, the literal "CalDAV" is shown in the success message.
                            val resultDisplayName = model.calDavDisplayName.takeIf { it.isNotBlank() }
                                ?: model.generateDefaultDisplayName(result.serverUrl, model.calDavUsername)
                                    .ifBlank { "CalDAV" }

                            // Resetting edit mode and the edit id means a later attempt on the
                            // sheet starts as a new account rather than editing this one.
                            model._uiState.update {
                                it.copy(
                                    calDavFieldErrors = FieldErrorState(),
                                    calDavEditMode = false,
                                    calDavEditAccountId = null,
                                    calDavSignInSuccess = true,
                                    showCalDavSheet = false,
                                    calDavSignInDisplayName = resultDisplayName,
                                    calDavSignInUsername = model.calDavUsername,
                                    calDavSignInCalendarCount = calendarCount
                                )
                            }
                            // Clear input fields
                            model.calDavServerUrl = ""
                            model.calDavDisplayName = ""
                            model.calDavDisplayNameManuallyEdited = false
                            model.calDavUsername = ""
                            model.calDavTrustInsecure = false
                            model.calDavDiscoveredPrincipalUrl = null
                            model.calDavDiscoveredCalendarHomeUrl = null
                            model.calDavDiscoveredCalendars = emptyList()

                            // Initial CalDAV sync
                            model.syncScheduler.syncAccount(accountResult.account.id, true)
                            // This read suspends until the preferences flow emits its first value.
                            // It happens after the immediate sync request, so the first sync is
                            // not delayed by it.
                            val intervalMs = model.userPreferences.syncIntervalMs.first()
                            val intervalMinutes = java.util.concurrent.TimeUnit.MILLISECONDS.toMinutes(intervalMs)
                            // A preference of Long.MAX_VALUE ms converts to exactly Long.MAX_VALUE
                            // / 60_000 minutes, which schedules nothing, and so does anything
                            // under one minute. Example: 900_000 ms gives 15 minutes, which is
                            // scheduled, while 59_999 ms gives 0, which is not.
                            if (intervalMinutes > 0 && intervalMinutes != Long.MAX_VALUE / 60_000L) {
                                model.syncScheduler.schedulePeriodicSync(intervalMinutes)
                            }
                        }
                        is DiscoveryResult.Error -> {
                            // Account creation errors go through the same discoveryErrorMessage
                            // mapping as discovery errors, with no field key.
                            Log.e(TAG, "CalDAV account creation failed: ${accountResult.message}")
                            model._uiState.update {
                                it.copy(
                                    calDavFieldErrors = createFieldErrors(model.discoveryErrorMessage(accountResult))
                                )
                            }
                        }
                        else -> {
                            Log.e(TAG, "Unexpected result from createAccountWithSelectedCalendars: $accountResult")
                            model._uiState.update {
                                it.copy(
                                    calDavFieldErrors = createFieldErrors(ErrorMessage.Resource(R.string.caldav_error_unexpected))
                                )
                            }
                        }
                    }
                }
            }
            is DiscoveryResult.AuthError -> {
                // The server's auth message is shown as raw text and marked on the CREDENTIALS
                // field.
                Log.e(TAG, "CalDAV authentication failed: ${result.message}")
                model._uiState.update {
                    it.copy(
                        calDavFieldErrors = createFieldErrors(
                            ErrorMessage.Text(result.message),
                            errorField = FieldKey.CREDENTIALS
                        )
                    )
                }
            }
            is DiscoveryResult.Error -> {
                Log.e(TAG, "CalDAV discovery failed: ${result.message}")
                // Hint that the target may be a LAN host
                if (model.isDiscoveryFailureBlockedLan()) {
                    // This is the only place the LAN hint flag is set to true. It stays set until
                    // the next run resets it.
                    model._localNetworkHintActive.value = true
                }
                // A non-null reason gets a mapped message on the SERVER field. Without a reason,
                // the raw message is shown and the field is guessed from its text.
                if (result.reason != null) {
                    model._uiState.update {
                        it.copy(
                            calDavFieldErrors = createFieldErrors(
                                model.discoveryErrorMessage(result),
                                errorField = FieldKey.SERVER
                            )
                        )
                    }
                } else {
                    // Raw message fallback: apply LAN hint when blocked
                    val errorField = if (result.message.contains("URL", ignoreCase = true) ||
                        result.message.contains("server", ignoreCase = true)) {
                        // This is a case-insensitive keyword match. Example: "Invalid URL" or
                        // "Server not found" marks SERVER, while "Connection refused" marks no
                        // field.
                        FieldKey.SERVER
                    } else {
                        null
                    }
                    model._uiState.update {
                        it.copy(
                            calDavFieldErrors = createFieldErrors(
                                model.withLanHintIfBlocked(result.message),
                                errorField = errorField
                            )
                        )
                    }
                }
            }
            else -> {
                // Timeout (null) returns to the form state with an error
                if (result == null) {
                    // A null result from withRetryOnTimeout is the timeout case and gets a fixed
                    // resource message rather than server text.
                    Log.e(TAG, "CalDAV discovery timed out after 2 attempts")
                    model._uiState.update {
                        it.copy(
                            calDavFieldErrors = createFieldErrors(ErrorMessage.Resource(R.string.caldav_error_connection_timeout))
                        )
                    }
                } else {
                    // This is reached by any non-null DiscoveryResult subtype the branches above
                    // do not name.
                    Log.e(TAG, "Unexpected CalDAV discovery result: $result")
                    model._uiState.update {
                        it.copy(
                            calDavFieldErrors = createFieldErrors(ErrorMessage.Resource(R.string.caldav_error_unexpected))
                        )
                    }
                }
            }
        }
    }
}
