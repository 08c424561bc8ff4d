/*
 * Runs a two-minute addition round where the player types the sum of two random operands.
 * createRandom draws and shows the operands, and calculateOnclick scores the typed answer and then
 * draws a new pair. The operand range comes from the launching intent's "value1" and "value2"
 * extras, which are held in rangeSize and offset and read on each draw. A CountDownTimer shows the
 * seconds left and, when it ends, a dialog offers a replay with the same intent or a return to
 * LevelActivity. The back key cancels the timer, shows the interstitial if it has loaded, and
 * returns to LevelActivity.
 */
package com.midetec.rasgelematematik;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Random;

public class GameActivity extends AppCompatActivity {

    TextView timeText;
    TextView trueText;
    TextView falseText;
    TextView valueText1;
    TextView valueText2;
    EditText resultText;

    /**
     * Bound passed to Random.nextInt, so it must be positive or the draw throws. It defaults to 30
     * when the intent has no "value1" extra.
     */
    int rangeSize;
    /**
     * Added to each draw. It defaults to 0 when the intent has no "value2" extra.
     */
    int offset;

    int trueCounter = 0;
    int falseCounter = 0;
    int result = 0;

    Random r;
    int r1;
    int r2;

    CountDownTimer countDownTimer;

    private InterstitialAd mInterstitialAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game);

        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#000000")));


        timeText = findViewById(R.id.timeText);
        trueText = findViewById(R.id.true1Text);
        falseText = findViewById(R.id.false1Text);
        valueText1 = findViewById(R.id.valueText1);
        valueText2 = findViewById(R.id.valueText2);
        resultText = findViewById(R.id.resultText);


        Intent intent = getIntent();
        rangeSize = intent.getIntExtra("value1", 30);
        offset = intent.getIntExtra("value2", 0);

        // The first pair is drawn before the timer starts, so it is on screen from the first tick.
        createRandom();


        // Runs 120000 ms with a tick each 1000 ms, and each tick shows whole seconds left; for
        // example, 119500 ms shows 119.
        countDownTimer = new CountDownTimer(120000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                timeText.setText("KALAN ZAMAN : " + millisUntilFinished / 1000);
            }

            @Override
            public void onFinish() {

                AlertDialog.Builder alert = new AlertDialog.Builder(GameActivity.this, R.style.Theme_MaterialComponents_DayNight_Dialog_Alert);
                alert.setTitle("TUR B\u0130TT\u0130 !!!");
                alert.setMessage("Do\u011fru de\u011feriniz: " + trueCounter + " " + " Yanl\u0131\u015f de\u011feriniz: " + falseCounter + " " + " Tekrar oynamak istermisiniz ?");
                // With no cancel option, the dialog closes only through one of its two buttons.
                alert.setCancelable(false);
                alert.setPositiveButton("EVET", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Reusing the current intent keeps its "value1" and "value2" extras, so
                        // the replay uses the same range. The counters start again at 0 in the new
                        // instance.
                        Intent i = getIntent();
                        finish();
                        startActivity(i);
                        Toast.makeText(GameActivity.this, "Tekrar Ba\u015flad\u0131", Toast.LENGTH_LONG).show();

                    }
                });

                alert.setNegativeButton("HAYIR", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                        Intent i = new Intent(GameActivity.this, LevelActivity.class);
                        startActivity(i);

                    }
                });
                alert.show();

            }
        }.start();


        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_GAME_INTERSTITIAL_AD_UNIT_ID");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

    }


    public void calculateOnclick(View view)
    {

        // An empty answer only shows a toast; the counters and the operands stay as they are.
        if(!resultText.getText().toString().matches(""))
        {
            // The operands are read back from the texts on screen, so the check uses the numbers
            // the player saw.
            int value1=Integer.parseInt(valueText1.getText().toString());
            int value2=Integer.parseInt(valueText2.getText().toString());
            int sum=value1+value2;

            int answer=Integer.parseInt(resultText.getText().toString());

            if(answer==sum)
            {
                trueCounter++;
                trueText.setText("DO\u011eRU : " + trueCounter);
            }

            else
            {
                falseCounter++;
                falseText.setText("YANLI\u015e : " + falseCounter);
            }
            // The field is cleared before the next pair is drawn, so it is empty for the next
            // answer.
            resultText.setText("");
            createRandom();
        }

        else
        {
            Toast.makeText(GameActivity.this, "De\u011fer giriniz !!!", Toast.LENGTH_LONG).show();
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {

            countDownTimer.cancel();
            Intent i = new Intent(GameActivity.this, LevelActivity.class);
            finish();

            // The ad shows only if the load started in onCreate has finished; otherwise the player
            // goes back without it.
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }
            startActivity(i);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // A destroyed screen, such as one recreated on rotation, must not leave its timer to show
        // the round-end dialog on it.
        countDownTimer.cancel();
        super.onDestroy();
    }

    // rangeSize is the size of the random range, offset is added to each draw
    public void createRandom() {
        r = new Random();
        // For example, the defaults 30 and 0 give each operand 0 to 29, and 40 and 59 give 59 to
        // 98.
        r1 = r.nextInt(rangeSize) + offset;
        r2 = r.nextInt(rangeSize) + offset;
        valueText1.setText(r1 + "");
        valueText2.setText(r2 + "");
    }

}
