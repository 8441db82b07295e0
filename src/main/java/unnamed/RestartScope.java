package unnamed;

import androidx.compose.runtime.ScopeUpdateScope;

/** Another name of the code's for the restart scope (see RecomposeScope). */
public abstract class RestartScope extends RecomposeScope {
    RestartScope(ScopeUpdateScope real) {
        super(real);
    }
}
