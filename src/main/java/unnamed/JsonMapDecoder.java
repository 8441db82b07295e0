/*
 * Decodes a JSON object as a map by walking its keys and values as one flat sequence. The
 * constructor copies the key set into a list and sets the element count to twice its size.
 * decodeElementIndex advances the shared index, getTag maps that index to a key, and
 * getTaggedElement uses the index's parity to return either the key itself as a literal or the
 * value stored under it.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;

import java.util.List;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

public final class JsonMapDecoder extends TaggedJsonDecoder {
    public final JsonObject jsonObject;
    public final List keys;
    public int index;
    // Each map entry yields two elements: its key and its value
    public final int elementCount;

    @Override
    public final int decodeElementIndex(SerialDescriptor descriptor) {
        int current = this.index;
        // With two keys the count is 4, and since index starts at -1 the calls return 0, 1, 2, 3
        // and then -1.
        if (current >= this.elementCount - 1) {
            return -1;
        }
        int next = current + 1;
        this.index = next;
        return next;
    }

    @Override
    public final String getTag(SerialDescriptor descriptor, int elementIndex) {
        // Halving the index gives the key, so indices 2 and 3 both map to key 1.
        return (String) this.keys.get(elementIndex / 2);
    }

    @Override
    public final JsonElement getTaggedElement(String tag) {
        // Even positions decode the key itself, odd positions the value stored under it
        return this.index % 2 == 0 ? new JsonLiteral(tag, true) : (JsonElement) MapUtils.getValue(this.jsonObject, tag);
    }

    @Override
    public final JsonElement getCurrentObject() {
        return this.jsonObject;
    }

    @Override
    public final JsonObject getJson() {
        return this.jsonObject;
    }

    @Override
    public final void endStructure(SerialDescriptor descriptor) {
    }

    public JsonMapDecoder(ServiceProvider serviceProvider, JsonObject jsonObject) {
        super(serviceProvider, jsonObject, null, 12);
        this.jsonObject = jsonObject;
        this.keys = ListUtils.toList((Iterable) jsonObject.content.keySet());
        this.elementCount = this.keys.size() * 2;
        this.index = -1;
    }
}
