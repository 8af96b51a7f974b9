/*
 * This test seeds 2500 stored foods, taps each objective checkbox, and checks that the first two
 * boxes are ticked and the third is not, so the boxes follow the stored total and not the taps.
 */
package com.fendebex.hungrysnakefree;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.widget.CheckBox;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ObjectivesPageTest {

    @Test
    public void ticksEachMilestoneReachedAndIgnoresTaps() {
        RuntimeEnvironment.getApplication().getSharedPreferences("ScoreDB", 0).edit()
                .putString("noOfFoods", "2500").commit();
        ObjectivesPage page = Robolectric.buildActivity(ObjectivesPage.class).setup().get();
        CheckBox[] boxes = {page.findViewById(R.id.checkBox), page.findViewById(R.id.checkBox2), page.findViewById(R.id.checkBox3)};

        for (CheckBox box : boxes) {
            // A down followed by an up 50 ms later at (1, 1) is a plain tap on the box.
            box.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
            box.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 1, 1, 0));
        }
        // Pending main-looper work is run first, so any click handling posted by the taps is
        // finished before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(boxes[0].isChecked());
        assertTrue(boxes[1].isChecked());
        assertFalse(boxes[2].isChecked());
    }
}
