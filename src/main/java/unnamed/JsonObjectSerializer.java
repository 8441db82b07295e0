/*
 * Serializer for the JSON object type c, shared through one instance. serialize checks the encoder
 * via sy.g and writes the object as a map through kw2 with sj2.a for values. deserialize checks
 * the decoder via sy.f, reads a map the same way and wraps it in a new c.
 */
package unnamed;

import java.util.Map;

public final class JsonObjectSerializer implements nl2 {
    public static final JsonObjectSerializer instance = new JsonObjectSerializer();
    public static final fk2 descriptor = fk2.b;

    @Override
    public final lp4 getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(mg1 encoder, Object obj) {
        kotlinx.serialization.json.c jsonObject = (kotlinx.serialization.json.c) obj;
        // A null object fails here with NullPointerException.
        jsonObject.getClass();
        sy.g(encoder);
        a45 keySerializer = a45.a;
        sj2 valueSerializer = sj2.a;
        new kw2(valueSerializer).serialize(encoder, jsonObject);
    }

    @Override
    public final Object deserialize(y11 decoder) {
        sy.f(decoder);
        a45 keySerializer = a45.a;
        sj2 valueSerializer = sj2.a;
        Map mapDeserialize = (Map) new kw2(valueSerializer).e(decoder);
        return new kotlinx.serialization.json.c(mapDeserialize);
    }
}
