package com.bratedex.app.verb.french;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.verbs.VerbDatabaseHelper;

/**
 * Base of the app's tests. VerbDatabaseHelper keeps one handle for the process, so it is closed
 * after each test: the next one opens its own fresh database.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @After
    public void closeDatabase() {
        VerbDatabaseHelper.getInstance().getDatabase(RuntimeEnvironment.getApplication()).close();
    }
}
