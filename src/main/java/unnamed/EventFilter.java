package unnamed;

import androidx.compose.ui.text.AnnotatedString;

/**
 * It has a single abstract method, so a lambda can implement it.
 */
public interface EventFilter {

    FilterResult filter(AnnotatedString input);

}
