/*
 * Maps LastPosition objects to rows of the LAST_POSITION table through greenDAO's AbstractDao.
 * bindValues writes an entity's fields into statement slots 1–4, readKey and readEntity read them
 * back from a cursor, and updateKeyAfterInsert copies the row id SQLite assigns back into the
 * entity. The Properties ordinals, the column order in createTable, the slot numbers in bindValues
 * and the cursor offsets in readEntity all follow one order: id, level, chapter, position. A new
 * column has to take the same place in all four. createTable must have run before any insert or
 * query.
 */
package com.welnevia.app.kwmzyhsproject.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.welnevia.app.kwmzyhsproject.mode.LastPosition;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "LAST_POSITION".
*/
public class LastPositionDao extends AbstractDao<LastPosition, Long> {

    public static final String TABLENAME = "LAST_POSITION";

    /**
     * Properties of entity LastPosition.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first constructor argument is the column ordinal, which matches the cursor offset
         * used in readEntity, so reordering these breaks reads.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Level = new Property(1, int.class, "level", false, "LEVEL");
        public final static Property Chapter = new Property(2, int.class, "chapter", false, "CHAPTER");
        public final static Property Position = new Property(3, int.class, "position", false, "POSITION");
    }


    public LastPositionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // With "_id" declared INTEGER PRIMARY KEY but without AUTOINCREMENT, SQLite may reuse the
        // id of a deleted highest row. The other three columns are NOT NULL because their fields
        // are primitive ints that cannot carry null.
        db.execSQL("CREATE TABLE " + constraint + "\"LAST_POSITION\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"LEVEL\" INTEGER NOT NULL ," + // 1: level
                "\"CHAPTER\" INTEGER NOT NULL ," + // 2: chapter
                "\"POSITION\" INTEGER NOT NULL );"); // 3: position
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LAST_POSITION\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LastPosition entity) {
        // Statements are reused between entities, so old bindings are cleared first. When id is
        // null, slot 1 stays NULL and SQLite assigns the key on insert.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // The primitive fields are always bound, so a LastPosition that was never set stores 0 in
        // each of these columns.
        stmt.bindLong(2, entity.getLevel());
        stmt.bindLong(3, entity.getChapter());
        stmt.bindLong(4, entity.getPosition());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LastPosition entity) {
        // Wraps the platform statement so both overloads share one binding path.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Only the key column at offset+0 is read, giving null when that column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public LastPosition readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor. With offset 0, _id, LEVEL,
        // CHAPTER and POSITION are columns 0 to 3.
        LastPosition entity = new LastPosition( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // level
            cursor.getInt(offset + 2), // chapter
            cursor.getInt(offset + 3) // position
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, LastPosition entity, int offset) {
        // Overwrites every field of an existing object instead of allocating a new one, using the
        // same offsets as the constructor path above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLevel(cursor.getInt(offset + 1));
        entity.setChapter(cursor.getInt(offset + 2));
        entity.setPosition(cursor.getInt(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(LastPosition entity, long rowId) {
        // "_id" is an INTEGER PRIMARY KEY, so SQLite's rowId is the key. For example, inserting
        // into an empty table gives rowId 1, and getId then returns 1.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(LastPosition entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LastPosition entity) {
        // Unlike getKey, this does not check for a null entity, so the caller must pass a non-null
        // one.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update and refresh existing entities in place.
        return true;
    }

}
