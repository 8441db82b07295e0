package org.zenvira.kashcal.sync.worker

private const val MAX_RETRY_ATTEMPTS = 3
