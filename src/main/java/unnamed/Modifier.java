package unnamed;

/**
 * The code's name for androidx.compose.ui.Modifier where its Java files name the type without an
 * import (they sit in package unnamed). Every modifier value the code's names hand out
 * (ModifierBridge) is one; a library Modifier is made one by ModifierBridge.of.
 */
public interface Modifier extends androidx.compose.ui.Modifier {
}
