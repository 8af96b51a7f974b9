/*
 * This test checks that the package's launch intent resolves to MainActivity, then clicks each
 * menu button in turn: start_game must open SelectStage, highscore must open ScoreHistory, and
 * about must open ObjectivesPage. getNextStartedActivity takes the started intents off in order,
 * so each assertion reads the intent from the click just before it.
 */
package com.fendebex.hungrysnakefree;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as the watch's launcher does; README names this test as the way to start it. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherOpensTheMenuAndEachButtonStartsItsScreen() {
        Application app = RuntimeEnvironment.getApplication();
        // This intent comes from the manifest entry with the launcher category, so the first
        // assertion fails if another activity is declared as the launcher.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity menu = Robolectric.buildActivity(MainActivity.class, launch).setup().get();

        menu.findViewById(R.id.start_game).performClick();
        assertEquals(SelectStage.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        menu.findViewById(R.id.highscore).performClick();
        assertEquals(ScoreHistory.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        menu.findViewById(R.id.about).performClick();
        assertEquals(ObjectivesPage.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }
}
