/*
 * Streams objects as JSON through android.util.JsonWriter. The same instance serves as the context
 * where object encoders add named fields and where value encoders add bare values. encodeValue
 * chooses a form by type in this order: null, numbers, arrays, collections, String-keyed maps, a
 * registered ObjectEncoder, a registered ValueEncoder, enum names, and finally the fallback
 * encoder. Object encoders run between beginObject and endObject and call back into add, which in
 * turn reaches writeField and encodeValue, so nested values recurse through this one writer.
 */
package json;

import android.util.Base64;
import android.util.JsonWriter;

import java.io.BufferedWriter;
import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import fielddesc.EncodingException;
import fielddesc.FieldDescriptor;
import fielddesc.ObjectEncoder;
import fielddesc.ObjectEncoderContext;
import fielddesc.ValueEncoderContext;

public final class JsonObjectWriter implements ObjectEncoderContext, ValueEncoderContext {
    /**
     * Looked up by exact runtime class via getClass(), so a subclass does not pick up its parent's
     * encoder.
     */
    public final Map encoders;
    public final boolean active;
    /**
     * Handles any object that no earlier rule in encodeValue matched. It is wrapped in its own
     * beginObject/endObject.
     */
    public final ObjectEncoder fallbackEncoder;
    public final JsonWriter jsonWriter;
    /**
     * When true, a null field is dropped entirely, name included. When false, it is written as
     * name: null.
     */
    public final boolean skipNulls;
    public final Map valueEncoders;

    public JsonObjectWriter(BufferedWriter bufferedWriter, HashMap hashMap, HashMap hashMap2, MapEntryEncoder mapEntryEncoder, boolean z) {
        this.active = true;
        this.jsonWriter = new JsonWriter(bufferedWriter);
        this.encoders = hashMap;
        this.valueEncoders = hashMap2;
        this.fallbackEncoder = mapEntryEncoder;
        this.skipNulls = z;
    }

    /**
     * Goes through writeField, so skipNulls applies to object-valued fields.
     */
    @Override
    public final ObjectEncoderContext add(FieldDescriptor fieldDescriptor, Object obj) throws IOException {
        writeField(fieldDescriptor.name, obj);
        return this;
    }

    /**
     * Writes the name and the long directly; skipNulls never applies here because a primitive
     * cannot be null.
     */
    @Override
    public final ObjectEncoderContext add(FieldDescriptor fieldDescriptor, long j) throws IOException {
        String str = fieldDescriptor.name;
        checkActive();
        this.jsonWriter.name(str);
        checkActive();
        this.jsonWriter.value(j);
        return this;
    }

    /**
     * Value-context adds write a bare value with no name. They are valid only where JsonWriter
     * expects a value, such as right after a name or inside an array.
     */
    @Override
    public final ValueEncoderContext add(String str) throws IOException {
        checkActive();
        this.jsonWriter.value(str);
        return this;
    }

    @Override
    public final ValueEncoderContext add(boolean z) throws IOException {
        checkActive();
        this.jsonWriter.value(z);
        return this;
    }

    public final JsonObjectWriter encodeValue(Object obj) throws IOException {
        JsonWriter jsonWriter = this.jsonWriter;
        if (obj == null) {
            jsonWriter.nullValue();
            return this;
        }
        if (obj instanceof Number) {
            jsonWriter.value((Number) obj);
            return this;
        }
        if (obj.getClass().isArray()) {
            // A byte array becomes a single Base64 string rather than a JSON array. Flag 2 is
            // Base64.NO_WRAP, so no line breaks are inserted; for example, bytes {1, 2, 3} become
            // "AQID".
            if (obj instanceof byte[]) {
                byte[] bArr = (byte[]) obj;
                checkActive();
                jsonWriter.value(Base64.encodeToString(bArr, 2));
                return this;
            }
            jsonWriter.beginArray();
            if (obj instanceof int[]) {
                for (int i : (int[]) obj) {
                    jsonWriter.value(i);
                }
            } else if (obj instanceof long[]) {
                for (long j : (long[]) obj) {
                    checkActive();
                    jsonWriter.value(j);
                }
            } else if (obj instanceof double[]) {
                for (double d : (double[]) obj) {
                    jsonWriter.value(d);
                }
            } else if (obj instanceof boolean[]) {
                for (boolean z : (boolean[]) obj) {
                    jsonWriter.value(z);
                }
            } else if (obj instanceof Number[]) {
                for (Number number : (Number[]) obj) {
                    encodeValue(number);
                }
            } else {
                // Any other array is cast to Object[], and each element is encoded recursively.
                for (Object obj2 : (Object[]) obj) {
                    encodeValue(obj2);
                }
            }
            jsonWriter.endArray();
            return this;
        }
        if (obj instanceof Collection) {
            Collection collection = (Collection) obj;
            jsonWriter.beginArray();
            Iterator it = collection.iterator();
            while (it.hasNext()) {
                encodeValue(it.next());
            }
            jsonWriter.endArray();
            return this;
        }
        // Keys must be Strings; any other key type is reported as an EncodingException naming the
        // key and its class. Values go through writeField, so null-valued entries are dropped when
        // skipNulls is set.
        if (obj instanceof Map) {
            Map map = (Map) obj;
            jsonWriter.beginObject();
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                Object key = entry.getKey();
                try {
                    writeField((String) key, entry.getValue());
                } catch (ClassCastException e) {
                    throw new EncodingException(String.format("Only String keys are currently supported in maps, got %s of type %s instead.", key, key.getClass()), e);
                }
            }
            jsonWriter.endObject();
            return this;
        }
        // Collections and Maps are handled above, so a registered encoder for one of those types
        // is never consulted.
        Class<?> cls = obj.getClass();
        Map map2 = this.encoders;
        ObjectEncoder objectEncoder = (ObjectEncoder) map2.get(cls);
        if (objectEncoder != null) {
            jsonWriter.beginObject();
            objectEncoder.encode(obj, this);
            jsonWriter.endObject();
            return this;
        }
        Class<?> cls2 = obj.getClass();
        Map map3 = this.valueEncoders;
        fielddesc.ValueEncoder valueEncoder = (fielddesc.ValueEncoder) map3.get(cls2);
        if (valueEncoder != null) {
            valueEncoder.encode(obj, this);
            return this;
        }
        // Enums are written using name(), not toString(), so an overridden toString does not
        // change the output.
        if (obj instanceof Enum) {
            String name = ((Enum) obj).name();
            checkActive();
            jsonWriter.value(name);
            return this;
        }
        jsonWriter.beginObject();
        this.fallbackEncoder.encode(obj, this);
        jsonWriter.endObject();
        return this;
    }

    /**
     * Writes one named field. The name is written before the value because JsonWriter requires a
     * name before each value inside an object.
     */
    public final JsonObjectWriter writeField(String str, Object obj) throws IOException {
        if (this.skipNulls) {
            if (obj != null) {
                checkActive();
                this.jsonWriter.name(str);
                encodeValue(obj);
            }
        } else {
            checkActive();
            this.jsonWriter.name(str);
            if (obj == null) {
                this.jsonWriter.nullValue();
            } else {
                encodeValue(obj);
            }
        }
        return this;
    }

    /**
     * Throws IllegalStateException when the active flag is false; the name and value writes above
     * call it first.
     */
    public final void checkActive() {
        if (!this.active) {
            throw new IllegalStateException("Parent context used since this context was created. Cannot use this context anymore.");
        }
    }
}
