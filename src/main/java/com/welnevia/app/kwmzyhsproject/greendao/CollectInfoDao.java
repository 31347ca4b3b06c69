/*
 * Maps CollectInfo objects to the COLLECT_INFO table through greenDAO, keyed by the entity's own
 * string id. Properties fixes each field's ordinal, which is also its cursor column after the
 * offset and, plus one, its statement parameter; createTable, bindValues and both readEntity
 * methods must keep that one order. DaoMaster calls createTable and dropTable, and DaoSession
 * builds one instance per session on a cloned config.
 */
package com.welnevia.app.kwmzyhsproject.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.welnevia.app.kwmzyhsproject.mode.CollectInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "COLLECT_INFO".
*/
public class CollectInfoDao extends AbstractDao<CollectInfo, String> {

    /**
     * DaoConfig reads this field and the Properties class by reflection, so their names must stay
     * as they are and the value must match the table named in createTable and dropTable.
     */
    public static final String TABLENAME = "COLLECT_INFO";

    /**
     * Properties of entity CollectInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id is the only property marked as primary key and its column is TEXT NOT NULL, so a
         * CollectInfo needs an id before it is inserted; the rows are identified by that string,
         * not by a number.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Selection = new Property(2, String.class, "selection", false, "SELECTION");
        public final static Property Answer = new Property(3, String.class, "answer", false, "ANSWER");
        /**
         * int properties map to NOT NULL INTEGER columns and are always bound, so an unset count
         * is stored as 0, never NULL.
         */
        public final static Property Practice_times = new Property(4, int.class, "practice_times", false, "PRACTICE_TIMES");
        public final static Property Error_count = new Property(5, int.class, "error_count", false, "ERROR_COUNT");
        public final static Property Note = new Property(6, String.class, "note", false, "NOTE");
        public final static Property Level = new Property(7, int.class, "level", false, "LEVEL");
        public final static Property Fenxi = new Property(8, String.class, "fenxi", false, "FENXI");
        public final static Property Num = new Property(9, int.class, "num", false, "NUM");
        public final static Property Correct_count = new Property(10, int.class, "correct_count", false, "CORRECT_COUNT");
        public final static Property Type = new Property(11, int.class, "type", false, "TYPE");
        public final static Property Chapter = new Property(12, int.class, "chapter", false, "CHAPTER");
        public final static Property Section = new Property(13, int.class, "section", false, "SECTION");
        public final static Property Chapter_name = new Property(14, String.class, "chapter_name", false, "CHAPTER_NAME");
        public final static Property Section_name = new Property(15, String.class, "section_name", false, "SECTION_NAME");
        public final static Property Erroranswer = new Property(16, String.class, "erroranswer", false, "ERRORANSWER");
        public final static Property Date = new Property(17, String.class, "date", false, "DATE");
    }


    public CollectInfoDao(DaoConfig config, DaoSession daoSession) {
        // Built by DaoSession with its cloned, scoped config, so each session has its own
        // instance.
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement starts CREATE TABLE IF NOT EXISTS and does nothing
        // on an existing table; with false, as OpenHelper.onCreate passes, it fails if the table
        // is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"COLLECT_INFO\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"TITLE\" TEXT," + // 1: title
                "\"SELECTION\" TEXT," + // 2: selection
                "\"ANSWER\" TEXT," + // 3: answer
                "\"PRACTICE_TIMES\" INTEGER NOT NULL ," + // 4: practice_times
                "\"ERROR_COUNT\" INTEGER NOT NULL ," + // 5: error_count
                "\"NOTE\" TEXT," + // 6: note
                "\"LEVEL\" INTEGER NOT NULL ," + // 7: level
                "\"FENXI\" TEXT," + // 8: fenxi
                "\"NUM\" INTEGER NOT NULL ," + // 9: num
                "\"CORRECT_COUNT\" INTEGER NOT NULL ," + // 10: correct_count
                "\"TYPE\" INTEGER NOT NULL ," + // 11: type
                "\"CHAPTER\" INTEGER NOT NULL ," + // 12: chapter
                "\"SECTION\" INTEGER NOT NULL ," + // 13: section
                "\"CHAPTER_NAME\" TEXT," + // 14: chapter_name
                "\"SECTION_NAME\" TEXT," + // 15: section_name
                "\"ERRORANSWER\" TEXT," + // 16: erroranswer
                "\"DATE\" TEXT);"); // 17: date
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true gives DROP TABLE IF EXISTS, which does not fail when the table is missing;
        // DevOpenHelper passes true.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COLLECT_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CollectInfo entity) {
        // The statement may be reused from row to row; a null field is simply left unbound, and
        // only because of this clear does it go in as NULL rather than the previous row's value.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            // Parameter indices start at 1, so each field binds at its Properties ordinal plus
            // one, e.g. id ordinal 0 at 1 and Title ordinal 1 at 2.
            stmt.bindString(1, id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String selection = entity.getSelection();
        if (selection != null) {
            stmt.bindString(3, selection);
        }
 
        String answer = entity.getAnswer();
        if (answer != null) {
            stmt.bindString(4, answer);
        }
        // Primitive fields are bound without a null check; bindLong widens the int.
        stmt.bindLong(5, entity.getPractice_times());
        stmt.bindLong(6, entity.getError_count());
 
        String note = entity.getNote();
        if (note != null) {
            stmt.bindString(7, note);
        }
        // level, ordinal 7, binds at 8, between the nullable note and fenxi strings.
        stmt.bindLong(8, entity.getLevel());
 
        String fenxi = entity.getFenxi();
        if (fenxi != null) {
            stmt.bindString(9, fenxi);
        }
        // num through section (ordinals 9 to 13) are consecutive ints bound at 10 to 14.
        stmt.bindLong(10, entity.getNum());
        stmt.bindLong(11, entity.getCorrect_count());
        stmt.bindLong(12, entity.getType());
        stmt.bindLong(13, entity.getChapter());
        stmt.bindLong(14, entity.getSection());
 
        // The two name strings and erroranswer follow the int block at 15, 16 and 17.
        String chapter_name = entity.getChapter_name();
        if (chapter_name != null) {
            stmt.bindString(15, chapter_name);
        }
 
        String section_name = entity.getSection_name();
        if (section_name != null) {
            stmt.bindString(16, section_name);
        }
 
        String erroranswer = entity.getErroranswer();
        if (erroranswer != null) {
            stmt.bindString(17, erroranswer);
        }
 
        String date = entity.getDate();
        if (date != null) {
            // date, ordinal 17, is parameter 18, the last of the eighteen columns in createTable.
            stmt.bindString(18, date);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CollectInfo entity) {
        // The SQLiteStatement overload wraps the statement and reuses the binding above, so both
        // paths write the same columns.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first column of the entity's block; offset lets the base class read an
        // entity whose columns start later in a wider row, e.g. offset 3 reads the id from column
        // 3.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public CollectInfo readEntity(Cursor cursor, int offset) {
        // Column offset plus n feeds field n in Properties order; nullable TEXT columns turn SQL
        // NULL into null, while NOT NULL INTEGER columns are read with getInt directly. With
        // offset 0, fenxi comes from column 8 and date from column 17.
        CollectInfo entity = new CollectInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // selection
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // answer
            cursor.getInt(offset + 4), // practice_times
            cursor.getInt(offset + 5), // error_count
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // note
            cursor.getInt(offset + 7), // level
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // fenxi
            cursor.getInt(offset + 9), // num
            cursor.getInt(offset + 10), // correct_count
            cursor.getInt(offset + 11), // type
            cursor.getInt(offset + 12), // chapter
            cursor.getInt(offset + 13), // section
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // chapter_name
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // section_name
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // erroranswer
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17) // date
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CollectInfo entity, int offset) {
        // Overwrites every field of an existing object from the row so it can be refreshed in
        // place; the order must match the constructor call above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSelection(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAnswer(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPractice_times(cursor.getInt(offset + 4));
        entity.setError_count(cursor.getInt(offset + 5));
        entity.setNote(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setLevel(cursor.getInt(offset + 7));
        entity.setFenxi(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setNum(cursor.getInt(offset + 9));
        entity.setCorrect_count(cursor.getInt(offset + 10));
        entity.setType(cursor.getInt(offset + 11));
        entity.setChapter(cursor.getInt(offset + 12));
        entity.setSection(cursor.getInt(offset + 13));
        entity.setChapter_name(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setSection_name(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setErroranswer(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setDate(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
     }
    
    @Override
    protected final String updateKeyAfterInsert(CollectInfo entity, long rowId) {
        // The key is the caller-assigned string id, so SQLite's rowId is ignored and nothing is
        // written back into the entity.
        return entity.getId();
    }
    
    @Override
    public String getKey(CollectInfo entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CollectInfo entity) {
        // An entity whose id is still null counts as having no key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells the base class that entity objects may be changed by it, which
        // updateKeyAfterInsert relies on.
        return true;
    }

}
