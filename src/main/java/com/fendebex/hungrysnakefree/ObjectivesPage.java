/*
 * Shows three read-only checkboxes that tick once the food count stored in the ScoreDB preferences
 * reaches 500, 2000 and 5000.
 */
package com.fendebex.hungrysnakefree;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.CheckBox;

public class ObjectivesPage extends Activity {

    SharedPreferences pref;
    String noOfFoods;

    CheckBox cb1,cb2,cb3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.objectives);


        cb1 = findViewById(R.id.checkBox);
        cb2 = findViewById(R.id.checkBox2);
        cb3 = findViewById(R.id.checkBox3);

        pref = getSharedPreferences("ScoreDB", MODE_PRIVATE);

        // Clicks are turned off so the boxes show saved progress only and the user cannot toggle
        // them.
        cb1.setClickable(false);
        cb2.setClickable(false);
        cb3.setClickable(false);

        // The count is saved as a string, and a missing value defaults to "0", which leaves every
        // box unticked.
        noOfFoods = pref.getString("noOfFoods", "0");


        // The checks are separate ifs, not else-ifs, so every threshold reached is ticked, e.g.
        // 2500 ticks the first two boxes.
        if (Integer.parseInt(noOfFoods) >= 500)
        {
            cb1.setChecked(true);
        }
        if (Integer.parseInt(noOfFoods) >= 2000)
        {
            cb2.setChecked(true);
        }
        if (Integer.parseInt(noOfFoods) >= 5000)
        {
            cb3.setChecked(true);
        }
    }
}
