/*
 * Level picker that starts GameActivity with a different operand range for each button, passed as
 * the "value1" range size and "value2" offset extras. Each handler finishes this screen before
 * starting the game, and the back key returns to MainActivity.
 */
package com.midetec.rasgelematematik;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class LevelActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level);


        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#000000")));

    }


    public void beginOnclick(View view)
    {
        // With no extras, GameActivity falls back to range 30 and offset 0, so operands run from 0
        // to 29.
        Intent i=new Intent(LevelActivity.this,GameActivity.class);
        finish();
        startActivity(i);
    }

    public void middleOnclick(View view)
    {
        Intent i=new Intent(LevelActivity.this,GameActivity.class);
        // Range 40 and offset 59 give operands from 59 to 98.
        i.putExtra("value1",40);
        i.putExtra("value2",59);
        finish();
        startActivity(i);
    }

    public void nextOnclick(View view)
    {
        Intent i=new Intent(LevelActivity.this,GameActivity.class);
        // Range 50 and offset 100 give operands from 100 to 149.
        i.putExtra("value1",50);
        i.putExtra("value2",100);
        finish();
        startActivity(i);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent i = new Intent(LevelActivity.this, MainActivity.class);
            finish();
            startActivity(i);
        }
        return super.onKeyDown(keyCode, event);
    }
}
