/*
 * These tests open stage selection with a stored rat count, or with none, and check the grid size
 * and what a tapped cell starts. Every tap through the tap helper must show the "Buy Premium app"
 * toast, even on the first cell. The first cell starts GameActivity at stage 0 in new_mode with no
 * rats stored, and in old_mode with two stored.
 */
package com.fendebex.hungrysnakefree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SelectStageTest {

    private SelectStage open(String storedRats) {
        // With null nothing is written, so the grid reads whatever ScoreDB already holds.
        if (storedRats != null) {
            RuntimeEnvironment.getApplication().getSharedPreferences("ScoreDB", 0).edit()
                    .putString("noOfRats", storedRats).commit();
        }
        return Robolectric.buildActivity(SelectStage.class).setup().get();
    }

    private Intent tap(SelectStage select, int cell) {
        // The cell's own view from the adapter is passed, with the position and the id both set to
        // the cell index.
        select.gridView.performItemClick(select.gridView.getAdapter().getView(cell, null, select.gridView), cell, cell);
        assertEquals("Buy Premium app", ShadowToast.getTextOfLatestToast());
        return shadowOf(select).getNextStartedActivity();
    }

    @Test
    public void gridShowsOneCellPerUnlockedStageUpToNine() {
        // The grid has one cell per stored rat plus one, capped at nine: no value gives 1 cell,
        // "3" gives 4, and "12" gives 9.
        assertEquals(1, open(null).gridView.getAdapter().getCount());
        assertEquals(4, open("3").gridView.getAdapter().getCount());
        assertEquals(9, open("12").gridView.getAdapter().getCount());
    }

    @Test
    public void firstCellStartsTheGameInNewModeWhileNoStageIsUnlocked() {
        SelectStage select = open(null);
        Intent game = tap(select, 0);
        assertEquals(GameActivity.class.getName(), game.getComponent().getClassName());
        assertEquals(0, game.getIntExtra("no_of_stages", -1));
        assertEquals("new_mode", game.getStringExtra("stage_mode"));
        assertTrue(select.isFinishing());
    }

    @Test
    public void firstCellReplaysInOldModeOnceAStageIsUnlocked() {
        assertEquals("old_mode", tap(open("2"), 0).getStringExtra("stage_mode"));
    }

    @Test
    public void otherCellsStartNothingInTheFreeVersion() {
        // The third cell still shows the toast but starts no activity.
        assertNull(tap(open("3"), 2));
    }
}
