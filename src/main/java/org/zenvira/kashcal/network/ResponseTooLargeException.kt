package org.zenvira.kashcal.network

import java.io.IOException

/** Signals that a response exceeded the allowed size. */
class ResponseTooLargeException(message: String) : IOException(message)
