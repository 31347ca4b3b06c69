/*
 * Maps ErrorInfo objects to the ERROR_INFO table through greenDAO, keyed by a Long that SQLite
 * assigns rather than by the string id. Columns, statement parameters and cursor positions all
 * follow the Properties ordinals, shifted one place against CollectInfoDao because _id comes
 * first. After an insert the new row id is written back into the entity, so the same object can
 * later be updated or deleted by key. DaoMaster creates and drops the table, and DaoSession owns
 * one instance per session.
 */
package com.welnevia.app.kwmzyhsproject.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.welnevia.app.kwmzyhsproject.mode.ErrorInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ERROR_INFO".
*/
public class ErrorInfoDao extends AbstractDao<ErrorInfo, Long> {

    /**
     * Read by DaoConfig together with Properties; renaming the table means changing this,
     * createTable and dropTable together.
     */
    public static final String TABLENAME = "ERROR_INFO";

    /**
     * Properties of entity ErrorInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key column is named _id and declared INTEGER PRIMARY KEY, which SQLite treats as the
         * rowid, so leaving zyhs_id null on insert lets the database assign the next number.
         */
        public final static Property Zyhs_id = new Property(0, Long.class, "zyhs_id", true, "_id");
        /**
         * id is a plain nullable TEXT column here with no unique constraint, so several rows may
         * hold the same id.
         */
        public final static Property Id = new Property(1, String.class, "id", false, "ID");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Selection = new Property(3, String.class, "selection", false, "SELECTION");
        public final static Property Answer = new Property(4, String.class, "answer", false, "ANSWER");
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
        public final static Property Erroranswer = new Property(17, String.class, "erroranswer", false, "ERRORANSWER");
        public final static Property Date = new Property(18, String.class, "date", false, "DATE");
    }


    /**
     * Built by DaoSession with its cloned, scoped config.
     */
    public ErrorInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Eighteen fields plus _id make nineteen columns; compared with COLLECT_INFO every column
        // after _id sits one position further along.
        db.execSQL("CREATE TABLE " + constraint + "\"ERROR_INFO\" (" + //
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
                "\"SECTION_NAME\" TEXT," + // 16: section_name
                "\"ERRORANSWER\" TEXT," + // 17: erroranswer
                "\"DATE\" TEXT);"); // 18: date
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Dropping removes every saved row; DevOpenHelper does this, with ifExists true, on each
        // schema upgrade.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ERROR_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ErrorInfo entity) {
        // After this clear every parameter is NULL until bound, which is how a null zyhs_id
        // reaches the INTEGER PRIMARY KEY and gets a fresh rowid.
        stmt.clearBindings();
 
        Long zyhs_id = entity.getZyhs_id();
        if (zyhs_id != null) {
            // A set zyhs_id is written as the row id; a plain insert with a row id that already
            // exists fails on the primary key.
            stmt.bindLong(1, zyhs_id);
        }
 
        String id = entity.getId();
        if (id != null) {
            // From here each parameter is the ordinal plus one, e.g. id ordinal 1 at 2 and date
            // ordinal 18 at 19.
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
        // Counts such as practice_times and error_count are bound even when 0, as their NOT NULL
        // columns require.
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
        // num through section (ordinals 10 to 14) are consecutive ints bound at 11 to 15.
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
 
        String erroranswer = entity.getErroranswer();
        if (erroranswer != null) {
            stmt.bindString(18, erroranswer);
        }
 
        String date = entity.getDate();
        if (date != null) {
            // date is parameter 19, the last of the nineteen columns.
            stmt.bindString(19, date);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ErrorInfo entity) {
        // The SQLiteStatement overload delegates through a wrapper, so the binding order lives in
        // one method.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the rowid key with getLong; a NULL column yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ErrorInfo readEntity(Cursor cursor, int offset) {
        // Each argument comes from column offset plus ordinal; with offset 0, zyhs_id is column 0,
        // title column 2 and date column 18, and with offset 2 they move to 2, 4 and 20.
        ErrorInfo entity = new ErrorInfo( //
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
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // section_name
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // erroranswer
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18) // date
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ErrorInfo entity, int offset) {
        // Refreshes all nineteen fields in place, in the same order as the constructor call above.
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
        entity.setErroranswer(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setDate(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ErrorInfo entity, long rowId) {
        // Writes SQLite's new rowId into the entity and returns it as the key, e.g. the first
        // insert into an empty table gets rowId 1, so zyhs_id becomes 1.
        entity.setZyhs_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ErrorInfo entity) {
        if(entity != null) {
            // A null entity gives a null key; otherwise the rowid key, which stays null until the
            // entity has been inserted or loaded.
            return entity.getZyhs_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ErrorInfo entity) {
        // false for a new object with no zyhs_id, true once an insert or a read has set it.
        return entity.getZyhs_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class change entities it handles, which
        // updateKeyAfterInsert needs to store zyhs_id.
        return true;
    }

}
