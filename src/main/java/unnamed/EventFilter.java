/*
 * Declares a single-method filter that maps an AnnotatedString to TransformedText.
 */
package unnamed;

import androidx.compose.ui.text.input.TransformedText;
import androidx.compose.ui.text.AnnotatedString;

public interface EventFilter {

    TransformedText filter(AnnotatedString input);

}
