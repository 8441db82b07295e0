/*
 * Supplies an SLF4J Logger for a given name.
 */
package unnamed;

import org.slf4j.Logger;

public interface LoggerFactory {
    Logger getLogger(String name);
}
