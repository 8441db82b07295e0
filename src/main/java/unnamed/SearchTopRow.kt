package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import org.zenvira.kashcal.R
import org.zenvira.kashcal.ui.components.SearchPillTextField

/**
 * The search row of the home top bar (as ComposeLambda's body 4 has it): a back button that closes the search, the query's field
 * (the state's searchQuery, each change to [onQueryChange], its clear button [onClear]; here the app's
 * SearchPillTextField), focused when the row opens, and an 8dp gap. The keyboard's search key hides the
 * keyboard, as the row does (its KeyboardAction holds nothing else). The device's back
 * closes the search as the row's back button does.
 */
@Composable
internal fun SearchTopRow(query: String, onQueryChange: (String) -> Unit, onClose: () -> Unit, onClear: () -> Unit) {
    val focus = remember { FocusRequester() }
    val keyboard = LocalSoftwareKeyboardController.current
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = onClose) { Icon(backIcon(), stringResource(R.string.cd_back)) }
        SearchPillTextField(
            query, onQueryChange, stringResource(R.string.cd_search), Modifier.weight(1f).focusRequester(focus), onClear = onClear,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search), keyboardActions = KeyboardActions(onSearch = { keyboard?.hide() }),
        )
        Spacer(Modifier.width(8.dp))
    }
    LaunchedEffect(Unit) { focus.requestFocus() }
    BackHandler(onBack = onClose)
}
