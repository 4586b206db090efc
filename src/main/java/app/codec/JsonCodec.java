package app.codec;

import com.google.gson.FieldNamingStrategy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberStrategy;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.Excluder;

import java.util.List;
import java.util.Map;

/**
 * A Gson made from the values Gson's own constructor takes, as GsonBuilder.create() hands them on (that
 * constructor is package-private). Of these only the type adapter factories are read: they are registered
 * with a GsonBuilder, whose other settings stay Gson's defaults. The Gson made is {@link #gson}.
 */
public final class JsonCodec {
    public final Gson gson;

    public JsonCodec(Excluder excluder, FieldNamingStrategy namingStrategy, Map typeAdapters, boolean escapeHtml,
            boolean useJdkUnsafe, boolean complexMapKeys, int longPolicy, List factories,
            ToNumberStrategy objectNumberPolicy, ToNumberStrategy numberPolicy, List reflectionFilters) {
        GsonBuilder builder = new GsonBuilder();
        for (Object factory : factories) {
            builder.registerTypeAdapterFactory((TypeAdapterFactory) factory);
        }
        this.gson = builder.create();
    }
}
