/*
 * Robolectric tests of InstantAppDetector and PackageHelper: the instant-app answer is cached per
 * application context, permission checks follow the granted permissions, package lookups read
 * packages installed in the shadow package manager, and calling-uid checks follow the uid set on
 * ShadowBinder.
 */
package app.permission;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.WAKE_LOCK;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Process;

import androidx.core.util.Pair;

import com.bratedex.app.verb.french.AppTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBinder;

public class PermissionTest extends AppTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final PackageHelper helper = new PackageHelper(app);

    /**
     * Installs a package into the shadow package manager with the given uid, the label "Other",
     * and the instant private flag when asked.
     */
    private void install(String name, int uid, boolean instant) {
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = name;
        info.applicationInfo.uid = uid;
        info.applicationInfo.nonLocalizedLabel = "Other";
        info.applicationInfo.privateFlags = instant ? ApplicationInfo.PRIVATE_FLAG_INSTANT : 0;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    @Test
    public void instantAppAnswerIsCachedPerApplicationContext() {
        assertFalse(InstantAppDetector.isInstantApp(app));
        // Makes the app itself instant after its first answer; the unchanged false below shows the
        // answer was cached.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.privateFlags |= ApplicationInfo.PRIVATE_FLAG_INSTANT;
        assertFalse(InstantAppDetector.isInstantApp(app));

        // A wrapper that is its own application context counts as another application, so it is
        // checked anew and sees the flag.
        Context otherApplication = new ContextWrapper(app) {
            @Override
            public Context getApplicationContext() {
                return this;
            }
        };
        assertTrue(InstantAppDetector.isInstantApp(otherApplication));
    }

    @Test
    public void permissionChecks() {
        shadowOf(app).grantPermissions(WAKE_LOCK);
        assertEquals(PERMISSION_GRANTED, helper.checkCallingPermission(WAKE_LOCK));
        // Only WAKE_LOCK was granted, so CAMERA is denied for the calling process and for the
        // app's package alike.
        assertEquals(PERMISSION_DENIED, helper.checkCallingPermission(CAMERA));
        assertEquals(PERMISSION_GRANTED, helper.checkPackagePermission(WAKE_LOCK, app.getPackageName()));
        assertEquals(PERMISSION_DENIED, helper.checkPackagePermission(CAMERA, app.getPackageName()));
    }

    @Test
    public void packageLookups() throws Exception {
        install("org.example.other", 12345, false);
        // The label comes from the nonLocalizedLabel set in install.
        assertEquals(12345, helper.getAppInfo("org.example.other", 0).uid);
        assertEquals("Other", helper.getAppLabel("org.example.other").toString());
        Pair<CharSequence, Drawable> labelAndIcon = helper.getAppLabelAndIcon("org.example.other");
        assertEquals("Other", labelAndIcon.first.toString());
        assertNotNull(labelAndIcon.second);
        assertEquals("org.example.other", helper.getPackageInfo("org.example.other", 0).packageName);
        // An unknown package throws NameNotFoundException rather than returning null.
        assertThrows(PackageManager.NameNotFoundException.class, () -> helper.getAppInfo("org.example.missing", 0));
    }

    @Test
    public void callerIsInstantApp() {
        assertFalse(helper.isCallerInstantApp());
        install("org.example.instant", 23456, true);
        // The uid has to map to the package name before the calling uid can be traced to the
        // instant package.
        shadowOf(app.getPackageManager()).setNameForUid(23456, "org.example.instant");
        ShadowBinder.setCallingUid(23456);
        assertTrue(helper.isCallerInstantApp());
        // A calling uid with no package answers false.
        ShadowBinder.setCallingUid(34567);
        assertFalse(helper.isCallerInstantApp());
    }

    @Test
    public void packageOfUid() {
        install("org.example.owned", 45678, false);
        assertTrue(helper.isPackageOfUid(45678, "org.example.owned"));
        // The app's own uid does not own a package installed under another uid.
        assertFalse(helper.isPackageOfUid(Process.myUid(), "org.example.owned"));
    }
}
