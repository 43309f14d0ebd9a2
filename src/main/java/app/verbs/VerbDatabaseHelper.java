package app.verbs;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.InputStream;
import java.util.Scanner;

public class VerbDatabaseHelper {

    private static final VerbDatabaseHelper instance = new VerbDatabaseHelper();

    SQLiteDatabase database = null;

    //This is just a singleton constructor.
    private VerbDatabaseHelper() {}

    public static VerbDatabaseHelper getInstance() {
        return instance;
    }

    /**
     * Builds frverbs.db from the SQL asset on the first start. An existing file is kept, with the
     * user's flags and notes. The database is written under another name and renamed when
     * complete, so a failed build leaves no file behind.
     */
    public void installDatabase(Context _context) {
        String dbPath = ActivityUtils.getDatabaseDir(_context).toString() + "/frverbs.db";
        File file = new File(dbPath);
        if (file.exists()) {
            return;
        }
        File building = new File(dbPath + ".new");
        building.getParentFile().mkdirs();
        building.delete();
        try (InputStream in = _context.getAssets().open("frverbs.sql")) {
            String sql = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(building, null);
            db.beginTransaction();
            // Each statement of the asset ends with ";" at the end of its line.
            for (String statement : sql.split(";\n")) {
                if (statement.trim().length() > 0) {
                    db.execSQL(statement);
                }
            }
            db.setTransactionSuccessful();
            db.endTransaction();
            db.close();
            building.renameTo(file);
        } catch (Exception e) {
            e.printStackTrace();
        }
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
     * The handle that getDatabase opened, reopened from its own file when a VerbRepository method
     * has closed it since.
     */
    private synchronized SQLiteDatabase openHandle() {
        if (!database.isOpen()) {
            database = SQLiteDatabase.openDatabase(database.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        }
        return database;
    }

    /**
     * Uses the field through openHandle, so getDatabase must have run first. Otherwise the
     * NullPointerException is caught and printed. Stores 1 or 0.
     */
    public void updateFlag(int _id, boolean flagged) {

        try {
            ContentValues cv = new ContentValues();
            cv.put("flag", flagged ? 1 : 0);
            // Concatenating an int id cannot inject SQL text.
            openHandle().update("verb", cv, "_id = " + _id, null);
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * The table name is used exactly as the caller passes it.
     */
    public void updateFlagInTable(String _tableName, int flag, int _tableId) {

        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("flag", flag);
            openHandle().update(_tableName, contentValues, " _id = ? ", new String[]{_tableId + ""});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void updateRemembered(int _id, boolean _remember) {
        try {
            ContentValues cv = new ContentValues();
            cv.put("isremember", _remember ? 1 : 0);
            openHandle().update("verb", cv, "_id = " + _id, null);
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
