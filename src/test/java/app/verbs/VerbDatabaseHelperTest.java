/*
 * Exercises the singleton database helper under Robolectric. It checks that the first start copied
 * the database into place once with the expected rows, and that a reinstall keeps user flags. It
 * also checks that writes made through the helper still land after a repository call has closed
 * the shared handle. Both tests reach the database through db(), which asks the helper for its
 * current handle on each call instead of holding one.
 */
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
        // A verb for every id the random notification draws, and a Review and Practice row for
        // every block of ten.
        assertEquals(685, DatabaseUtils.longForQuery(db(),
                "SELECT COUNT(DISTINCT french) FROM verb WHERE _id BETWEEN 1 AND 685 AND english != ''", null));
        // 685 verbs in blocks of ten need ids 1 to 69, the last block holding five, and id 0 makes
        // the seventieth row in both tables.
        assertEquals(70, DatabaseUtils.longForQuery(db(), "SELECT COUNT(*) FROM Review WHERE _id BETWEEN 0 AND 69", null));
        assertEquals(70, DatabaseUtils.longForQuery(db(), "SELECT COUNT(*) FROM Practice WHERE _id BETWEEN 0 AND 69", null));

        VerbRepository.setFlag(4, true, app);
        // The handle is closed before reinstalling, so installDatabase runs with no open
        // connection and the flag set on verb 4 must survive it.
        db().close();
        VerbDatabaseHelper.getInstance().installDatabase(app);
        assertTrue(VerbRepository.isFlagged(4, app));
    }

    @Test
    public void updatesLandAfterARepositoryCallClosedTheHandle() {
        // The handle is opened first, and repository calls are interleaved so that each helper
        // update follows one of them.
        db();
        VerbRepository.getVerbInfo(1, app);
        VerbDatabaseHelper.getInstance().updateFlag(4, true);
        VerbRepository.clearAllNotes(app);
        VerbDatabaseHelper.getInstance().updateRemembered(4, true);
        VerbRepository.getVerbInfo(1, app);
        VerbDatabaseHelper.getInstance().updateFlagInTable("Review", 1, 2);
        VerbInfo verb = VerbRepository.getVerbInfo(4, app);
        assertTrue(verb.isFlagged());
        assertTrue(verb.isRemembered());
        // The call with 1 and 2 must leave row 2 with flag 1 and row 1 untouched at 0.
        assertEquals(1, DatabaseUtils.longForQuery(db(), "SELECT flag FROM Review WHERE _id = 2", null));
        assertEquals(0, DatabaseUtils.longForQuery(db(), "SELECT flag FROM Review WHERE _id = 1", null));
    }

    private SQLiteDatabase db() {
        return VerbDatabaseHelper.getInstance().getDatabase(app);
    }
}
