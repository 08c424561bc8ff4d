/*
 * Menu that opens the level picker, the multiple-choice addition game or the multiple-choice
 * multiplication game. It finishes itself before each start, so only the new screen stays open.
 * Only button4, which quits, is wired in code; the handlers that take a View have the signature
 * Android uses for click handlers named in a layout.
 */
package com.midetec.rasgelematematik;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {

    Button button4;
    Button buttonGame;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#000000")));

        button4 = findViewById(R.id.button4);
        button4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitGame();
            }
        });
    }

    public void getLevel(View view) {
        Intent i = new Intent(MainActivity.this, LevelActivity.class);
        finish();
        startActivity(i);
    }


    public void getGame(View view) {
        Intent i = new Intent(MainActivity.this, OptionalGameMain.class);
        finish();
        startActivity(i);
    }

    public void getProduct(View view) {
        Intent i = new Intent(MainActivity.this, ProductActivity.class);
        finish();
        startActivity(i);
    }

    public void exitGame() {
        // finishAffinity finishes this activity and the ones below it in the task that share its
        // affinity, which closes the app's screens.
        finishAffinity();
    }
}
