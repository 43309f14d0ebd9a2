package app.verbs;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class VerbDatabaseHelper {

    private static final VerbDatabaseHelper instance = new VerbDatabaseHelper();

    SQLiteDatabase database = null;

    //This is just a singleton constructor.
    private VerbDatabaseHelper() {}

    public static VerbDatabaseHelper getInstance() {
        return instance;
    }

    /**
     * Opens the file when no handle exists, or when the handle was closed; several VerbRepository
     * methods close it. If opening throws, whatever database already holds is returned, which may
     * be null.
     */
    public synchronized SQLiteDatabase getDatabase(Context _context) {

        try {
            if (database == null) {
                StringBuilder sbPath = ActivityUtils.getDatabaseDir(_context);
                String dbPath = sbPath.toString() + "/frverbs.db";
                database = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READWRITE);
            } else {
                if (!database.isOpen()) {
                    StringBuilder sbPath = ActivityUtils.getDatabaseDir(_context);
                    String dbPath = sbPath.toString() + "/frverbs.db";
                    database = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READWRITE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return database;
    }

    /**
     * Uses the field directly, so getDatabase must have run first. Otherwise the
     * NullPointerException is caught and printed. Stores 1 or 0.
     */
    public void updateFlag(int _id, boolean flagged) {

        try {
            ContentValues cv = new ContentValues();
            cv.put("flag", flagged ? 1 : 0);
            // Concatenating an int id cannot inject SQL text.
            database.update("verb", cv, "_id = " + _id, null);
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * The table name is used exactly as the caller passes it.
     */
    public void updateFlagInTable(String _tableName, int _tableId, int flag) {

        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("flag", flag);
            database.update(_tableName, contentValues, " _id = ? ", new String[]{_tableId + ""});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void updateRemembered(int _id, boolean _remember) {
        try {
            ContentValues cv = new ContentValues();
            cv.put("isremember", _remember ? 1 : 0);
            database.update("verb", cv, "_id = " + _id, null);
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
