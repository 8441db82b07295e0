/*
 * Declares the service component type, which extends ServiceComponent and carries the injection
 * method for DeviceCalendarChangeJobService.
 */
package org.zenvira.kashcal;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

import org.zenvira.kashcal.reminder.device.DeviceCalendarChangeJobService_GeneratedInjector;

public abstract class KashCalApplication_HiltComponents$ServiceC implements ServiceComponent, GeneratedComponent, DeviceCalendarChangeJobService_GeneratedInjector {
}
