/*
 * Supplies IcsExporter objects. create returns one shared factory from a holder class, and each
 * get or newInstance call constructs a new IcsExporter with no arguments.
 */
package org.zenvira.kashcal.util;

import unnamed.Provider;

public final class IcsExporter_Factory implements Provider {
  @Override
  public IcsExporter get() {
    return newInstance();
  }

  public static IcsExporter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IcsExporter newInstance() {
    return new IcsExporter();
  }

  public static final class InstanceHolder {
    static final IcsExporter_Factory INSTANCE = new IcsExporter_Factory();

    private InstanceHolder() {
    }
  }
}
