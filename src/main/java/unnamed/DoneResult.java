/*
 * Value object for a finished run: its kind, an optional folder problem and the list of files that
 * failed. It has value-based equals, hashCode and toString.
 */
package unnamed;

import java.util.List;

public final class DoneResult {
    public final FolderProblem folderProblem;
    public final List failedFiles;
    public final ResultKind kind;

    public DoneResult(ResultKind kind, FolderProblem folderProblem, List failedFiles) {
        // kind and failedFiles must be non-null, since getClass throws on null; folderProblem may
        // be null.
        kind.getClass();
        failedFiles.getClass();
        this.kind = kind;
        this.folderProblem = folderProblem;
        this.failedFiles = failedFiles;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DoneResult)) {
            return false;
        }
        DoneResult doneResult = (DoneResult) obj;
        // kind and folderProblem are compared by identity, and failedFiles by areEqual.
        if (this.kind != doneResult.kind || this.folderProblem != doneResult.folderProblem || !BlendModeMapper.areEqual(this.failedFiles, doneResult.failedFiles)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.kind.hashCode() * 31;
        FolderProblem problem = this.folderProblem;
        // The hash is (kindHash*31 + problemHash)*31 + filesHash, where a null problem counts as
        // 0.
        return this.failedFiles.hashCode() + ((hashCode + (problem == null ? 0 : problem.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Done(kind=");
        sb.append(this.kind);
        sb.append(", folderProblem=");
        sb.append(this.folderProblem);
        sb.append(", failedFiles=");
        sb.append(this.failedFiles);
        sb.append(')');
        return sb.toString();
    }
}
