/*
 * ResultState variant that carries an error message and compares, hashes and prints by that
 * message alone.
 */
package unnamed;

public final class ErrorResult extends ResultState {
    public final String message;

    public ErrorResult(String str) {
        this.message = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ErrorResult) {
            ErrorResult errorResult = (ErrorResult) obj;
            // A null message makes equals and hashCode throw NullPointerException.
            if (this.message.equals(errorResult.message)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        return HashMixer.concat("Error(message=", this.message, ")");
    }
}
