/*
 * Start menu whose three buttons share one click handler; the handler picks a screen class from
 * the clicked view's id and starts it with an explicit intent.
 */
package com.fendebex.hungrysnakefree;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Start menu: opens stage selection, the score history or the objectives.
 */
public class MainActivity extends Activity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.start_game).setOnClickListener(this);
        findViewById(R.id.highscore).setOnClickListener(this);
        findViewById(R.id.about).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // ObjectivesPage is the fallback, so the about button, and any other view given this
        // listener, opens it; only start_game and highscore replace it.
        Class<?> screen = ObjectivesPage.class;
        if (v.getId() == R.id.start_game) {
            screen = SelectStage.class;
        } else if (v.getId() == R.id.highscore) {
            screen = ScoreHistory.class;
        }
        startActivity(new Intent(this, screen));
    }
}
