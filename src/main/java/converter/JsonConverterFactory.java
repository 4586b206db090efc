package converter;

import app.codec.JsonCodec;

/**
 * The JSON converter entry of the converter list ApiFactory makes as Retrofit.Builder.build() does: the
 * codec whose Gson goes to GsonConverterFactory.create.
 */
public final class JsonConverterFactory {
    public final JsonCodec codec;

    public JsonConverterFactory(JsonCodec codec) {
        this.codec = codec;
    }
}
