/*
 * Opens four activities in turn and checks that tapping the first clickable view, their back
 * control, finishes each one.
 */
package com.brivofen.kuka.function.details.view;

import android.app.Activity;

import com.brivofen.kuka.TestSupport;
import com.brivofen.kuka.function.user.view.OrderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BackOnlyScreensTest {
    @Test
    public void eachHostInflatesItsLayoutAndBackCloses() {
        for (Class<? extends Activity> c : new Class[]{OrderActivity.class, OrderListActivity.class,
                MyAwardActivity.class, AllGameActivity.class}) {
            // setup runs the lifecycle through resume, so the layout and its listeners exist
            // before the click.
            Activity a = Robolectric.buildActivity(c).setup().get();
            TestSupport.clicks(a).get(0).performClick();
            assertTrue(c.getSimpleName(), a.isFinishing());
        }
    }
}
