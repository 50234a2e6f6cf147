package com.brivofen.kuka;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivofen.kuka.function.maintable.view.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: runs the app under Robolectric with the backend stand-in up, as the seeded user, and
 * prints what the first screen (the Mine tab) shows. Run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        // Logs in before the activity starts, so MainActivity finds the token and "userInfo"
        // already stored.
        TestSupport.login("test-token");
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        TextView time = activity.findViewById(R.id.txt_time_rem);
        // The remaining-time text is filled from the server's answer. Printing earlier would show
        // that field empty.
        TestSupport.waitFor(() -> time.getText().length() > 0);
        System.out.println("== " + activity.getString(R.string.app_name) + " ==");
        print(activity.findViewById(android.R.id.content));
    }

    private static void print(View v) {
        // A hidden view skips its whole subtree. TextViews with empty text are not printed.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) System.out.println(((TextView) v).getText());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i));
        }
    }
}
