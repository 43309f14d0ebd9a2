package com.bratedex.app.verb.french;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.app.verb.french.Activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app as Android would, with Robolectric as the host: TitanApplication is created from
 * the manifest, then the launcher intent's activity, and the main screen's texts are printed.
 * Not a test: run it with `mvn -q test -Dtest=StartApp`.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        ShadowLooper.idleMainLooper();
        System.out.println("Started " + launcher.getComponent().getClassName());
        print(main.getWindow().getDecorView(), "");
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            System.out.println(indent + "[" + view.getClass().getSimpleName() + "] " + ((TextView) view).getText());
        } else if (view instanceof ListView || view instanceof RecyclerView) {
            System.out.println(indent + "[" + view.getClass().getSimpleName() + "]");
            indent += "  ";
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent);
            }
        }
    }
}
