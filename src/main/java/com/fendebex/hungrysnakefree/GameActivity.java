/*
 * Runs one stage of a snake game on a view that redraws itself continuously. onCreate reads the
 * stage number and mode from the launching intent and seeds the snake. It then builds GameView,
 * which loads the bitmaps and fixes the cell size, before creating the walls, the food grid and
 * the rat paths that depend on those sizes. Each onDraw pass draws the scene, steps the snake
 * every snakeDelayMax frames, resizes the center box, relocates food on a timer, moves the rat
 * once 40 foods are eaten, tests food, rat, self and wall hits, and invalidates to schedule the
 * next frame. Taps and vertical flings set the shared direction flags that updateSnake reads, and
 * gameOver freezes movement, saves totals once to SharedPreferences and makes the next tap return
 * to the stage screen.
 */
package com.fendebex.hungrysnakefree;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Random;

@SuppressLint("ClickableViewAccessibility")
public class GameActivity extends Activity {
	/**
	 * Decoded and scaled in the GameView constructor; the snake, food, rat and box sizes are read
	 * from these scaled bitmaps.
	 */
	public Bitmap bg,snakeBody,rat,box,snake,head,food;
	Bitmap wallimage;
	public Bitmap snakeHeadUp,snakeHeadDown,snakeHeadRight,snakeHeadLeft;
	ArrayList<Float> turnX,turnY;
	/**
	 * snakeWidth and snakeHeight are the grid cell size; they stay 0 until the GameView
	 * constructor sets them from the body bitmap.
	 */
	int boxHeight,boxWidth,height,width,no_of_stages,snakeHeight,snakeWidth,ratWidth,ratHeight,snakePos,ratHitPos,noofTurns;
	/**
	 * foodWaitTimer counts frames since the food last moved, warning counts relocations since the
	 * last meal, and snakeDelayCounter counts frames since the last step, compared against the
	 * per-stage snakeDelayMax.
	 */
	public int snakeSpeedX,snakeSpeedY,foodWaitTimer = 0,maxFoodWaitTimer,noOfFoods,noOfRats,warning = 0,maxWarning = 50000,snakeDelayCounter = 0,snakeDelayMax = 20;
	Random rand;
	public int snakeSpeed = 200;
	int a = 10;
	public int test=0;
	int ratX = -1,ratSpeed;
	int ratY = -1;
	float enemyTopPos,enemyRightPos,enemyBottomPos,enemyLeftPos,foodHeight,foodWidth;
	public int centerWallExpandTimer,centerWallExpandType,centerWallMaxExpandTimer,centerBoxTimeIndex;
	
	/**
	 * Frame delays before the center box of stages 6 to 8 starts growing; wallCreation and
	 * drawwalls pick one at random for each cycle.
	 */
	public int centerBoxDelayTimeArray[] = {500,550,600,650,700,750,800};
	public int centerBoxExpandDuration = 50;
	
	private int yVelocity = 5;
	private int xVelocity = 10;
	private int ratSpeedX = 5, ratSpeedY = 5;
	/**
	 * Direction flags; the input handlers keep just one set, and updateSnake and the head drawing
	 * honour the first true flag in their own if-else order.
	 */
	Boolean gameOver = false;public boolean Up;public boolean Down = false;Boolean turn = false;public boolean Right = true;public boolean Left = false;
	SharedPreferences score;
	String stage_mode;
	/**
	 * Cached head bounds; snakeCollision refreshes them from the last segment each frame, and the
	 * wrap tests in updateSnake and the wall test read them.
	 */
	float snakeTopPosition = 2,snakeDownPosition = -2,snakeRightPosition = 2, snakeLeftPosition = -2;
	public Matrix snakeMatrix;
	float borderLeft,borderRight,borderTop,borderDown;
	public int boxLeftPosition,boxRightPosition,boxTopPosition,boxDownPosition;
	/**
	 * Wall rectangles for the stage; in stages 6 to 8 index 0 is the center box that drawwalls
	 * resizes in place.
	 */
	ArrayList<Wall> wallArray;
	/**
	 * Candidate food cells from foodPositionCreations; food is always placed at one of these at
	 * random.
	 */
	ArrayList<FoodPosition> foodPos;
	ArrayList<SnakePositions> snakeArray;//Array for adding snake geometry
	ArrayList<SnakePositions> snakePosobj;// Array for Snake Body geometry
	public ArrayList<Path> ratPathArray;
	public int ratPathArrayIndex;
	/**
	 * Up to width points sampled along the current rat path, indexed by ratPathIndex and advanced
	 * by ratSpeed each drawn frame.
	 */
	FloatPoint[] ratPathPointsArray;
	public int ratPathIndex;
	float ratLeftPosition,ratRightPosition,ratTopPosition,ratDownPosition;
	int speed = 2;
	Intent intent;
	int y = 0;
	Button btn;
	Typeface tf;
	int foodPosIndex = 0;
	DisplayMetrics metrics;
	Paint p;
	/**
	 * Bounds of the food currently on screen, used by snakeCollision for the eat test.
	 */
	Boolean foodChange = false;public boolean foodCanBeAdded;float foodRight,foodTop,foodLeft,foodDown;
	int gameOverDelay = 0;
	public int seconds;
	/**
	 * Tells a win from a loss once gameOver is set: the end text, the saved rat count and the tap
	 * handler all branch on it.
	 */
	Boolean ratCatched = false;
	/**
	 * Segment count; it equals snakeArray's size, and index no_of_snakes-1 is the head.
	 */
	int no_of_snakes = 4;
	
	GestureDetector.SimpleOnGestureListener simpleOnGestureListener = new GestureDetector.SimpleOnGestureListener(){
		@Override
		public boolean onSingleTapUp(MotionEvent event) {
			Toast.makeText(getApplicationContext(), "Single Tap", Toast.LENGTH_LONG).show();
			return true;
		}
		
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
			// Only a near-vertical fling steers: one whose horizontal travel is within 50 px
			// either way.
			float sensitivity = 50;
			if(!(e1.getX() - e2.getX() > sensitivity) && !(e2.getX() - e1.getX() > sensitivity)){
				if(e1.getY() - e2.getY() > sensitivity){
					// An upward fling turns a vertically moving snake Right and a horizontally
					// moving one Up.
					if((Right!=true) && (Left!=true)){
						if((Up ==true) || (Down == true)){
							Right = true;
							Up = Down = Left = false;
						}
					}else{
						Up = true;
						Right = Left = Down = false;
					}
				}else if(e2.getY() - e1.getY() > sensitivity){
					// A downward fling turns a vertically moving snake Left and a horizontally
					// moving one Down.
					if((Right!=true) && (Left!=true)){
						if((Up ==true) || (Down == true)){
							Left = true;
							Up = Down = Right = false;
						}
					}else{
						Down = true;
						Right = Left = Up = false;
					}
				}
			}
			// Each fling, including the ones that don't steer, records the cached head position in
			// turnX and turnY.
			noofTurns++;
			turnX.add(snakeLeftPosition);
			turnY.add(snakeTopPosition);
			return super.onFling(e1, e2, velocityX, velocityY);
		}
	};
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// A missing stage extra gives 0, which wallCreation treats as the wall-free, slow stage.
		intent = getIntent();no_of_stages = intent.getIntExtra("no_of_stages",0);
		stage_mode = intent.getExtras().getString("stage_mode");
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);// for removing notification bar
		metrics = getResources().getDisplayMetrics();//For getting screen dimensions
		height = metrics.heightPixels;
		width = metrics.widthPixels;
		tf = Typeface.create("Script MT Bold", Typeface.BOLD);
		p = new Paint();
		p.setTypeface(tf);p.setColor(Color.WHITE);p.setTextSize(30);
		turnX = new ArrayList<Float>();turnY = new ArrayList<Float>();
		snakePosobj = new ArrayList<SnakePositions>();
		// Single entry at screen center; only swipeFunction reads or moves snakePosobj.
		snakePosobj.add(new SnakePositions(width/2,height/2));		
		snakeArray = new ArrayList<SnakePositions>();
		// Starting head cell, one sixth across and one eighth down.
		snakeLeftPosition = width/6;snakeTopPosition = height/8;
		// These segments use snakeWidth before the GameView constructor sets it, so at this point
		// they all start at the same x.
		snakeArray.add(new SnakePositions(width/6,height/8));snakeArray.add(new SnakePositions((width/6-(snakeWidth)),height/8));
		snakeArray.add(new SnakePositions((width/6-(snakeWidth*2)),height/8));snakeArray.add(new SnakePositions((width/6-(snakeWidth*3)),height/8));
		// One matrix is reset to each segment's offset in turn while drawing.
		snakeMatrix = new Matrix();
		wallArray = new ArrayList<Wall>();//Array for adding wall geometry
		intent = getIntent();
		// The GameView constructor must run before wallCreation and foodPositionCreations. It sets
		// foodWidth and foodHeight, which the food grid spacing depends on.
		setContentView(new GameView(getApplicationContext()));
		score = getSharedPreferences("ScoreDB",MODE_PRIVATE);
		// wallCreation must come before foodPositionCreations, which rejects candidate cells that
		// fall on a wall.
		wallCreation();foodPositionCreations();rand = new Random();
		foodPosIndex = rand.nextInt(foodPos.size());
		// For getting initial snake food position 
		foodLeft = foodPos.get(foodPosIndex).getLeftPos();
		foodTop = foodPos.get(foodPosIndex).getTopPos();
		foodRight = foodLeft + foodWidth;foodDown = foodTop+foodHeight;
		// Requires width and height, so it runs after the screen metrics are read.
		ratPathArrayCreation();
	}
	/**
	 * Builds eight quadratic curves that start at a corner or edge midpoint and bend toward a
	 * control point. A random one is chosen and sampled into ratPathPointsArray, which drawRat
	 * walks.
	 */
	private void ratPathArrayCreation() {
		ratPathArray = new ArrayList<Path>();
		Path ratPath1 = new Path(); //top left to bottom left through the center
		ratPath1.moveTo(0,0 );//move to top left corner
		// The screen center is the control point, so the curve bows toward the middle without
		// passing through it.
		ratPath1.quadTo(width/2,height/2, 0,height);
		ratPathArray.add(ratPath1);
		Path ratPath2 = new Path(); // top right to bottom right through the center
		ratPath2.moveTo(width,0);//move to top right corner
		ratPath2.quadTo(width/2,height/2,width,height );
		ratPathArray.add(ratPath2);
		Path ratPath3 = new Path(); // To add path for rat from top left to bottom left
		ratPath3.moveTo(0,0);//move to top left corner
		ratPath3.quadTo(width,height,0,height);
		ratPathArray.add(ratPath3);
		Path ratPath4 = new Path(); // To add path for rat from bottom right to top right
		ratPath4.moveTo(width,height);
		ratPath4.quadTo(0,0,width, 0);
		ratPathArray.add(ratPath4);
		Path ratPath5 = new Path(); //left middle to top middle
		ratPath5.moveTo(0,height/2);//move to left middle
		ratPath5.quadTo(width/2,height/2, width/2,0);
		ratPathArray.add(ratPath5);
		Path ratPath6 = new Path(); //left middle to bottom middle
		ratPath6.moveTo(0,height/2);
		ratPath6.quadTo(width/2,height/2,width/2, height );
		ratPathArray.add(ratPath6);
		Path ratPath7 = new Path(); //right middle to top middle
		ratPath7.moveTo(width,height/2);
		ratPath7.quadTo(width/2,height/2,width/2,0);
		ratPathArray.add(ratPath7);
		Path ratPath8 = new Path(); // right middle to bottom middle
		ratPath8.moveTo(width,height/2);
		ratPath8.quadTo(width/2,height/2, width/2, height);
		ratPathArray.add(ratPath8);
		// A fresh Random picks the starting path index.
		Random r = new Random();ratPathArrayIndex = r.nextInt(7);
		ratPathPointsArray = calculateAllPointsFromPath(ratPathArray.get(ratPathArrayIndex));
	}
	/**
	 * Lays candidate food cells on a grid spaced three food sizes apart inside the middle three
	 * fifths of the screen. With width 1080 and food 43 px, x runs 216, 345, 474, 603, 732, 861;
	 * 990 passes 864 and starts the next row.
	 */
	private void foodPositionCreations() {
		foodPos = new ArrayList<FoodPosition>();
		float i = width/5,j = height/5;
		while(i<=width-width/5 || j<=height-height/5){
			foodCanBeAdded = true;
			// Once a row reaches the right limit, x returns to the left edge and y drops 3 food
			// heights, so the right-limit cell itself is never added.
			if(i>=width-width/5 && j<height-height/5){
				j = j+3*foodHeight;
				i = width/5;
			}
			// Only the cell's bottom-right corner is tested against each wall, with inclusive
			// edges.
			for(int m = 0;m<wallArray.size();m++){
				if(i+foodWidth>= wallArray.get(m).getLeftPos() && i+foodWidth <= wallArray.get(m).getRightPos()){
					if(j+foodHeight >= wallArray.get(m).getTopPos()&& j+foodHeight <= wallArray.get(m).getdownPos() ){
						foodCanBeAdded = false;
				}
				}
			}
			
			if(foodCanBeAdded){
				foodPos.add(new FoodPosition(i,j,i+foodWidth,j+foodHeight));
			}
			i = i+3*foodWidth;
		}
		
	}
	
	/**
	 * Sets the stage's walls, step delay, food relocation timeout and rat speed from no_of_stages,
	 * and seeds the first center box delay.
	 */
	public void wallCreation(){
		Random r = new Random();
		centerBoxTimeIndex = r.nextInt(centerBoxDelayTimeArray.length);
		centerWallMaxExpandTimer = centerBoxDelayTimeArray[centerBoxTimeIndex];
		// Grid spacing used for placing the walls
		float columnWidth = width/11, rowHeight = height/11;
		float giftboxColumnWidth = width/7,giftboxRowHeight = height/11;
		switch (no_of_stages) {
		// Stage 0 has no walls, steps every 20 frames, relocates food after 50000 frames and moves
		// the rat one point per frame.
		case 0:
			maxFoodWaitTimer = 50000;
			snakeDelayMax =20;
			ratSpeed = 1;
			
			break;
		case 1:
			// A border frame with a one-cell opening at the middle of each side, so the snake can
			// still wrap through the edges; it steps every frame.
			wallArray.add(new Wall(0,0,5*columnWidth,rowHeight));//top-left corner upper wall
			wallArray.add(new Wall(6*columnWidth,0,width,rowHeight));//top-right corner upper wall
			wallArray.add(new Wall(0,rowHeight,columnWidth,5*rowHeight));//top-left corner left wall
			wallArray.add(new Wall(0,6*rowHeight,columnWidth,height-rowHeight));//down-left corner wall
			wallArray.add(new Wall(width-columnWidth, rowHeight, width, 5*rowHeight));//top-right corner right wall
			wallArray.add(new Wall(width-columnWidth, 6*rowHeight, width, height-rowHeight));//down-right corner right wall
			wallArray.add(new Wall(0, height-rowHeight, 5*columnWidth, height));//down-left corner upper wall
			wallArray.add(new Wall(6*columnWidth, height-rowHeight,width,height));//down-right corner upper wall
			snakeDelayMax = 1;
			maxFoodWaitTimer = 1500;
			ratSpeed = 5;
			break;
			
		case 2:
			wallArray.add(new Wall(0,0,5*columnWidth,rowHeight));//top-left corner upper wall
			wallArray.add(new Wall(6*columnWidth,0,width,rowHeight));//top-right corner upper wall
			wallArray.add(new Wall(0,rowHeight,columnWidth,5*rowHeight));//top-left corner left wall
			wallArray.add(new Wall(0,6*rowHeight,columnWidth,height-rowHeight));//down-left corner wall
			wallArray.add(new Wall(width-columnWidth, rowHeight, width, 5*rowHeight));//top-right corner right wall
			wallArray.add(new Wall(width-columnWidth, 6*rowHeight, width, height-rowHeight));//down-right corner right wall
			wallArray.add(new Wall(0, height-rowHeight, 5*columnWidth, height));//down-left corner upper wall
			wallArray.add(new Wall(6*columnWidth, height-rowHeight,width,height));//down-right corner upper wall
			
			// Stages 2 to 5 add one inner bar each (top, bottom, left, right) on top of the same
			// frame.
			wallArray.add(new Wall(width/3,height/5,width/3+width/5,height/5+height/30));//top-middle 
			snakeDelayMax = 1;
			maxFoodWaitTimer = 1500;
			ratSpeed = 10;
			break;
		case 3:
			wallArray.add(new Wall(0,0,5*columnWidth,rowHeight));//top-left corner upper wall
			wallArray.add(new Wall(6*columnWidth,0,width,rowHeight));//top-right corner upper wall
			wallArray.add(new Wall(0,rowHeight,columnWidth,5*rowHeight));//top-left corner left wall
			wallArray.add(new Wall(0,6*rowHeight,columnWidth,height-rowHeight));//down-left corner wall
			wallArray.add(new Wall(width-columnWidth, rowHeight, width, 5*rowHeight));//top-right corner right wall
			wallArray.add(new Wall(width-columnWidth, 6*rowHeight, width, height-rowHeight));//down-right corner right wall
			wallArray.add(new Wall(0, height-rowHeight, 5*columnWidth, height));//down-left corner upper wall
			wallArray.add(new Wall(6*columnWidth, height-rowHeight,width,height));//down-right corner upper wall
			
			wallArray.add(new Wall(width/3,height/5,width/3+width/5,height/5+height/30));//top-middle 
			wallArray.add(new Wall(width/3,height-height/5,width/3+width/5,height-height/5+height/30));//bottom-middle 
			snakeDelayMax = 1;
			maxFoodWaitTimer = 1500;
			ratSpeed = 10;
			break;
		case 4:
			wallArray.add(new Wall(0,0,5*columnWidth,rowHeight));//top-left corner upper wall
			wallArray.add(new Wall(6*columnWidth,0,width,rowHeight));//top-right corner upper wall
			wallArray.add(new Wall(0,rowHeight,columnWidth,5*rowHeight));//top-left corner left wall
			wallArray.add(new Wall(0,6*rowHeight,columnWidth,height-rowHeight));//down-left corner wall
			wallArray.add(new Wall(width-columnWidth, rowHeight, width, 5*rowHeight));//top-right corner right wall
			wallArray.add(new Wall(width-columnWidth, 6*rowHeight, width, height-rowHeight));//down-right corner right wall
			wallArray.add(new Wall(0, height-rowHeight, 5*columnWidth, height));//down-left corner upper wall
			wallArray.add(new Wall(6*columnWidth, height-rowHeight,width,height));//down-right corner upper wall
			
			wallArray.add(new Wall(width/3,height/5,width/3+width/5,height/5+height/30));//top-middle 
			wallArray.add(new Wall(width/3,height-height/5,width/3+width/5,height-height/5+height/30));//bottom-middle 
			wallArray.add(new Wall(width/4,height/3,width/4+height/30,height/3+height/4));//left-middle 
				snakeDelayMax = 1;
			maxFoodWaitTimer = 1500;
			ratSpeed = 10;
			break;
		case 5:
			wallArray.add(new Wall(0,0,5*columnWidth,rowHeight));//top-left corner upper wall
			wallArray.add(new Wall(6*columnWidth,0,width,rowHeight));//top-right corner upper wall
			wallArray.add(new Wall(0,rowHeight,columnWidth,5*rowHeight));//top-left corner left wall
			wallArray.add(new Wall(0,6*rowHeight,columnWidth,height-rowHeight));//down-left corner wall
			wallArray.add(new Wall(width-columnWidth, rowHeight, width, 5*rowHeight));//top-right corner right wall
			wallArray.add(new Wall(width-columnWidth, 6*rowHeight, width, height-rowHeight));//down-right corner right wall
			wallArray.add(new Wall(0, height-rowHeight, 5*columnWidth, height));//down-left corner upper wall
			wallArray.add(new Wall(6*columnWidth, height-rowHeight,width,height));//down-right corner upper wall
			
			wallArray.add(new Wall(width/3,height/5,width/3+width/5,height/5+height/30));//top-middle 
			wallArray.add(new Wall(width/3,height-height/5,width/3+width/5,height-height/5+height/30));//bottom-middle 
			wallArray.add(new Wall(width/4,height/3,width/4+height/30,height/3+height/4));//left-middle
			wallArray.add(new Wall(width/2+width/4-height/30,height/3,width/2+width/4,height/3+height/4));//right-middle
				snakeDelayMax = 1;
			maxFoodWaitTimer = 1500;
			ratSpeed = 10;
			break;
		case 6:
			// Stages 6 to 8 add only the center box, so it is wall index 0; drawwalls widens it,
			// heightens it or grows it both ways.
			wallArray.add(new Wall(3*giftboxColumnWidth,5*giftboxRowHeight,4*giftboxColumnWidth,6*giftboxRowHeight));//Center Box
								snakeDelayMax = 10;
			maxFoodWaitTimer = 1000;
			ratSpeed = 2;
			break;
		case 7:
			wallArray.add(new Wall(3*giftboxColumnWidth,5*giftboxRowHeight,4*giftboxColumnWidth,6*giftboxRowHeight));//Center Box
								snakeDelayMax = 10;
			maxFoodWaitTimer = 1000;
			ratSpeed = 2;
			break;
		case 8:
			wallArray.add(new Wall(3*giftboxColumnWidth,5*giftboxRowHeight,4*giftboxColumnWidth,6*giftboxRowHeight));//Center Box
									snakeDelayMax = 10;
			maxFoodWaitTimer = 1000;
			ratSpeed = 2;
			break;
		// Any stage number outside 0 to 8 gets the same settings as stage 0.
		default: 
			maxFoodWaitTimer = 50000;
			snakeDelayMax =20;
			ratSpeed = 1;
			break;
		}
		
	}
	/**
	 * Moves the snake one step by appending a new head one speed unit past the current head and
	 * removing the oldest segment, so the size stays no_of_snakes.
	 */
	public void updateSnake(){
		if(Left){
			// When the cached head has reached an edge, the new head appears at the opposite edge
			// instead of stepping.
			if(snakeLeftPosition<=0)
			{// goto Right otherwise goto Left
					snakeArray.add(new SnakePositions(width,snakeArray.get(no_of_snakes-1).gettopPos()));
			}
			else{
			snakeArray.add(new SnakePositions(snakeArray.get(no_of_snakes-1).getleftPos()- snakeSpeedX,snakeArray.get(no_of_snakes-1).gettopPos()));}
			// Index 0 is the tail; removing it after the add is what makes the body follow the
			// head.
			snakeArray.remove(0);
		}
		else if(Right){
			if(snakeRightPosition>=width){// goto Left otherwise goto Right
				snakeArray.add(new SnakePositions(0,snakeArray.get(no_of_snakes-1).gettopPos()));
			}else{
			snakeArray.add(new SnakePositions(snakeArray.get(no_of_snakes-1).getleftPos()+ snakeSpeedX,snakeArray.get(no_of_snakes-1).gettopPos()));}
			snakeArray.remove(0);
		}else if(Up){
			if(snakeTopPosition<=0){//goto down otherwise goto up
				snakeArray.add(new SnakePositions(snakeArray.get(no_of_snakes-1).getleftPos(),height));
			}
			else{
			snakeArray.add(new SnakePositions(snakeArray.get(no_of_snakes-1).getleftPos(),snakeArray.get(no_of_snakes-1).gettopPos()-snakeSpeedY));}
			snakeArray.remove(0);}
		else if(Down){
			if(snakeTopPosition >= height ){//go to top otherwise go to down
				snakeArray.add(new SnakePositions(snakeArray.get(no_of_snakes-1).getleftPos(),0));
			}else{
			snakeArray.add(new SnakePositions(snakeArray.get(no_of_snakes-1).getleftPos(),snakeArray.get(no_of_snakes-1).gettopPos()+snakeSpeedY));}
			snakeArray.remove(0);
		}
		turn = false;
	}

	/**
	 * Sets gameOver when any of the head's four corners lies inside any wall rectangle, edges
	 * included; it never clears the flag.
	 */
	public void snakeHitWallDetection(Canvas canvas){
		float wall_leftPos,wall_topPos,wall_rightPos,wall_downPos;
		int i;
		for(i=0;i<wallArray.size();i++){
			wall_leftPos = wallArray.get(i).getLeftPos();
			wall_rightPos = wallArray.get(i).getRightPos();
			wall_topPos = wallArray.get(i).getTopPos();
			wall_downPos = wallArray.get(i).getdownPos();
			
			if(snakeLeftPosition >= wall_leftPos && snakeLeftPosition <= wall_rightPos && snakeTopPosition >= wall_topPos && snakeTopPosition <= wall_downPos || snakeRightPosition >= wall_leftPos && snakeRightPosition <= wall_rightPos &&
					snakeTopPosition >= wall_topPos && snakeTopPosition <= wall_downPos || snakeLeftPosition >= wall_leftPos && snakeLeftPosition <= wall_rightPos && snakeDownPosition >= wall_topPos && snakeDownPosition <= wall_downPos || snakeRightPosition >= wall_leftPos && snakeRightPosition <= wall_rightPos && snakeDownPosition >= wall_topPos 
					&& snakeDownPosition <= wall_downPos){
				gameOver = true;
			}
			
		}
		
		
	}	
	//Get the path length and based on the length get the points
	//For calculating the points along the path
	private FloatPoint[] calculateAllPointsFromPath(Path path)
	{
		// Samples the path at equal arc-length steps into an array sized to the screen width.
		FloatPoint[] pointArray = new FloatPoint[width]; 
		PathMeasure pm = new PathMeasure(path, false); //Create PathMeasure
		float length = pm.getLength();// calculate path length
		float distance = 0f;
		// For a 2160 px path on a 1080 px wide screen the step is 2 px, so point k sits 2k px
		// along the curve.
		float speed = length / width;// set the amount of pixels to move between points
		int counter = 0;
		float[] aCoordinates = new float[2];
		// Stops at the path's end or when the array is full, whichever comes first.
		while ((distance < length) && (counter < width))
		{
		   // get point from the path
		   pm.getPosTan(distance, aCoordinates, null);
		    pointArray[counter] = new FloatPoint(aCoordinates[0], aCoordinates[1]);
		    counter++;
		    distance = distance + speed;
		}
		return pointArray;
	}
	/**
	 * Immutable x,y pair holding one sampled rat path point.
	 */
	class FloatPoint{
		float x;
		float y;
		
		public FloatPoint(float x,float y){
			this.x = x;this.y=y;
		}
		
		public float getX(){
			return x;
		}
		
		public float getY(){
			return y;
		}
		
	}

	/**
	 * Rectangle of one candidate food cell, stored as left, top, right and bottom.
	 */
	public class FoodPosition{
		float foodleftPos,foodtopPos,foodrightPos,fooddownPos;
		public FoodPosition(float x1,float y1,float x2,float y2){
			foodleftPos = x1;foodrightPos = x2;foodtopPos = y1;fooddownPos = y2;
		}
		public void setLeftPos(float x){
			foodleftPos = x;
		}
		public void setRightPos(float y){
			foodrightPos = y;
		}
		public void setTopPos(float x){
			foodtopPos = x;
		}
		public void setDownPos(float y){
			fooddownPos = y;
		}
		public float getLeftPos(){return foodleftPos;}
		public float getRightPos(){return foodrightPos;}
		public float getTopPos(){return foodtopPos;}
		public float getdownPos(){return fooddownPos;}		
	}
	
	/**
	 * Axis-aligned wall rectangle; drawwalls replaces entries with new Walls rather than calling
	 * the setters.
	 */
	public class Wall{
		float wallleftPos,walltopPos,wallrightPos,walldownPos;
		public Wall(float x1,float y1,float x2,float y2){
			wallleftPos = x1;wallrightPos = x2;walltopPos = y1;walldownPos = y2;
		}
		public void setLeftPos(float x){
			wallleftPos = x;
		}
		public void setRightPos(float x){
			wallrightPos = x;
		}
		public void setTopPos(float x){
			walltopPos = x;
		}
		public void setDownPos(float x){
			walldownPos = x;
		}
		public float getLeftPos(){return wallleftPos;}
		public float getRightPos(){return wallrightPos;}
		public float getTopPos(){return walltopPos;}
		public float getdownPos(){return walldownPos;}
	
	}
		
/**
 * Top-left corner of one snake segment in screen pixels.
 */
public class SnakePositions{
	float leftPos,topPos;int Tag;
	public SnakePositions(float x,float y){
		leftPos = x;topPos = y;
	}
	public SnakePositions(float x,float y,int tag){
		leftPos = x;topPos = y;Tag = tag;
	}
	public void setleftPos(float x){
		leftPos = x;
	}
	public void settopPos(float x){
		topPos = x;
	}
	public float getleftPos(){return leftPos;}
	public float gettopPos(){return topPos;}
	/**
	 * setTag discards its argument and getTag returns 0; only the three-argument constructor
	 * stores Tag.
	 */
	public void setTag(int tag){};
	public int getTag(){return 0;}
}

	/**
	 * The game view: its constructor loads assets and wires input, and onDraw runs one game frame
	 * and then schedules the next.
	 */
	public class GameView extends SurfaceView implements android.view.SurfaceHolder.Callback{
		 public GameView(Context context){
			super(context);
			// SurfaceView skips onDraw by default; clearing willNotDraw is what lets the onDraw
			// loop run.
			this.setWillNotDraw(false);
			final GestureDetector gestureDetector = new GestureDetector(context, simpleOnGestureListener);
			setOnTouchListener(new View.OnTouchListener() {
					@Override
					public boolean onTouch(View v, MotionEvent event) {
						// The gesture detector sees every event first, so a fling's initial down
						// event also goes through the tap steering below.
						gestureDetector.onTouchEvent(event);
						if(event.getAction() ==MotionEvent.ACTION_DOWN){
							if(!(event.getAction() == MotionEvent.ACTION_MOVE)){
										float x = event.getX(),y = event.getY();
										if(gameOver!=true){
											
												// While moving vertically, a tap at least one cell
												// to the right or left of the head turns that way;
												// taps within one cell change nothing.
												if((Right!=true) && (Left!=true) ){if((Up ==true) || (Down == true)){
												if(x >= snakeLeftPosition+ snakeWidth){
													Right = true;
													Up = Down= Left = false;}
												else if(x <= snakeLeftPosition - snakeWidth){
													Left = true;
													Up = Down = Right= false;	
												}
												}}
												else
												        {
													// While moving horizontally, a tap at least one cell
													// below or above the head turns Down or Up.
													if(y >= snakeTopPosition+  snakeHeight ){
														Down = true;
														Up = Left= Right = false;}
													else if(y <= snakeTopPosition -  snakeHeight ){
														Up = true;Left = Right = Down = false;
													}
												}
										}else{
											// After the game ends, a tap leaves for SelectStage
											// whether the stage was won or lost.
											if(ratCatched){
												gameOver = false;ratCatched = false;
												finish();
												Intent i = new Intent(GameActivity.this,SelectStage.class);
												startActivity(i);
											}else{
											resetGame();}
										}
							}}
						
						return true;
					}
				});
			
			// Every bitmap is scaled from the screen size, so the layout is proportional on any
			// display.
			bg = BitmapFactory.decodeResource(getResources(), R.drawable.desert);
			bg = Bitmap.createScaledBitmap(bg, width, height, true);// for resizing the image in Bitmap to required dimensions
			
			rat = BitmapFactory.decodeResource(getResources(),R.drawable.rattt);
			rat = Bitmap.createScaledBitmap(rat,width/20,width/20, true);
			
	        box = BitmapFactory.decodeResource(getResources(),R.drawable.yellowstar);
	        box = Bitmap.createScaledBitmap(box,width/30,height/30, true);
	        
	        snake = BitmapFactory.decodeResource(getResources(),R.drawable.snakebody);
	        // The body bitmap sets the cell size: 1080 / 35 gives a 30 px square cell.
	        snake = Bitmap.createScaledBitmap(snake,width/35,width/35,true);
	        snakeWidth=snake.getWidth();snakeHeight =snake.getHeight();
	        
	        snakeHeadUp = BitmapFactory.decodeResource(getResources(), R.drawable.snakeup);
	        snakeHeadUp = Bitmap.createScaledBitmap(snakeHeadUp, width/35,width/35, true);
	        snakeHeadDown = BitmapFactory.decodeResource(getResources(), R.drawable.snakedown);
	        snakeHeadDown = Bitmap.createScaledBitmap(snakeHeadDown, width/35,width/35, true);
	        snakeHeadRight = BitmapFactory.decodeResource(getResources(), R.drawable.snakeright);
	        snakeHeadRight = Bitmap.createScaledBitmap(snakeHeadRight, width/35,width/35, true);
	        snakeHeadLeft = BitmapFactory.decodeResource(getResources(), R.drawable.snakeleft);
	        snakeHeadLeft = Bitmap.createScaledBitmap(snakeHeadLeft, width/35,width/35, true);
	        
	        food = BitmapFactory.decodeResource(getResources(),R.drawable.food);
	        food = Bitmap.createScaledBitmap(food,width/25,width/25,true);
	        // Food is width/25, so 43 px on a 1080 px screen; foodPositionCreations spaces the
	        // grid by this size.
	        foodWidth = food.getWidth();foodHeight = food.getHeight();
	        
	        head = BitmapFactory.decodeResource(getResources(),R.drawable.snakehead);
	        head = Bitmap.createScaledBitmap(head,snakeWidth,snakeHeight,true);
	        
	        boxWidth = box.getWidth();boxHeight = box.getHeight();
	        ratHeight = rat.getHeight();ratWidth = rat.getWidth();
	     	        
	        // Border and box values derived from the star bitmap; ratmove bounces the rat inside
	        // borderLeft, borderRight, borderTop and borderDown.
	        ratHitPos = width-boxWidth-50;
	        snakeRightPosition = snakeLeftPosition+snakeWidth;
	        snakeDownPosition = snakeTopPosition+snake.getHeight();
	        boxLeftPosition = boxWidth;
	        boxRightPosition = width-boxWidth-box.getWidth();
	        boxTopPosition = boxHeight;
	        boxDownPosition = height-boxHeight;
	        borderTop= boxHeight+10;borderLeft = boxWidth+10;borderRight = width-boxWidth-20;borderDown = height-boxHeight-10;
	        
	        // Each step moves exactly one cell, which keeps segments on the cell grid that the
	        // exact-match self-collision test relies on.
	        snakeSpeedX = snakeWidth;snakeSpeedY=snakeHeight;
			// The four starting segments all share one x because snakeWidth was 0 then; four steps
			// right turn A,A,A,A into A+w through A+4w, one cell apart.
			updateSnake();updateSnake();updateSnake();updateSnake();
	        
		}
		 /**
		  * Ends this activity and opens SelectStage.
		  */
		 public void resetGame(){
			 	finish();
			 	Intent i = new Intent(GameActivity.this,SelectStage.class);
			 	startActivity(i);
				
			}
		
		@Override
		public void surfaceChanged(SurfaceHolder holder, int format, int width,
				int height) {
			
		}

	

		@Override
		public void surfaceCreated(SurfaceHolder holder) {
			
		}

		@Override
		public void surfaceDestroyed(SurfaceHolder holder) {
			
		}
		@Override
		protected void onDraw(Canvas canvas){
			super.onDraw(canvas);
			foodWaitTimer++;
			adddesign(canvas);
			snake(canvas);
			drawwalls(canvas);
			food(canvas);
			if(noOfFoods>=40)
			{
				drawRat(canvas);
			}
			snakeCollision(canvas);
			snakeHitWallDetection(canvas);
			
			if(gameOver){
				gameOverProcess(canvas);
			}
			// Requests the next redraw, which keeps the frame loop going with no separate thread.
			invalidate();
		
		}
		/**
		 * Freezes the snake, shows the win text at once or the loss text from the third frame on,
		 * and saves the totals.
		 */
		private void gameOverProcess(Canvas canvas) {
			snakeSpeedX=0;snakeSpeedY=0;
			gameOverDelay++;
			if(ratCatched){
				canvas.drawText("Stage Completed!!!", width/8, height/2, p);
			}else{
				if(gameOverDelay >= 3){
					canvas.drawText("Game Over", width/10, height/2, p);
				}
			}
			// The totals are written only on the first game-over frame, because gameOverDelay
			// keeps rising after that.
			if(gameOverDelay == 1){
				if(ratCatched){
					noOfRats++;
				}
				SharedPreferences.Editor editor = score.edit();
				if(stage_mode.equalsIgnoreCase("new_mode")){
					// In new_mode, winning stage 3 stores noOfRats as "4" (3 + 1).
					editor.putString("noOfRats",String.valueOf(no_of_stages + noOfRats));}
				// The food total is kept as a string and summed: a stored "12" plus 5 eaten this
				// stage becomes "17".
				editor.putString("noOfFoods",String.valueOf(Integer.valueOf(score.getString("noOfFoods", "0"))+noOfFoods));
				editor.commit();
			}
		}
		/**
		 * Draws the rat at the current sample point, sets its bounds for the catch test and
		 * advances the index.
		 */
		private void drawRat(Canvas canvas) {
			Paint p = new Paint();
			p.setStyle(Paint.Style.STROKE);
			p.setColor(Color.GREEN);
			// Past the last sample it picks a new random path and resamples it; at width 1080 and
			// ratSpeed 10 one path lasts 108 frames.
			if(ratPathIndex >= width){
				ratPathIndex = 0;
				Random r = new Random();ratPathArrayIndex = r.nextInt(7);
				ratPathPointsArray = calculateAllPointsFromPath(ratPathArray.get(ratPathArrayIndex));
			}
			ratLeftPosition = ratPathPointsArray[ratPathIndex].getX();ratRightPosition = ratPathPointsArray[ratPathIndex].getX()+ratWidth;
			ratTopPosition = ratPathPointsArray[ratPathIndex].getY();ratDownPosition = ratPathPointsArray[ratPathIndex].getY()+ratHeight;
			canvas.drawBitmap(rat,ratPathPointsArray[ratPathIndex].getX(),ratPathPointsArray[ratPathIndex].getY(),null);
			// The rat stops on its current point once the game ends.
			if(!gameOver)
			ratPathIndex = ratPathIndex+ratSpeed;
			
		}

		/**
		 * Animates the center box in stages 6 to 8, then draws every wall scaled to its rectangle.
		 */
		public void drawwalls(Canvas canvas){
			
			float wall_topPos,wall_leftPos,wall_rightPos,wall_downPos;
			float wall_width,wall_height;
			
			if((no_of_stages >= 6 && no_of_stages <= 8)){
			centerWallExpandTimer++;
			// With a delay of 600, the box grows 0.5 px per side on frames 600 to 649, holds at
			// 650, shrinks on 651 to 700 and returns to its original size.
			if(centerWallExpandTimer >= centerWallMaxExpandTimer && centerWallExpandTimer < (centerWallMaxExpandTimer + centerBoxExpandDuration)){
					if(no_of_stages == 6){
					wallArray.set(0, new Wall(wallArray.get(0).getLeftPos()-0.5f,wallArray.get(0).getTopPos(),wallArray.get(0).getRightPos()+0.5f,wallArray.get(0).getdownPos()));//Center Gift Box
				}else if(no_of_stages == 7){
					wallArray.set(0, new Wall(wallArray.get(0).getLeftPos(),wallArray.get(0).getTopPos()-0.5f,wallArray.get(0).getRightPos(),wallArray.get(0).getdownPos()+0.5f));//Center Gift Box
				}else if(no_of_stages == 8){
					wallArray.set(0, new Wall(wallArray.get(0).getLeftPos()-0.5f,wallArray.get(0).getTopPos()-0.5f,wallArray.get(0).getRightPos()+0.5f,wallArray.get(0).getdownPos()+0.5f));//Center Gift Box
				}
				}
			
			if(centerWallExpandTimer > (centerWallMaxExpandTimer + centerBoxExpandDuration)){

				if(no_of_stages == 6){
					wallArray.set(0, new Wall(wallArray.get(0).getLeftPos()+0.5f,wallArray.get(0).getTopPos(),wallArray.get(0).getRightPos()-0.5f,wallArray.get(0).getdownPos()));//Center Gift Box
				}else if(no_of_stages == 7){
					wallArray.set(0, new Wall(wallArray.get(0).getLeftPos(),wallArray.get(0).getTopPos()+0.5f,wallArray.get(0).getRightPos(),wallArray.get(0).getdownPos()-0.5f));//Center Gift Box
				}else if(no_of_stages == 8){
					wallArray.set(0, new Wall(wallArray.get(0).getLeftPos()+0.5f,wallArray.get(0).getTopPos()+0.5f,wallArray.get(0).getRightPos()-0.5f,wallArray.get(0).getdownPos()-0.5f));//Center Gift Box
				}
				// At the end of the shrink the timer restarts and a new random delay is drawn from
				// centerBoxDelayTimeArray.
				if(centerWallExpandTimer >= (centerWallMaxExpandTimer + centerBoxExpandDuration*2)){
					centerWallExpandTimer = 0;
					Random r = new Random();
					centerBoxTimeIndex = r.nextInt(centerBoxDelayTimeArray.length);
					centerWallMaxExpandTimer = centerBoxDelayTimeArray[centerBoxTimeIndex];
				}
			    }
			}	
			for(int i = 0 ;i < wallArray.size();i++){ 
				
				wall_leftPos = wallArray.get(i).getLeftPos();wall_topPos = wallArray.get(i).getTopPos();
				wall_rightPos = wallArray.get(i).getRightPos();wall_downPos = wallArray.get(i).getdownPos();
				
				wall_width = wall_rightPos - wall_leftPos;wall_height = wall_downPos - wall_topPos;
				
				// The wall bitmap is decoded and scaled again for each wall on every frame, so the
				// resizing center box always fits its rectangle.
				wallimage = BitmapFactory.decodeResource(getResources(),R.drawable.wall);
				wallimage = Bitmap.createScaledBitmap(wallimage,(int)wall_width,(int)wall_height, true);
		
				canvas.drawBitmap(wallimage, wall_leftPos,wall_topPos,null);
			}
		}
		
		/**
		 * Moves uneaten food to a random cell once foodWaitTimer reaches the stage limit and
		 * counts one more warning; snake ends the game when warnings reach maxWarning.
		 */
		public void food(Canvas canvas){
			if(foodWaitTimer>=maxFoodWaitTimer){
				warning++;
				rand = new Random();
				foodPosIndex = rand.nextInt(foodPos.size());
				// Move the food to a new random position
				foodLeft = foodPos.get(foodPosIndex).getLeftPos();
				foodTop = foodPos.get(foodPosIndex).getTopPos();
				foodRight = foodLeft + foodWidth;foodDown = foodTop+foodHeight;
				foodWaitTimer = 0;
			}
			canvas.drawBitmap(food, foodLeft,foodTop, null);	
		}
		/**
		 * Ends the game on too many uneaten relocations, draws each segment with the head bitmap
		 * for the current direction, and steps the snake when the delay counter is full.
		 */
		public void snake(Canvas canvas){
			if(warning>=maxWarning)
			{
				
				snakeSpeedY = snakeSpeedX=0;
				gameOver = true;
			}
			snakeDelayCounter++;
			// The last index is drawn as the head and the others as body.
			for(int i = 0;i<no_of_snakes;i++){
				snakeMatrix.setTranslate(snakeArray.get(i).getleftPos(),snakeArray.get(i).gettopPos());
				
				if(i==(no_of_snakes-1)){
					if(Up){
							canvas.drawBitmap(snakeHeadUp,snakeMatrix,null);
						
					}else if(Down){
							canvas.drawBitmap(snakeHeadDown,snakeMatrix ,null);
						
					}else if(Right){
							canvas.drawBitmap(snakeHeadRight,snakeMatrix,null);
						
					}else if(Left){
							canvas.drawBitmap(snakeHeadLeft,snakeMatrix,null);
						
					}
				}else
				{
				canvas.drawBitmap(snake,snakeMatrix ,null);
				}
				}
			


			// With snakeDelayMax 20 the snake steps once per 20 frames; stages 1 to 5 set it to 1,
			// so it steps every frame.
			if(snakeDelayCounter >= snakeDelayMax){
				updateSnake();
				snakeDelayCounter = 0;
			}
		}

		
		/**
		 * Moves entry i of snakePosobj: entry 0 moves by speed in the current direction and every
		 * other entry is placed one cell from entry i-1.
		 */
		public void swipeFunction(int i) {
			if(Left){
				if(i==0){
					snakePosobj.get(i).setleftPos(snakePosobj.get(i).getleftPos()-speed);
				}else
				{
					snakePosobj.get(i).setleftPos(snakePosobj.get(i-1).getleftPos()+snakeWidth);
					snakePosobj.get(i).settopPos(snakePosobj.get(i-1).gettopPos());
				}
			}else if(Right){
				if(i==0){
					snakePosobj.get(i).setleftPos(snakePosobj.get(i).getleftPos()+speed);}
				else{
					// Going right, an entry already to the right of its predecessor is put one
					// cell below it; otherwise it is put one cell to its left.
					if(snakePosobj.get(i).getleftPos()+snakeWidth > (snakePosobj.get(i-1).getleftPos()+snakeWidth)){//This Implies the previous snake body is having different Top position
						snakePosobj.get(i).setleftPos(snakePosobj.get(i-1).getleftPos());
						snakePosobj.get(i).settopPos(snakePosobj.get(i-1).gettopPos()+snakeHeight);
					}else{
						// In this case , the previous snake head and current snake head is having same top position
						snakePosobj.get(i).setleftPos(snakePosobj.get(i-1).getleftPos()-snakeWidth);
						snakePosobj.get(i).settopPos(snakePosobj.get(i-1).gettopPos());
					}}
			}else if(Down){
				
				if(i==0){
					snakePosobj.get(i).settopPos(snakePosobj.get(i).gettopPos()+speed);
				}else{
					snakePosobj.get(i).setleftPos(snakePosobj.get(i-1).getleftPos());
					snakePosobj.get(i).settopPos(snakePosobj.get(i-1).gettopPos()-snakeHeight);}
			}else if(Up){
				if(i==0){
					snakePosobj.get(i).settopPos(snakePosobj.get(i).gettopPos()-speed);
				}else{
					snakePosobj.get(i).setleftPos(snakePosobj.get(i-1).getleftPos());
					snakePosobj.get(i).settopPos(snakePosobj.get(i-1).gettopPos()+snakeHeight);}
		}}
		
		/**
		 * Refreshes the cached head bounds, handles eating and catching the rat, and ends the game
		 * when the head lands on its own body.
		 */
		public void snakeCollision(Canvas canvas) {
			for(int i = 0;i<1;i++){
			snakeLeftPosition = snakeArray.get(no_of_snakes-1).getleftPos();
			snakeTopPosition = snakeArray.get(no_of_snakes-1).gettopPos();
			snakeRightPosition = snakeLeftPosition+snakeWidth;snakeDownPosition = snakeTopPosition+snakeHeight;
			// Food is eaten when any head corner lies inside the food rectangle, edges included.
			if(snakeLeftPosition >= foodLeft && snakeLeftPosition <= foodRight && snakeTopPosition >= foodTop && snakeTopPosition <= foodDown || snakeRightPosition >= foodLeft && snakeRightPosition <= foodRight &&
					snakeTopPosition >= foodTop && snakeTopPosition <= foodDown || snakeLeftPosition >= foodLeft && snakeLeftPosition <= foodRight && snakeDownPosition >= foodTop && snakeDownPosition <= foodDown || snakeRightPosition >= foodLeft && snakeRightPosition <= foodRight && snakeDownPosition >= foodTop 
					&& snakeDownPosition <= foodDown){
				rand = new Random();
				foodPosIndex = rand.nextInt(foodPos.size());
				// Move the food to a new random position
				foodLeft = foodPos.get(foodPosIndex).getLeftPos();
				foodTop = foodPos.get(foodPosIndex).getTopPos();
				foodRight = foodLeft + foodWidth;foodDown = foodTop+foodHeight;
				foodWaitTimer = 0;
		/*Adding new Snake Body Part when Collison Occurs */	
				if(Right){
					snakeArray.add(new SnakePositions(snakeArray.get(no_of_snakes-1).getleftPos()+ snakeWidth,snakeArray.get(no_of_snakes-1).gettopPos()));
				}else if(Left){snakeArray.add(new SnakePositions(snakeArray.get(no_of_snakes-1).getleftPos()- snakeWidth,snakeArray.get(no_of_snakes-1).gettopPos()));}
				else if(Up){
					snakeArray.add(new SnakePositions(snakeArray.get(no_of_snakes-1).getleftPos(),snakeArray.get(no_of_snakes-1).gettopPos()-snakeHeight));}else
					snakeArray.add(new SnakePositions(snakeArray.get(no_of_snakes-1).getleftPos(),snakeArray.get(no_of_snakes-1).gettopPos()+snakeHeight));

					// Counting the new segment keeps no_of_snakes equal to snakeArray's size;
					// eating also clears the relocation warnings.
					no_of_snakes++;noOfFoods++;warning=0;
			}
			
				// The rat bounds stay at 0 until drawRat first runs, so the rat is only caught once
				// 40 foods are eaten. Catching the rat ends the stage as a win.
				if(noOfFoods>=40 && (snakeLeftPosition >= ratLeftPosition && snakeLeftPosition <= ratRightPosition && snakeTopPosition >= ratTopPosition && snakeTopPosition <= ratDownPosition || snakeRightPosition >= ratLeftPosition && snakeRightPosition <= ratRightPosition &&
						snakeTopPosition >= ratTopPosition && snakeTopPosition <= ratDownPosition
						|| snakeLeftPosition >= ratLeftPosition && snakeLeftPosition <= ratRightPosition && snakeDownPosition >= ratTopPosition && snakeDownPosition <= ratDownPosition || snakeRightPosition >= ratLeftPosition && snakeRightPosition <= ratRightPosition && snakeDownPosition >= ratTopPosition 
						&& snakeDownPosition <= ratDownPosition)){
					ratCatched = true;
					gameOver = true;
				}
			
					}
			// The head and the segment behind it are skipped; with 6 segments only indices 3 down
			// to 0 are tested.
			for(int i = (no_of_snakes-3);i>=0;i--)
			{
				
				// The paired >= and <= tests only hold when the head's left and top equal the
				// segment's exactly, so (100,50) against (100,50) hits and (101,50) does not.
				if(snakeLeftPosition>=snakeArray.get(i).getleftPos()&&(snakeLeftPosition+snakeWidth)<=(snakeArray.get(i).getleftPos()+snakeWidth)&&snakeTopPosition>=snakeArray.get(i).gettopPos()&&(snakeTopPosition+snakeHeight)<=(snakeArray.get(i).gettopPos()+snakeHeight)){
					snakeSpeedY = snakeSpeedX=0;
					gameOver = true;
				}
				}
		}//snakeCollision and rat collision ends here
		
		/**
		 * Bounces the rat in a straight line inside the border box, starting at one quarter across
		 * and down on the first call.
		 */
		public void ratmove(Canvas canvas){
			if( ratX<0 && ratY<0){
				ratX = width/4;ratY = height/4;
			}else{
				if(!ratCatched){
					// Integer division gives steps of 10/4 = 2 px across and 5/4 = 1 px down per
					// call.
					ratX += xVelocity/4;
					ratY += yVelocity/4;//Rat Velocity
				}
				// A coordinate at or past a border reverses that velocity; the reversal still
				// happens after the rat is caught, though it no longer moves.
				if( ratX <=borderLeft||ratX >borderRight){
					xVelocity = xVelocity*-1;							
				}
				if( ratY<=borderTop || ratY >borderDown){
					yVelocity = yVelocity*-1;
				}
			}
			canvas.drawBitmap(rat, ratX, ratY, null);
		}
		/**
		 * Paints the full-screen background first so each frame covers the previous one.
		 */
		public void adddesign(Canvas canvas){
			canvas.drawBitmap(bg, 0, 0, null);
			
		}
		
	}
	
	
	}
