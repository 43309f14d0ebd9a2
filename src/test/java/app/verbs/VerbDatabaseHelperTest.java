package app.verbs;

import static org.junit.Assert.*;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.bratedex.app.verb.french.AppTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

public class VerbDatabaseHelperTest extends AppTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void firstStartBuildsDatabaseOnceAndLaterInstallKeepsFlag() {
        File file = app.getDatabasePath("frverbs.db");
        assertTrue(file.exists());
        assertFalse(new File(file.getPath() + ".new").exists());
        assertEquals(30, DatabaseUtils.queryNumEntries(db(), "verb"));

        VerbRepository.setFlag(4, true, app);
        db().close();
        VerbDatabaseHelper.getInstance().installDatabase(app);
        assertTrue(VerbRepository.isFlagged(4, app));
    }

    @Test
    public void updateFlagInTableMarksTheGivenRow() {
        db();
        VerbDatabaseHelper.getInstance().updateFlagInTable("Review", 1, 2);
        assertEquals(1, DatabaseUtils.longForQuery(db(), "SELECT flag FROM Review WHERE _id = 2", null));
        assertEquals(0, DatabaseUtils.longForQuery(db(), "SELECT flag FROM Review WHERE _id = 1", null));
    }

    private SQLiteDatabase db() {
        return VerbDatabaseHelper.getInstance().getDatabase(app);
    }
}
