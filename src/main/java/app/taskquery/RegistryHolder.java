/*
 * Keeps four untyped slots whose contents depend on the constructor that ran, and each method
 * casts the slots back to the types that one layout put there, so a method only works on a holder
 * built for it. One group reads and inserts system id records through a Room database in the first
 * slot. Another fills four maps with serializers and parsers and rejects a second, unequal binding
 * under a key already present. Another maps recycler view types both ways with two sparse maps and
 * a counter kept in a separate storage object, and the rest builds AEAD parameters, builds an
 * UploadScheduler from four providers, or indexes emoji metadata read from a flat buffer.
 */
package app.taskquery;

import aead.AeadParameters;
import aead.AeadVariant;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Typeface;
import android.util.SparseArray;
import android.util.SparseIntArray;

import checks.Checks;


import androidx.room.util.CursorUtil;
import common.ParserBinding;
import common.ParserIndex;
import common.SerializerBinding;
import common.SerializerIndex;
import common.SerializerRegistry;

import dialog.ViewTypeStorage;

import emoji.EmojiNode;
import emoji.EmojiRasterizer;

import factory.Factory;

import flatbuffer.FlatTable;
import flatbuffer.MetadataList;

import androidx.core.util.Preconditions;

import javax.inject.Provider;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.Map;

import persistence.EventStore;

import query.QueryExecutor;

import recycler.AdapterWrapper;
import recycler.ViewTypeLookup;

import scheduling.SchedulerConfig;
import scheduling.UploadScheduler;

import storage.EntityAdapter;
import storage.QueryStatement;
import androidx.room.RoomDatabase;

import time.Clock;

import util.pool.ObjectPool;
import androidx.constraintlayout.core.SolverVariable;

import workdb.DatabaseStatement;
import workdb.InsertAdapter;
import workdb.SystemIdDao;
import androidx.work.impl.model.SystemIdInfo;
import workdb.WorkGenerationId;

/* Multi-purpose holder; the meaning of the four slots depends on the constructor used. */
public final class RegistryHolder implements ViewTypeLookup, SystemIdDao, Factory {

    public static RegistryHolder instance;

    public Object first;
    public Object second;
    public Object third;
    public Object fourth;

    /**
     * The first slot is always the database. For kind == 5 the other slots get an InsertAdapter of
     * kind 2 and DatabaseStatements of kinds 0 and 1. For any other kind they get an InsertAdapter of
     * kind 7 and CreditCardMutationAdapters of kinds 0 and 1.
     */
    public RegistryHolder(RoomDatabase db, int kind) {
        switch (kind) {
            case 5:
                this.first = db;
                // first is set before the adapters are built, so an adapter given this can already
                // read the database from it.
                this.second = new InsertAdapter(this, db, 2);
                this.third = new DatabaseStatement(db, 0);
                this.fourth = new DatabaseStatement(db, 1);
                break;
            default:
                this.first = db;
                this.second = new InsertAdapter(this, db, 7);
                this.third = new CreditCardMutationAdapter(this, db, 0);
                this.fourth = new CreditCardMutationAdapter(this, db, 1);
                break;
        }
    }

    /**
     * Each case sets up the layout for one use; any kind other than 2, 7, 8 or 9 returns with all
     * four slots null.
     */
    public RegistryHolder(int kind) {
        switch (kind) {
            case 2:
                this.first = new ObjectPool(256, 0);
                this.second = new ObjectPool(256, 0);
                this.third = new ObjectPool(256, 0);
                this.fourth = new SolverVariable[32];
                return;
            case 7:
                this.first = new Object();
                return;
            case 8:
                // The three sizes start unset and only the variant gets a default, so
                // buildParameters throws until first, second and third hold Integers.
                this.first = null;
                this.second = null;
                this.third = null;
                this.fourth = AeadVariant.DEFAULT;
                return;
            case 9:
                // The register methods use these maps as first serializers, second parsers, third
                // key serializers and fourth key parsers.
                this.first = new HashMap();
                this.second = new HashMap();
                this.third = new HashMap();
                this.fourth = new HashMap();
                return;
            default:
                return;
        }
    }

    public RegistryHolder(SerializerRegistry registry) {
        // Copying through the HashMap constructor means registrations on this holder leave the
        // registry's own maps unchanged, while the bindings inside them are shared.
        this.first = new HashMap(registry.serializers);
        this.second = new HashMap(registry.parsers);
        this.third = new HashMap(registry.keySerializers);
        this.fourth = new HashMap(registry.keyParsers);
    }

    public RegistryHolder(Object first, Object second, Object third, Object fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    public RegistryHolder(Typeface family, MetadataList metadataList) {
        this.fourth = family;
        this.first = metadataList;
        this.third = new EmojiNode(1024);
        FlatTable list = (MetadataList) this.first;
        // fieldOffset gives 0 when the field is absent, and the count is then 0. Otherwise the int
        // at the field is a relative offset to the vector, whose first int is its length: a field
        // at position 40 holding 12 puts the vector at 52, and the int read there is the entry
        // count.
        int listOffset = list.fieldOffset(6);
        int entryCount;
        if (listOffset != 0) {
            int position = listOffset + list.position;
            int vectorStart = ((ByteBuffer) list.buffer).getInt(position) + position;
            entryCount = ((ByteBuffer) list.buffer).getInt(vectorStart);
        } else {
            entryCount = 0;
        }
        // Two chars per entry leave room for a surrogate pair; an entry whose code point fits in
        // one char leaves its second char as the zero char.
        this.second = new char[entryCount * 2];
        FlatTable sameList = (MetadataList) this.first;
        int itemsOffset = sameList.fieldOffset(6);
        int itemCount;
        if (itemsOffset != 0) {
            int position = itemsOffset + sameList.position;
            int vectorStart = ((ByteBuffer) sameList.buffer).getInt(position) + position;
            itemCount = ((ByteBuffer) sameList.buffer).getInt(vectorStart);
        } else {
            itemCount = 0;
        }
        for (int index = 0; index < itemCount; index++) {
            EmojiRasterizer rasterizer = new EmojiRasterizer(this, index);
            FlatTable item = rasterizer.metadataItem();
            int idOffset = item.fieldOffset(4);
            // Each entry's code point is written starting at index * 2, and an absent field writes
            // code point 0; for example entry 3 with code point 0x1F600 fills chars 6 and 7 with
            // its surrogate pair.
            Character.toChars(idOffset != 0 ? ((ByteBuffer) item.buffer).getInt(idOffset + item.position) : 0, (char[]) this.second, index * 2);
            // An entry with no code points throws IllegalArgumentException before reaching the
            // tree; otherwise it is put into the EmojiNode over the range 0 to length - 1.
            Preconditions.checkArgument(rasterizer.codepointsLength() > 0, "invalid metadata codepoint length");
            ((EmojiNode) this.third).put(rasterizer, 0, rasterizer.codepointsLength() - 1);
        }
    }

    public final AeadParameters buildParameters() throws GeneralSecurityException {
        // first is cast before any check, so it must be an Integer or null; the checks then run in
        // the order key size, IV size, variant, tag size, and the message names the first of these
        // that is still null.
        Integer num = (Integer) this.first;
        if (num == null) {
            throw new GeneralSecurityException("Key size is not set");
        }
        if (this.second == null) {
            throw new GeneralSecurityException("IV size is not set");
        }
        if (this.fourth == null) {
            throw new GeneralSecurityException("Variant is not set");
        }
        if (this.third == null) {
            throw new GeneralSecurityException("Tag size is not set");
        }
        return new AeadParameters(num, (Integer) this.second, (Integer) this.third, (AeadVariant) this.fourth);
    }

    @Override
    public final int toLocalTypeId(int globalTableId) {
        // Looks the argument up among the keys of second, which getOrAssignId fills as local type
        // to global type, and returns the value stored there.
        int indexOfKey = ((SparseIntArray) this.second).indexOfKey(globalTableId);
        if (indexOfKey >= 0) {
            return ((SparseIntArray) this.second).valueAt(indexOfKey);
        }
        // A miss throws IllegalStateException whose message includes the adapter held by the
        // wrapper in third.
        throw new IllegalStateException(new StringBuilder("requested global type ").append(globalTableId).append(" does not belong to the adapter:")
                .append(((AdapterWrapper) this.third).adapter).toString());
    }

    @Override
    public final int getOrAssignId(int globalTypeId) {
        // first maps global type to local type; a hit returns the existing local type and leaves
        // the counter alone.
        int indexOfKey = ((SparseIntArray) this.first).indexOfKey(globalTypeId);
        if (indexOfKey >= 0) {
            return ((SparseIntArray) this.first).valueAt(indexOfKey);
        }
        ViewTypeStorage typeStorage = (ViewTypeStorage) this.fourth;
        AdapterWrapper wrapper = (AdapterWrapper) this.third;
        // A miss takes the next number from the ViewTypeStorage in fourth, registers the wrapper
        // under it and records the pair in both maps. With nextViewType 3 and global type 42, the
        // call returns 3, leaves the counter at 4 and adds 42 to 3 in first and 3 to 42 in second;
        // a repeat call for 42 returns 3 again.
        int localType = typeStorage.nextViewType;
        typeStorage.nextViewType = localType + 1;
        ((SparseArray) typeStorage.wrappersByType).put(localType, wrapper);
        ((SparseIntArray) this.first).put(globalTypeId, localType);
        ((SparseIntArray) this.second).put(localType, globalTypeId);
        return localType;
    }

    public final SystemIdInfo getSystemIdInfo(WorkGenerationId id) {
        Checks.parameterNotNull("id", id);
        // The 2 matches the two placeholders in the SQL; a statement from acquire goes back
        // through release, which the finally block does.
        QueryStatement statement = QueryStatement.acquire(2, "SELECT * FROM SystemIdInfo WHERE work_spec_id=? AND generation=?");
        String workSpecId = id.workSpecId;
        // A null workSpecId is bound as SQL NULL, which work_spec_id=? never matches, so the
        // method then returns null.
        if (workSpecId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, workSpecId);
        }
        statement.bindLong(2, id.generation);
        ((RoomDatabase) this.first).assertNotSuspendingTransaction();
        Cursor cursor = QueryExecutor.query((RoomDatabase) this.first, statement);
        SystemIdInfo entry;
        try {
            int workSpecIdColumn = CursorUtil.getColumnIndex(cursor, "work_spec_id");
            int generationColumn = CursorUtil.getColumnIndex(cursor, "generation");
            int systemIdColumn = CursorUtil.getColumnIndex(cursor, "system_id");
            entry = null;
            // Only the first row is read; with no matching row entry stays null and null is
            // returned.
            if (cursor.moveToFirst()) {
                String storedWorkSpecId = cursor.isNull(workSpecIdColumn) ? null : cursor.getString(workSpecIdColumn);
                int generation = cursor.getInt(generationColumn);
                int systemId = cursor.getInt(systemIdColumn);
                entry = new SystemIdInfo(storedWorkSpecId, generation, systemId);
            }
        } finally {
            cursor.close();
            statement.release();
        }
        return entry;
    }

    /**
     * If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the insert
     * back; second holds the insert adapter from the database constructor.
     */
    public final void insertSystemIdInfo(SystemIdInfo systemId) {
        ((RoomDatabase) this.first).assertNotSuspendingTransaction();
        ((RoomDatabase) this.first).beginTransaction();
        try {
            ((EntityAdapter) this.second).insert(systemId);
            ((RoomDatabase) this.first).setTransactionSuccessful();
        } finally {
            ((RoomDatabase) this.first).endTransaction();
        }
    }

    /**
     * Keyed by serialization type and identifier in second: a new key is stored, the same binding
     * again changes nothing, and an unequal one throws GeneralSecurityException and leaves the
     * stored entry in place.
     */
    public final void registerParser(ParserBinding parser) throws GeneralSecurityException {
        ParserIndex key = new ParserIndex(parser.serializationType, parser.identifier);
        if (!((Map) this.second).containsKey(key)) {
            ((Map) this.second).put(key, parser);
        } else {
            ParserBinding existing = (ParserBinding) ((Map) this.second).get(key);
            // Equality is tested both ways, so a binding whose equals disagrees with the stored
            // one's in either direction is rejected.
            if (!existing.equals(parser) || !parser.equals(existing)) {
                throw new GeneralSecurityException("Attempt to register non-equal parser for already existing object of type: " + key);
            }
        }
    }

    /**
     * Same rule as registerParser, applied to first and keyed by object type and serialization
     * type.
     */
    public final void registerSerializer(SerializerBinding serializer) throws GeneralSecurityException {
        SerializerIndex key = new SerializerIndex(serializer.objectType, serializer.serializationType);
        if (!((Map) this.first).containsKey(key)) {
            ((Map) this.first).put(key, serializer);
        } else {
            SerializerBinding existing = (SerializerBinding) ((Map) this.first).get(key);
            if (!existing.equals(serializer) || !serializer.equals(existing)) {
                throw new GeneralSecurityException("Attempt to register non-equal serializer for already existing object of type: " + key);
            }
        }
    }

    @Override
    public final Object get() {
        // The four providers are resolved in slot order on every call, and each call returns a new
        // UploadScheduler built from the context, event store and config.
        Context context = (Context) ((Provider) this.first).get();
        EventStore eventStore = (EventStore) ((Provider) this.second).get();
        SchedulerConfig config = (SchedulerConfig) ((Provider) this.third).get();
        Clock clock = (Clock) ((Provider) this.fourth).get();
        return new UploadScheduler(context, eventStore, config);
    }

    /**
     * Same rule as registerParser, applied to the key parser map in fourth.
     */
    public final void registerKeyParser(ParserBinding parser) throws GeneralSecurityException {
        ParserIndex key = new ParserIndex(parser.serializationType, parser.identifier);
        if (!((Map) this.fourth).containsKey(key)) {
            ((Map) this.fourth).put(key, parser);
        } else {
            ParserBinding existing = (ParserBinding) ((Map) this.fourth).get(key);
            if (!existing.equals(parser) || !parser.equals(existing)) {
                throw new GeneralSecurityException("Attempt to register non-equal parser for already existing object of type: " + key);
            }
        }
    }

    /**
     * Same rule as registerSerializer, applied to the key serializer map in third.
     */
    public final void registerKeySerializer(SerializerBinding serializer) throws GeneralSecurityException {
        SerializerIndex key = new SerializerIndex(serializer.objectType, serializer.serializationType);
        if (!((Map) this.third).containsKey(key)) {
            ((Map) this.third).put(key, serializer);
        } else {
            SerializerBinding existing = (SerializerBinding) ((Map) this.third).get(key);
            if (!existing.equals(serializer) || !serializer.equals(existing)) {
                throw new GeneralSecurityException("Attempt to register non-equal serializer for already existing object of type: " + key);
            }
        }
    }

    public RegistryHolder() {}
}
