package org.zenvira.kashcal.data.ics

private const val TAG = "OkHttpIcsFetcher"

// Transient-retry policy: the initial attempt plus up to MAX_RETRIES retries,
// with exponential backoff capped at MAX_BACKOFF_MS.
private const val MAX_RETRIES = 2
/**
 * With two retries, the backoffs are 500 ms, then 1000 ms; the cap stays unreached.
 */
private const val INITIAL_BACKOFF_MS = 500L
private const val BACKOFF_MULTIPLIER = 2.0

private const val MAX_BACKOFF_MS = 2_000L
