/*
 * Builds an ElementMarker for a descriptor and gives it a function reference to this object's
 * readIfAbsent method.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class SerialReader {
    public final ElementMarker decoder;
    public boolean readFlag;

    public SerialReader(SerialDescriptor descriptor) {
        this.decoder = new ElementMarker(descriptor, new FunctionReferenceAdapter(2, this, SerialReader.class, "readIfAbsent", "readIfAbsent(Lkotlinx/serialization/descriptors/SerialDescriptor;I)Z", 0, (byte) 1));
    }
}
