package unnamed

import androidx.glance.action.Action
import androidx.glance.action.ActionParameters
import androidx.glance.action.actionStartActivity
import org.zenvira.kashcal.MainActivity

/**
 * For WidgetAddButton: a widget tap that opens the app with the given
 * parameters (e.g. widget_action=create_event) as the launch intent's extras, which MainActivity
 * reads as it does "open_search". Hands on to Glance's actionStartActivity.
 */
fun UpdateWidgetAction(parameters: ActionParameters): Action =
    actionStartActivity<MainActivity>(parameters)
