/*
 * Robolectric tests that play GameActivity by drawing its content view onto a fresh bitmap canvas
 * once per frame and by sending synthetic touch events placed relative to the snake's head. After
 * each step they read the activity's fields (segments, heading flags, food and rat bounds, walls)
 * and the ScoreDB preferences the game saves to. The game only advances when its view is drawn, so
 * every helper that waits for a step does it by counting frames. A stage must first be started
 * through start, which sets game, circle and canvas for all the other helpers.
 */
package com.fendebex.hungrysnakefree;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCanvas;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

    /**
     * This is the same preferences file the game saves totals to, so tests seed it before starting
     * a stage and read it afterwards; mode 0 is MODE_PRIVATE.
     */
    private final SharedPreferences score = RuntimeEnvironment.getApplication().getSharedPreferences("ScoreDB", 0);
    private GameActivity game;
    private View circle;
    private Canvas canvas;

    /** Plays stage 0 as stage selection starts it for its first cell. */
    private void startFromStageSelection() {
        SelectStage select = Robolectric.buildActivity(SelectStage.class).setup().get();
        // The first grid cell is clicked with a null view, and the GameActivity intent that
        // SelectStage starts is replayed below.
        select.gridView.performItemClick(null, 0, 0);
        start(shadowOf(select).getNextStartedActivity());
    }

    private void startStage(int stage, String mode) {
        start(new Intent(RuntimeEnvironment.getApplication(), GameActivity.class)
                .putExtra("no_of_stages", stage).putExtra("stage_mode", mode));
    }

    private void start(Intent intent) {
        game = Robolectric.buildActivity(GameActivity.class, intent).setup().get();
        // The first child of the content frame is the game's drawing view, and drawing it is what
        // runs the game.
        circle = ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
        // Drawing one frame here means canvas is never null when a test reads it.
        frames(1);
    }

    private void frames(int count) {
        for (int i = 0; i < count; i++) {
            // Each frame gets a new bitmap and canvas, so shownText and getDescription see only
            // what the latest frame drew.
            canvas = new Canvas(Bitmap.createBitmap(game.width, game.height, Bitmap.Config.ARGB_8888));
            circle.draw(canvas);
        }
    }

    /** Draws until the snake has taken its next step. */
    private void move() {
        // This draws the frames left before the delay counter reaches its maximum; for example, a
        // maximum of 6 and a counter of 2 draws 4 frames.
        frames(game.snakeDelayMax - game.snakeDelayCounter);
    }

    private GameActivity.SnakePositions head() {
        // The head is read as the element at no_of_snakes - 1, the end of snakeArray.
        return game.snakeArray.get(game.no_of_snakes - 1);
    }

    private void touch(int action, long time, float x, float y) {
        // The down time and meta state are 0, and only the event time separates a tap's down from
        // its up.
        circle.dispatchTouchEvent(MotionEvent.obtain(0, time, action, x, y, 0));
    }

    /** Taps at the given distance from the head, in segments. */
    private void tap(int right, int down) {
        // One step here is twice a segment's size; for example, tap(0, 1) presses 2 * snakeHeight
        // below the head's top-left corner, and tap(-1, 0) presses 2 * snakeWidth to its left.
        float x = game.snakeLeftPosition + right * 2 * game.snakeWidth, y = game.snakeTopPosition + down * 2 * game.snakeHeight;
        touch(MotionEvent.ACTION_DOWN, 0, x, y);
        touch(MotionEvent.ACTION_UP, 50, x, y);
    }

    /** Swipes from the head, which is not far enough from it to count as a tap. */
    private void swipe(float right, float down) {
        float x = game.snakeLeftPosition, y = game.snakeTopPosition;
        touch(MotionEvent.ACTION_DOWN, 0, x, y);
        // The halfway move gives the gesture a path, and the whole swipe takes 20 ms.
        touch(MotionEvent.ACTION_MOVE, 10, x + right / 2, y + down / 2);
        touch(MotionEvent.ACTION_UP, 20, x + right, y + down);
    }

    private void assertHeading(boolean up, boolean down, boolean left, boolean right) {
        assertEquals("up", up, game.Up);
        assertEquals("down", down, game.Down);
        assertEquals("left", left, game.Left);
        assertEquals("right", right, game.Right);
    }

    private void placeFoodOnHead() {
        // The food box is laid exactly over the head's top-left corner at its own size, so the
        // next frame counts as eating.
        game.foodLeft = head().getleftPos();
        game.foodTop = head().gettopPos();
        game.foodRight = game.foodLeft + game.foodWidth;
        game.foodDown = game.foodTop + game.foodHeight;
    }

    private String shownText() {
        ShadowCanvas drawn = shadowOf(canvas);
        // This returns the text of the first drawText in the latest frame, or an empty string when
        // the frame drew none.
        return drawn.getTextHistoryCount() == 0 ? "" : drawn.getDrawnTextEvent(0).text;
    }

    private float[] centreBoxSize() {
        // The centre box is taken as the first wall in wallArray.
        GameActivity.Wall box = game.wallArray.get(0);
        return new float[] {box.getRightPos() - box.getLeftPos(), box.getdownPos() - box.getTopPos()};
    }

    private void hitWall() {
        // The loop allows up to 60 frames and stops as soon as gameOver is set; if the snake never
        // hits anything in that time, the assert fails.
        for (int i = 0; i < 60 && !game.gameOver; i++) {
            frames(1);
        }
        assertTrue(game.gameOver);
    }

    @Test
    public void framesDrawTheStageAndStepTheSnakeEverySnakeDelayMaxFrames() {
        startFromStageSelection();
        float x = head().getleftPos(), y = head().gettopPos();
        // Start already drew one frame, so this stops one frame short of the step, and the head
        // must still be where it was.
        frames(game.snakeDelayMax - 2);
        assertEquals(x, head().getleftPos(), 0);
        for (String art : new String[] {"desert", "snakebody", "snakeright", "food"}) {
            assertTrue(art, shadowOf(canvas).getDescription().contains("drawable/" + art));
        }

        // The snakeDelayMax-th frame moves the head one segment right, with the snake still four
        // segments long.
        frames(1);
        assertEquals(x + game.snakeWidth, head().getleftPos(), 0);
        assertEquals(y, head().gettopPos(), 0);
        assertEquals(4, game.snakeArray.size());
    }

    @Test
    public void snakeWrapsAtTheScreenEdges() {
        startFromStageSelection();
        // Heading right, the head must stay below width until it wraps back to a left position of
        // 0, which ends the loop.
        while (head().getleftPos() > 0) {
            assertTrue(head().getleftPos() < game.width);
            move();
        }
        tap(0, 1);
        while (head().gettopPos() > 0) {
            // Heading down, the head's top may go as far as one segment past height before it
            // wraps to 0.
            assertTrue(head().gettopPos() < game.height + game.snakeHeight);
            move();
        }
        assertHeading(false, true, false, false);
        assertFalse(game.gameOver);
    }

    @Test
    public void tapsBesideOrAboveTheHeadTurnIt() {
        startFromStageSelection();
        // A lone press half a segment below the head's corner, with no up event, leaves the
        // heading at right.
        touch(MotionEvent.ACTION_DOWN, 0, game.snakeLeftPosition, game.snakeTopPosition + game.snakeHeight / 2);
        assertHeading(false, false, false, true);
        tap(0, 1);
        assertHeading(false, true, false, false);
        float y = head().gettopPos();
        move();
        assertEquals(y + game.snakeHeight, head().gettopPos(), 0);
        tap(-1, 0);
        assertHeading(false, false, true, false);
        move();
        tap(0, -1);
        assertHeading(true, false, false, false);
        move();
        tap(1, 0);
        assertHeading(false, false, false, true);
    }

    @Test
    public void verticalSwipesTurnAsOnFlingSays() {
        startFromStageSelection();
        swipe(200, 0);
        assertHeading(false, false, false, true);
        // Each vertical swipe in this sequence turns the snake a quarter turn clockwise: right to
        // down, down to left, left to up, and up to right.
        swipe(0, 200);
        assertHeading(false, true, false, false);
        move();
        swipe(0, 200);
        assertHeading(false, false, true, false);
        float x = head().getleftPos();
        move();
        assertEquals(x - game.snakeWidth, head().getleftPos(), 0);
        swipe(0, -200);
        assertHeading(true, false, false, false);
        move();
        swipe(0, -200);
        assertHeading(false, false, false, true);
    }

    @Test
    public void eatingFoodGrowsTheSnakeAndMovesTheFood() {
        startFromStageSelection();
        placeFoodOnHead();
        float x = head().getleftPos(), foodLeft = game.foodLeft, foodTop = game.foodTop;
        // One frame is enough here, because eating grows the snake to five segments and moves the
        // head a segment without waiting for the delay counter.
        frames(1);
        assertEquals(5, game.snakeArray.size());
        assertEquals(1, game.noOfFoods);
        assertEquals(x + game.snakeWidth, head().getleftPos(), 0);
        // The food only has to move on one axis for this to pass.
        assertTrue(game.foodLeft != foodLeft || game.foodTop != foodTop);
    }

    @Test
    public void catchingTheRatAfterFortyFoodsCompletesTheStage() {
        startFromStageSelection();
        // At 39 foods the rat's right edge stays 0, which means no rat is placed; at 40 it is
        // placed at ratWidth wide.
        game.noOfFoods = 39;
        frames(1);
        assertEquals(0, game.ratRightPosition, 0);
        game.noOfFoods = 40;
        frames(1);
        assertEquals(game.ratWidth, game.ratRightPosition - game.ratLeftPosition, 0);

        // With the head on the rat's corner, two frames later the game ends showing the
        // stage-complete text, and the stored strings become 1 rat and 40 foods.
        head().setleftPos(game.ratLeftPosition);
        head().settopPos(game.ratTopPosition);
        frames(2);
        assertTrue(game.gameOver);
        assertEquals("Stage Completed!!!", shownText());
        assertEquals("1", score.getString("noOfRats", null));
        assertEquals("40", score.getString("noOfFoods", null));

        // A tap after the stage is complete finishes the game and opens stage selection.
        tap(0, 0);
        assertTrue(game.isFinishing());
        assertEquals(SelectStage.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void hittingAWallEndsTheGameAndSavesTheScoreOnce() {
        // Before the run the totals are 10 foods and 0 rats; after one food is eaten and a wall is
        // hit in new_mode, they are expected to read 11 and 1.
        score.edit().putString("noOfFoods", "10").putString("noOfRats", "0").commit();
        startStage(1, "new_mode");
        placeFoodOnHead();
        frames(1);
        assertTrue(shadowOf(canvas).getDescription().contains("drawable/wall"));
        hitWall();
        // Eight frames drawn after game over still leave foods at 11 rather than 12, which shows
        // the totals are saved only once.
        frames(3);
        assertEquals("Game Over", shownText());
        frames(5);
        assertEquals("11", score.getString("noOfFoods", null));
        assertEquals("1", score.getString("noOfRats", null));
    }

    @Test
    public void hittingItselfEndsTheGame() {
        startFromStageSelection();
        placeFoodOnHead();
        frames(1);
        // After eating, the snake is five segments long, so turning down, then left, then up
        // brings the head onto its own body on the third step.
        tap(0, 1);
        move();
        tap(-1, 0);
        move();
        assertFalse(game.gameOver);
        tap(0, -1);
        move();
        assertTrue(game.gameOver);
    }

    @Test
    public void oldModeKeepsTheStoredRatCount() {
        // In old_mode the stored rat count stays at 5, while foods are written as 0 because
        // nothing was eaten.
        score.edit().putString("noOfRats", "5").commit();
        startStage(1, "old_mode");
        hitWall();
        frames(1);
        assertEquals("5", score.getString("noOfRats", null));
        assertEquals("0", score.getString("noOfFoods", null));
    }

    @Test
    public void tapAfterGameOverReturnsToStageSelection() {
        startStage(1, "new_mode");
        hitWall();
        tap(0, 0);
        assertTrue(game.isFinishing());
        assertEquals(SelectStage.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void stageEightCentreBoxGrowsThenShrinksBackToItsFirstSize() {
        startStage(8, "new_mode");
        float[] first = centreBoxSize();
        // This draws frames until the expand timer reaches its maximum and one expand duration has
        // passed, by which point the box is larger on both axes; another duration brings it back
        // to exactly its first size.
        frames(game.centerWallMaxExpandTimer + game.centerBoxExpandDuration - game.centerWallExpandTimer);
        assertTrue(centreBoxSize()[0] > first[0] && centreBoxSize()[1] > first[1]);
        frames(game.centerBoxExpandDuration);
        assertArrayEquals(first, centreBoxSize(), 0);
    }
}
