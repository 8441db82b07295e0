/*
 * A concrete p36 that passes a UUID, a WorkSpec and a tag set straight to its superclass
 * constructor.
 */
package unnamed;

import androidx.work.impl.model.WorkSpec;

import java.util.Set;
import java.util.UUID;

public final class WorkSpecRequest extends p36 {
    public WorkSpecRequest(UUID uuid, WorkSpec workSpec, Set tags) {
        super(uuid, workSpec, tags);
    }
}
