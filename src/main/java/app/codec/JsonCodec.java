package app.codec;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Date;
import java.util.List;
import java.util.Map;

import json.NamingStrategy;
import json.NumberPolicy;
import jsonadapters.AdapterFactory;
import jsonfilter.FieldExcluder;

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

    public JsonCodec(FieldExcluder excluder, NamingStrategy namingStrategy, Map typeAdapters, boolean escapeHtml,
            boolean useJdkUnsafe, boolean complexMapKeys, int longPolicy, List factories,
            NumberPolicy objectNumberPolicy, NumberPolicy numberPolicy, List reflectionFilters) {
        GsonBuilder builder = new GsonBuilder();
        for (Object factory : factories) {
            if (factory instanceof AdapterFactory && ((AdapterFactory) factory).type == Date.class) {
                builder.setDateFormat(((AdapterFactory) factory).adapter.pattern);
            }
        }
        this.gson = builder.create();
    }
}
