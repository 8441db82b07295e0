/*
 * Tree decoder for a single JSON primitive. The constructor pushes the fixed tag "primitive",
 * decodeElementIndex always reports index 0, and getElement hands out the stored element only for
 * that tag, rejecting any other tag.
 */
package unnamed;

public final class JsonPrimitiveDecoder extends JsonTreeDecoderBase {
    public final kotlinx.serialization.json.b element;

    public JsonPrimitiveDecoder(JsonFormat json, kotlinx.serialization.json.b element, String discriminator) {
        json.getClass();
        element.getClass();
        // Both arguments are null-checked through getClass before the superclass stores json and
        // the discriminator.
        super(json, discriminator);
        this.element = element;
        this.tagStack.add("primitive");
    }

    @Override
    public final int decodeElementIndex(ElementDescriptor descriptor) {
        descriptor.getClass();
        return 0;
    }

    @Override
    public final kotlinx.serialization.json.b getCurrentElement() {
        return this.element;
    }

    @Override
    public final kotlinx.serialization.json.b getElement(String str) {
        str.getClass();
        if (str == "primitive") {
            return this.element;
        }
        CoroutineErrors.throwIllegalArgument("This input can only handle primitives with 'primitive' tag");
        return null;
    }
}
