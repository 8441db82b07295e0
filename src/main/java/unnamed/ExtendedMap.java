/*
 * Marker type that joins Map with ReadOnlyCollectionMarker and declares no members of its own.
 */
package unnamed;

import java.util.Map;

public interface ExtendedMap extends Map, ReadOnlyCollectionMarker {
}
