package unnamed;

import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The code's name for the scope that endRestartGroup returns (its other names RestartScope and n74
 * extend it; every scope made is an n74). The code assigns the restart block to one of the fields
 * after endRestartGroup returns; the block the real scope is given at once reads that field when
 * the runtime restarts the scope, and calls it with the wrapped composer.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class RecomposeScope implements ScopeUpdateScope {
    public final ScopeUpdateScope real;
    /** The restart block, under the code's field names (one of them is set). */
    public Object updateScope, onRecompose, updateBlock, block, d;

    RecomposeScope(ScopeUpdateScope real) {
        this.real = real;
        real.updateScope((composer, changed) -> {
            Object b = d != null ? d : block != null ? block : updateBlock != null ? updateBlock
                    : onRecompose != null ? onRecompose : updateScope;
            if (b != null) {
                ((Function2) b).invoke(ComposerImpl.of(composer), changed);
            }
            return Unit.INSTANCE;
        });
    }

    @Override
    public void updateScope(Function2 block) {
        real.updateScope(block);
    }
}
