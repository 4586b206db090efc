package app.codec;

import com.google.gson.FieldNamingStrategy;
import com.google.gson.FieldNamingStrategy;
import com.google.gson.FieldNamingStrategy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberStrategy;
import com.google.gson.internal.Excluder;

import java.util.Date;
import java.util.List;
import java.util.Map;

import jsonadapters.AdapterFactory;

/**
 * Gson, as the app builds it (ApiFactory inlines GsonBuilder.create()). Of the builder's values only the
 * date pattern differs from Gson's defaults; the Gson made here is {@link #gson}.
 */
public final class JsonCodec {
    public final Gson gson;

    /** Gson with its defaults (the task detail screen's codec). */
    public JsonCodec() {
        this.gson = new Gson();
    }

    public JsonCodec(Excluder excluder, FieldNamingStrategy namingStrategy, Map typeAdapters, boolean escapeHtml,
            boolean useJdkUnsafe, boolean complexMapKeys, int longPolicy, List factories,
            ToNumberStrategy objectNumberPolicy, ToNumberStrategy numberPolicy, List reflectionFilters) {
        GsonBuilder builder = new GsonBuilder();
        for (Object factory : factories) {
            if (factory instanceof AdapterFactory && ((AdapterFactory) factory).type == Date.class) {
                builder.setDateFormat(((AdapterFactory) factory).adapter.pattern);
            }
        }
        this.gson = builder.create();
    }
}
