package converter;

import app.codec.JsonCodec;

/** GsonConverterFactory.create(gson): holds the codec whose Gson the converter uses. */
public final class JsonConverterFactory {
    public final JsonCodec codec;

    public JsonConverterFactory(JsonCodec codec) {
        this.codec = codec;
    }
}
