/*
 * Static reads and writes of the flag and note columns of the verb table, each fetching the shared
 * handle from VerbDatabaseHelper.getDatabase. Every method catches and prints its exceptions, so
 * failures come back as false, an empty VerbInfo or no change. clearAllFlags, clearAllNotes and
 * getVerbInfo close the shared handle after use; the next getDatabase call sees it closed and
 * reopens it. Verb ids are bound as string arguments, not spliced into the SQL.
 */
package app.verbs;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class VerbRepository {

    public static boolean isFlagged (int verbId, Context _context){

        boolean flagged = false;
        try {
            SQLiteDatabase verbsDatabase = VerbDatabaseHelper.getInstance().getDatabase(_context);
            // True only when exactly one row matches, so a missing verb and an unflagged one both
            // give false.
            Cursor cursor = verbsDatabase.rawQuery("select * from verb where _id = ? and flag = 1 ", new String[] {verbId+""});
            if (cursor.getCount() == 1) {
                flagged = true;
            }
            cursor.close();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        return flagged;
    }

    public static boolean hasNote (int verbId, Context _context){

        boolean hasNote = false;
        try {
            SQLiteDatabase verbsDatabase = VerbDatabaseHelper.getInstance().getDatabase(_context);
            // A NULL note makes LENGTH return NULL and so does not match. A note of only spaces
            // does match here, while getVerbInfo trims before deciding.
            String query = "select * from verb where _id = ? and LENGTH(note) > 0 ";
            Cursor cursor = verbsDatabase.rawQuery(query, new String[] {verbId+""});
            if (cursor.getCount() == 1) {
                hasNote = true;
            }
            cursor.close();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        return hasNote;
    }

    public static void clearAllFlags(Context _context)
    {
        try {
            SQLiteDatabase verbsDatabase = VerbDatabaseHelper.getInstance().getDatabase(_context);
            ContentValues contentValues = new ContentValues();
            contentValues.put("flag", 0);
            // Only rows that are currently flagged are touched; the count of updated rows is
            // ignored.
            verbsDatabase.update(
                    "verb",
                    contentValues,
                    "flag = 1",
                    null);

            // Closes the handle shared with every other caller; getDatabase reopens it on the next
            // request.
            verbsDatabase.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void clearAllNotes(Context _context)
    {
        try {
            SQLiteDatabase verbsDatabase = VerbDatabaseHelper.getInstance().getDatabase(_context);
            ContentValues contentValues = new ContentValues();
            // Notes are emptied rather than set to NULL; hasNote and getVerbInfo both treat either
            // as no note.
            contentValues.put("note", "");
            verbsDatabase.update(
                    "verb",
                    contentValues,
                    "LENGTH(note) > 0",
                    null);
            verbsDatabase.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears one verb's flag and, unlike clearAllFlags, leaves the shared handle open.
     */
    public static void clearFlag(int verbId, Context _context) {

        try {
            SQLiteDatabase verbsDatabase = VerbDatabaseHelper.getInstance().getDatabase(_context);
            ContentValues contentValues = new ContentValues();
            contentValues.put("flag", 0);
            verbsDatabase.update(
                    "verb",
                    contentValues,
                    " _id = ? ",
                    new String[]{verbId + ""});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void clearNote(int verbId, Context _context) {

        try {
            SQLiteDatabase verbsDatabase = VerbDatabaseHelper.getInstance().getDatabase(_context);
            ContentValues contentValues = new ContentValues();
            contentValues.put("note", "");
            verbsDatabase.update(
                    "verb",
                    contentValues,
                    " _id = ? ",
                    new String[]{verbId + ""});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static VerbInfo getVerbInfo(int verbId, Context _context) {

        VerbInfo verbInfo = new VerbInfo();
        try {
            SQLiteDatabase verbsDatabase = VerbDatabaseHelper.getInstance().getDatabase(_context);
            Cursor cursor = verbsDatabase.rawQuery("select * from verb where _id = ? ", new String[] {verbId+""});
            if (cursor.getCount() == 1) {
                // setFound stores nothing, so callers cannot tell a missing verb from one with no
                // flag, note or mark.
                verbInfo.setFound(true);
                cursor.moveToFirst();
                String note = cursor.getString(cursor.getColumnIndex("note"));
                if(note != null)
                {
                    // A blank note, e.g. three spaces, trims to length 0 and leaves noteExists
                    // false and the note empty.
                    if(note.trim().length() > 0)
                    {
                        verbInfo.setNoteExists(true);
                        verbInfo.setNote(cursor.getString(cursor.getColumnIndex("note")));
                    }
                }
                else
                {
                    verbInfo.setNoteExists(false);
                }
                // Any flag value other than 1 counts as unflagged.
                if(cursor.getInt(cursor.getColumnIndex("flag")) == 1)
                {
                    verbInfo.setFlagged(true);
                }
                if(cursor.getInt(cursor.getColumnIndex("isremember")) == 1)
                {
                    verbInfo.setRemembered(true);
                }
            }
            cursor.close();

            verbsDatabase.close();

        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        return verbInfo;
    }

    public static void setFlag(int verbId, boolean flag, Context _context) {

        try {
            ContentValues contentValues = new ContentValues();
            // A Boolean is bound as 1 or 0 in SQLite, which matches the flag = 1 tests above.
            contentValues.put("flag", flag);
            SQLiteDatabase verbsDatabase = VerbDatabaseHelper.getInstance().getDatabase(_context);
            verbsDatabase.update("verb", contentValues, " _id = ? ", new String[]{verbId + ""});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setNote(int verbId, boolean remember, String _note, Context _context) {
        try {
            ContentValues contentValues = new ContentValues();
            // Writes the note text as given; a null note is stored as NULL.
            contentValues.put("note", _note);
            SQLiteDatabase verbsDatabase = VerbDatabaseHelper.getInstance().getDatabase(_context);
            verbsDatabase.update("verb", contentValues, " _id = ? ", new String[]{verbId + ""});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
