/*
 * Supplies ProcessLineReader objects with no inputs: create() always returns one shared factory
 * held in InstanceHolder, while get() and newInstance() construct a new reader on each call.
 */
package org.zenvira.kashcal.domain.diagnostics;

import unnamed.t44;

public final class ProcessLineReader_Factory implements t44 {
    @Override
    public ProcessLineReader get() {
        return newInstance();
    }

    public static ProcessLineReader_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static ProcessLineReader newInstance() {
        return new ProcessLineReader();
    }

    /**
     * INSTANCE is created when InstanceHolder is first initialized, on the first create() call,
     * and the JVM runs that initialization only once, even across threads.
     */
    public static final class InstanceHolder {
        static final ProcessLineReader_Factory INSTANCE = new ProcessLineReader_Factory();

        private InstanceHolder() {
        }
    }
}
