/*
 * Shows the food and rat counts stored in the ScoreDB preferences on a watch layout. The text
 * views exist only after the WatchViewStub has inflated its layout, so the lookups and text
 * updates run in the inflation callback, not directly in onCreate.
 */
package com.fendebex.hungrysnakefree;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.wearable.view.WatchViewStub;
import android.widget.TextView;

public class ScoreHistory extends Activity {

    TextView highScoreTxt;
    SharedPreferences score;
    String highScore;
    private TextView mHighScoreView;

    TextView noOfFoodsTxt, noOfRatsTxt;

    String noOfFoods,noOfRats;


    SharedPreferences.Editor editor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_high_score);


        this.getSharedPreferences("floppsy_droid", MODE_PRIVATE);


        final WatchViewStub stub = findViewById(R.id.watch_view_stub);
        // The listener runs after inflation, when the stub's child views can be found.
        stub.setOnLayoutInflatedListener(new WatchViewStub.OnLayoutInflatedListener() {
            @Override
            public void onLayoutInflated(final WatchViewStub stub) {

                noOfFoodsTxt = stub.findViewById(R.id.noOfFoodsTxt);
                noOfRatsTxt = stub.findViewById(R.id.noOfRatsTxt);



                score = getSharedPreferences("ScoreDB", MODE_PRIVATE);
                // highScore reads the same "noOfRats" key as noOfRats; each missing key falls back
                // to "0".
                highScore = score.getString("noOfRats", "0");
                noOfFoods = score.getString("noOfFoods", "0");
                noOfRats = score.getString("noOfRats", "0");


                // Each count is shown after a leading space, e.g. a stored "12" appears as " 12".
                noOfFoodsTxt.setText(" " + noOfFoods);
                noOfRatsTxt.setText(" " + noOfRats);

            }
        });
    }
}
