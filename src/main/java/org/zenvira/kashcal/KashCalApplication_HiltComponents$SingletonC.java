/*
 * Declares the application-wide root component. Its @Singleton scope gives each singleton-scoped
 * binding one instance per component. Besides SingletonComponent, it exposes the builders for
 * activity-retained and service components and the fragment context fix flag. It carries injection
 * methods for the application and for the boot, reminder, device calendar, midnight and timezone
 * receivers. The widget entry points let the agenda, month, upcoming and week widgets and the
 * widget sync code reach singleton bindings without being injected themselves.
 */
package org.zenvira.kashcal;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

import org.zenvira.kashcal.reminder.device.DeviceCalendarAlarmReceiver_GeneratedInjector;
import org.zenvira.kashcal.reminder.device.DeviceCalendarReminderActionReceiver_GeneratedInjector;
import org.zenvira.kashcal.reminder.receiver.BootCompletedReceiver_GeneratedInjector;
import org.zenvira.kashcal.reminder.receiver.ReminderActionReceiver_GeneratedInjector;
import org.zenvira.kashcal.reminder.receiver.ReminderAlarmReceiver_GeneratedInjector;
import org.zenvira.kashcal.widget.AgendaWidget;
import org.zenvira.kashcal.widget.MidnightWidgetUpdateReceiver_GeneratedInjector;
import org.zenvira.kashcal.widget.MonthWidget;
import org.zenvira.kashcal.widget.TimezoneChangeReceiver_GeneratedInjector;
import org.zenvira.kashcal.widget.UpcomingWidget;
import org.zenvira.kashcal.widget.WeekWidget;
import org.zenvira.kashcal.widget.WidgetSyncEntryPoint;

@Singleton
public abstract class KashCalApplication_HiltComponents$SingletonC implements FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent, KashCalApplication_GeneratedInjector, DeviceCalendarAlarmReceiver_GeneratedInjector, DeviceCalendarReminderActionReceiver_GeneratedInjector, BootCompletedReceiver_GeneratedInjector, ReminderActionReceiver_GeneratedInjector, ReminderAlarmReceiver_GeneratedInjector, AgendaWidget.AgendaWidgetEntryPoint, MidnightWidgetUpdateReceiver_GeneratedInjector, MonthWidget.MonthWidgetEntryPoint, TimezoneChangeReceiver_GeneratedInjector, UpcomingWidget.UpcomingWidgetEntryPoint, WeekWidget.WeekWidgetEntryPoint, WidgetSyncEntryPoint {
}
