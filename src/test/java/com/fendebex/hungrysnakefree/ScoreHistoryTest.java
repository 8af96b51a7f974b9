/*
 * This test stores 123 foods and 4 rats as strings in ScoreDB and checks that the history screen
 * shows each count after a leading space.
 */
package com.fendebex.hungrysnakefree;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScoreHistoryTest {

    @Test
    public void showsTheStoredFoodsAndRats() {
        RuntimeEnvironment.getApplication().getSharedPreferences("ScoreDB", 0).edit()
                .putString("noOfFoods", "123").putString("noOfRats", "4").commit();
        ScoreHistory scores = Robolectric.buildActivity(ScoreHistory.class).setup().get();

        assertEquals(" 123", ((TextView) scores.findViewById(R.id.noOfFoodsTxt)).getText().toString());
        assertEquals(" 4", ((TextView) scores.findViewById(R.id.noOfRatsTxt)).getText().toString());
    }
}
