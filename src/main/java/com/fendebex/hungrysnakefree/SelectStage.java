/*
 * Shows a full-screen grid of stage numbers built from saved preferences and starts GameActivity
 * for a chosen stage. addNums reads the "noOfRats" string from "ScoreDB" and fills nums with "0"
 * up to that value, capped at 8, so the grid holds at most nine cells. onCreate binds nums to the
 * grid through an ArrayAdapter. Any click finishes this screen, only position 0 starts the game,
 * and every click shows a toast.
 */
package com.fendebex.hungrysnakefree;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.Toast;

import java.util.ArrayList;

public class SelectStage extends Activity 
{
	GridView gridView;
	ArrayList<String> nums;
	ArrayAdapter<String> adapter;
	public static SharedPreferences pref;
	/**
	 * Parsed saved value; besides sizing the grid, the click handler compares against it to pick
	 * the stage mode.
	 */
	int stages;
    @Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.stage_num);
		nums = new ArrayList<String>();
		// Must fill nums before the adapter below is built over it.
		addNums();
		adapter = new ArrayAdapter<String>(this, R.layout.stage_select, R.id.textView1, nums );
		gridView = findViewById(R.id.gridView1);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() 
		{
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) 
			{
				finish();
				Intent i = new Intent(getApplicationContext(), GameActivity.class);
				i.putExtra("no_of_stages", position);
                              
				// Only the first stage is playable in the free version
				if(position == 0)
				{
                                    finish();
                                    i.putExtra("no_of_stages", position);               
				        // For position 0 this gives "new_mode" only when stages is 0; with stages
				        // 3, 0>=3 is false, so "old_mode".
				        if(position>=stages) 
					{
					 i.putExtra("stage_mode", "new_mode");
                                        }
                                    else
                                        {
                                            i.putExtra("stage_mode", "old_mode");                                            
                                        }                                                          
                                     startActivity(i);                             
                                }
                                Toast.makeText(getApplicationContext(), "Buy Premium app", Toast.LENGTH_LONG).show();                             
			}			
		}); 
	}   
	private void addNums() 
	{ 		
		pref = getSharedPreferences("ScoreDB", Context.MODE_PRIVATE);  
		// Integer.valueOf throws NumberFormatException on a non-numeric stored string; the "0"
		// default yields one cell.
		stages= Integer.valueOf(pref.getString("noOfRats", "0"));
		if(stages <= 8)
		{
			// Inclusive bound: stages 3 adds "0" through "3", four cells.
			for(int i=0; i<=stages; i++)
			{
				nums.add(String.valueOf(i));		
			}
		}
		else
		{
			for(int i=0; i<= 8; i++)
			{
				nums.add(String.valueOf(i));		
			}
		}
		
	}
}
