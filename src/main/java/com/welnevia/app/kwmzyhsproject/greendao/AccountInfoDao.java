/*
 * Maps AccountInfo objects to rows of one SQLite table through greenDAO's AbstractDao, keyed by
 * the nullable Long zyhs_id stored in the _id column. createTable and dropTable manage the schema,
 * the two bindValues overloads copy an entity into an insert or update statement, and the readKey
 * and readEntity methods rebuild keys and entities from cursor rows. The property ordinals, the
 * column order in createTable, the bind positions and the cursor offsets all follow one sequence
 * of 17 columns, so adding or moving a field means changing every one of them together.
 */
package com.welnevia.app.kwmzyhsproject.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.welnevia.app.kwmzyhsproject.mode.AccountInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ACCOUNT_INFO".
*/
public class AccountInfoDao extends AbstractDao<AccountInfo, Long> {

    /**
     * The SQL in createTable and dropTable spells this name out in full rather than reading this
     * constant.
     */
    public static final String TABLENAME = "ACCOUNT_INFO";

    /**
     * Properties of entity AccountInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property holds its ordinal, Java type, field name, primary-key flag and column
         * name; the ordinal equals the column's index in a cursor row and is one less than its
         * bind position, so Title at ordinal 2 is bound at 3 and read from offset + 2.
         */
        public final static Property Zyhs_id = new Property(0, Long.class, "zyhs_id", true, "_id");
        public final static Property Id = new Property(1, String.class, "id", false, "ID");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Selection = new Property(3, String.class, "selection", false, "SELECTION");
        public final static Property Answer = new Property(4, String.class, "answer", false, "ANSWER");
        /**
         * Properties typed int map to NOT NULL columns, while the String and Long ones map to
         * nullable columns.
         */
        public final static Property Practice_times = new Property(5, int.class, "practice_times", false, "PRACTICE_TIMES");
        public final static Property Error_count = new Property(6, int.class, "error_count", false, "ERROR_COUNT");
        public final static Property Note = new Property(7, String.class, "note", false, "NOTE");
        public final static Property Level = new Property(8, int.class, "level", false, "LEVEL");
        public final static Property Fenxi = new Property(9, String.class, "fenxi", false, "FENXI");
        public final static Property Num = new Property(10, int.class, "num", false, "NUM");
        public final static Property Correct_count = new Property(11, int.class, "correct_count", false, "CORRECT_COUNT");
        public final static Property Type = new Property(12, int.class, "type", false, "TYPE");
        public final static Property Chapter = new Property(13, int.class, "chapter", false, "CHAPTER");
        public final static Property Section = new Property(14, int.class, "section", false, "SECTION");
        public final static Property Chapter_name = new Property(15, String.class, "chapter_name", false, "CHAPTER_NAME");
        public final static Property Section_name = new Property(16, String.class, "section_name", false, "SECTION_NAME");
    }


    /**
     * Both constructors only pass configuration to AbstractDao; the second also hands it the
     * DaoSession this DAO belongs to.
     */
    public AccountInfoDao(DaoConfig config) {
        super(config);
    }
    
    public AccountInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS, so running it when
        // the table is present does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is declared INTEGER PRIMARY KEY, so it is SQLite's rowid: an insert that leaves it
        // NULL gets a new id, which updateKeyAfterInsert copies back into the entity.
        db.execSQL("CREATE TABLE " + constraint + "\"ACCOUNT_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: zyhs_id
                "\"ID\" TEXT," + // 1: id
                "\"TITLE\" TEXT," + // 2: title
                "\"SELECTION\" TEXT," + // 3: selection
                "\"ANSWER\" TEXT," + // 4: answer
                "\"PRACTICE_TIMES\" INTEGER NOT NULL ," + // 5: practice_times
                "\"ERROR_COUNT\" INTEGER NOT NULL ," + // 6: error_count
                "\"NOTE\" TEXT," + // 7: note
                "\"LEVEL\" INTEGER NOT NULL ," + // 8: level
                "\"FENXI\" TEXT," + // 9: fenxi
                "\"NUM\" INTEGER NOT NULL ," + // 10: num
                "\"CORRECT_COUNT\" INTEGER NOT NULL ," + // 11: correct_count
                "\"TYPE\" INTEGER NOT NULL ," + // 12: type
                "\"CHAPTER\" INTEGER NOT NULL ," + // 13: chapter
                "\"SECTION\" INTEGER NOT NULL ," + // 14: section
                "\"CHAPTER_NAME\" TEXT," + // 15: chapter_name
                "\"SECTION_NAME\" TEXT);"); // 16: section_name
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists adds IF EXISTS, so dropping an absent table succeeds instead of raising an SQL
        // error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ACCOUNT_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AccountInfo entity) {
        // Clearing first is what makes skipping null fields correct: a reused statement would
        // otherwise keep the previous entity's value at that position instead of NULL.
        stmt.clearBindings();
 
        // A null key leaves position 1 unbound, so on insert SQLite picks the id.
        Long zyhs_id = entity.getZyhs_id();
        if (zyhs_id != null) {
            stmt.bindLong(1, zyhs_id);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        String selection = entity.getSelection();
        if (selection != null) {
            stmt.bindString(4, selection);
        }
 
        String answer = entity.getAnswer();
        if (answer != null) {
            stmt.bindString(5, answer);
        }
        // A primitive int getter cannot yield null, so positions 6 and 7 and the later int fields
        // bind with no check, matching their NOT NULL columns.
        stmt.bindLong(6, entity.getPractice_times());
        stmt.bindLong(7, entity.getError_count());
 
        String note = entity.getNote();
        if (note != null) {
            stmt.bindString(8, note);
        }
        stmt.bindLong(9, entity.getLevel());
 
        String fenxi = entity.getFenxi();
        if (fenxi != null) {
            stmt.bindString(10, fenxi);
        }
        stmt.bindLong(11, entity.getNum());
        stmt.bindLong(12, entity.getCorrect_count());
        stmt.bindLong(13, entity.getType());
        stmt.bindLong(14, entity.getChapter());
        stmt.bindLong(15, entity.getSection());
 
        String chapter_name = entity.getChapter_name();
        if (chapter_name != null) {
            stmt.bindString(16, chapter_name);
        }
 
        String section_name = entity.getSection_name();
        if (section_name != null) {
            stmt.bindString(17, section_name);
        }
    }

    /**
     * Same mapping as the DatabaseStatement overload, for Android's own SQLiteStatement; the two
     * must be edited together or rows written through one path will differ from the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AccountInfo entity) {
        stmt.clearBindings();
 
        Long zyhs_id = entity.getZyhs_id();
        if (zyhs_id != null) {
            stmt.bindLong(1, zyhs_id);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        String selection = entity.getSelection();
        if (selection != null) {
            stmt.bindString(4, selection);
        }
 
        String answer = entity.getAnswer();
        if (answer != null) {
            stmt.bindString(5, answer);
        }
        stmt.bindLong(6, entity.getPractice_times());
        stmt.bindLong(7, entity.getError_count());
 
        String note = entity.getNote();
        if (note != null) {
            stmt.bindString(8, note);
        }
        stmt.bindLong(9, entity.getLevel());
 
        String fenxi = entity.getFenxi();
        if (fenxi != null) {
            stmt.bindString(10, fenxi);
        }
        stmt.bindLong(11, entity.getNum());
        stmt.bindLong(12, entity.getCorrect_count());
        stmt.bindLong(13, entity.getType());
        stmt.bindLong(14, entity.getChapter());
        stmt.bindLong(15, entity.getSection());
 
        String chapter_name = entity.getChapter_name();
        if (chapter_name != null) {
            stmt.bindString(16, chapter_name);
        }
 
        String section_name = entity.getSection_name();
        if (section_name != null) {
            stmt.bindString(17, section_name);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is this entity's first column; a NULL there returns null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public AccountInfo readEntity(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor row, so with offset 3
        // the title comes from column 5; constructor arguments follow the column order exactly.
        AccountInfo entity = new AccountInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // zyhs_id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // selection
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // answer
            cursor.getInt(offset + 5), // practice_times
            cursor.getInt(offset + 6), // error_count
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // note
            cursor.getInt(offset + 8), // level
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // fenxi
            cursor.getInt(offset + 10), // num
            cursor.getInt(offset + 11), // correct_count
            cursor.getInt(offset + 12), // type
            cursor.getInt(offset + 13), // chapter
            cursor.getInt(offset + 14), // section
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // chapter_name
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16) // section_name
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, AccountInfo entity, int offset) {
        // Fills an existing entity in place with the same reads as the constructor path,
        // overwriting every field including the key.
        entity.setZyhs_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSelection(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAnswer(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPractice_times(cursor.getInt(offset + 5));
        entity.setError_count(cursor.getInt(offset + 6));
        entity.setNote(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setLevel(cursor.getInt(offset + 8));
        entity.setFenxi(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setNum(cursor.getInt(offset + 10));
        entity.setCorrect_count(cursor.getInt(offset + 11));
        entity.setType(cursor.getInt(offset + 12));
        entity.setChapter(cursor.getInt(offset + 13));
        entity.setSection(cursor.getInt(offset + 14));
        entity.setChapter_name(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setSection_name(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(AccountInfo entity, long rowId) {
        // Writes the row id SQLite assigned back into the entity, so a later update or delete of
        // the same object finds its row; the returned value is what AbstractDao treats as the new
        // key.
        entity.setZyhs_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(AccountInfo entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getZyhs_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AccountInfo entity) {
        // False means zyhs_id is still null, as for an entity that has not been inserted and was
        // given no id.
        return entity.getZyhs_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao run update statements for this entity type.
        return true;
    }

}
