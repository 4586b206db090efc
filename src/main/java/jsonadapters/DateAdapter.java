package jsonadapters;

import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Date;

/**
 * A Gson type adapter for one date class written in a date pattern: reads and writes go to the adapter
 * GsonBuilder.setDateFormat(pattern) gives that class (Gson's DefaultDateTypeAdapter, whose constructors
 * are private).
 */
public final class DateAdapter<T extends Date> extends TypeAdapter<T> {
    public final DateKind<T> kind;
    public final String pattern;
    public final int style;
    private final TypeAdapter<T> gsonAdapter;

    public DateAdapter(DateKind<T> kind, String pattern, int style) {
        this.kind = kind;
        this.pattern = pattern;
        this.style = style;
        this.gsonAdapter = new GsonBuilder().setDateFormat(pattern).create().getAdapter(kind.dateClass);
    }

    @Override
    public void write(JsonWriter out, T value) throws IOException {
        gsonAdapter.write(out, value);
    }

    @Override
    public T read(JsonReader in) throws IOException {
        return gsonAdapter.read(in);
    }
}
