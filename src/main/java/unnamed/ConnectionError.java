/*
 * Holds an error message and a flag for whether the connection itself failed, with value equality
 * over both fields.
 */
package unnamed;

public final class ConnectionError extends jn1 {
    public final er5 message;
    public final boolean connectionFailed;

    public ConnectionError(er5 message, boolean connectionFailed) {
        this.message = message;
        this.connectionFailed = connectionFailed;
    }

    /**
     * The dr5 is stored in the er5 field, and the flag is set to false.
     */
    public ConnectionError(dr5 message) {
        this.message = message;
        this.connectionFailed = false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConnectionError)) {
            return false;
        }

        ConnectionError error = (ConnectionError) obj;
        if (!hh2.g(this.message, error.message)) {
            return false;
        }
        if (this.connectionFailed != error.connectionFailed) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Adds message hash times 31 to Boolean.hashCode, which is 1231 for true and 1237 for
        // false; a message hash of 2 with true gives 62 + 1231 = 1293.
        return Boolean.hashCode(this.connectionFailed) + (this.message.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Error(message=" + this.message + ", connectionFailed=" + this.connectionFailed + ")";
    }
}
