package unnamed;

import androidx.compose.runtime.ScopeUpdateScope;

/** The restart scope that is made, under the last of the code's names for it (see RecomposeScope). */
public final class n74 extends RestartScope {
    n74(ScopeUpdateScope real) {
        super(real);
    }
}
