package org.zenvira.kashcal

import android.app.Application

/**
 * The application. Its Hilt base ([InjectableApplication]) and the work it starts come in with the
 * dependency-injection part.
 */
open class KashCalApplication : Application()
