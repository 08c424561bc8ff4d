/*
 * Runs a one-minute multiple-choice multiplication round with a saved best score. createValue
 * shows two random factors and fills four buttons with near-miss products, then puts the true
 * product on one of the first three. Each button handler first scores the tap with onClickButtons,
 * which reads the factors from the screen, and only then draws a new question. The best count of
 * right answers is stored under "storedScoreProduct", apart from the addition game's
 * "storedScore"; it is shown at start and saved at round end only when beaten. When the player
 * declines a replay, the interstitial is shown if it has loaded.
 */
package com.midetec.rasgelematematik;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Random;

public class ProductActivity extends AppCompatActivity {

    TextView scoreText;
    TextView textTime;
    TextView trueText;
    TextView falseText;
    TextView value1Text;
    TextView value2Text;

    Button buttonA;
    Button buttonB;
    Button buttonC;
    Button buttonD;
    /**
     * Holds the answer buttons by index so that createValue can place the correct product at a
     * random position.
     */
    Button[] buttonsArray = new Button[4];

    Random r = new Random();
    int result = 0;

    int trueCounter = 0;
    int falseCounter = 0;

    int r1;
    int r2;

    CountDownTimer countDownTimer;
    private InterstitialAd mInterstitialAd;
    private AdView mAdView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#000000")));

        // The completion listener is empty, and the ads load right after without waiting for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });


        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        scoreText = findViewById(R.id.scoreText2);
        textTime = findViewById(R.id.textTime2);
        trueText = findViewById(R.id.true1Text2);
        falseText = findViewById(R.id.false1Text2);
        value1Text = findViewById(R.id.valueText);
        value2Text = findViewById(R.id.value1Text2);
        buttonA = findViewById(R.id.buttonA1);
        buttonB = findViewById(R.id.buttonB1);
        buttonC = findViewById(R.id.buttonC1);
        buttonD = findViewById(R.id.buttonD1);

        buttonsArray[0] = buttonA;
        buttonsArray[1] = buttonB;
        buttonsArray[2] = buttonC;
        buttonsArray[3] = buttonD;


        // The first question is drawn before the timer starts.
        createValue();

        // Declared final so the timer's anonymous class can read and write it. It uses the same
        // preferences file as the addition game but a different key.
        final SharedPreferences sharedPreferences = this.getSharedPreferences("com.midetec.rasgelematematik", Context.MODE_PRIVATE);
        int skor = sharedPreferences.getInt("storedScoreProduct", 0);

        scoreText.setText("" + skor);

        countDownTimer = new CountDownTimer(60000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                textTime.setText("KALAN ZAMAN : " + millisUntilFinished / 1000);
            }

            @Override
            public void onFinish() {

                int storedScore = sharedPreferences.getInt("storedScoreProduct", 0);

                // A tie keeps the stored value; only a strictly higher count of right answers is
                // saved.
                if (trueCounter > storedScore) {
                    sharedPreferences.edit().putInt("storedScoreProduct", trueCounter).apply();
                }

                AlertDialog.Builder alert = new AlertDialog.Builder(ProductActivity.this, R.style.Theme_MaterialComponents_DayNight_Dialog_Alert);
                alert.setTitle("TUR B\u0130TT\u0130 !!!");
                alert.setMessage("Do\u011fru de\u011feriniz: " + trueCounter + " " + " Yanl\u0131\u015f de\u011feriniz: " + falseCounter + " " + " Tekrar oynamak istermisiniz ?");
                alert.setCancelable(false);
                alert.setPositiveButton("EVET", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Reusing the intent restarts this screen with fresh counters, and it then
                        // shows any best score just saved.
                        Intent i = getIntent();
                        finish();
                        startActivity(i);
                        Toast.makeText(ProductActivity.this, "Tekrar Ba\u015flad\u0131", Toast.LENGTH_LONG).show();

                    }
                });

                alert.setNegativeButton("HAYIR", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent i = new Intent(ProductActivity.this, MainActivity.class);
                        finish();
                        startActivity(i);

                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                        }
                    }
                });
                alert.show();

            }
        }.start();


        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

    }


    public void buttonAOnclick(View view) {
        // Scoring must come first, because createValue overwrites the factor and button texts that
        // onClickButtons reads.
        onClickButtons(buttonA);
        createValue();
    }

    public void buttonBOnclick(View view) {
        onClickButtons(buttonB);
        createValue();
    }

    public void buttonCOnclick(View view) {
        onClickButtons(buttonC);
        createValue();
    }

    public void buttonDOnclick(View view) {
        onClickButtons(buttonD);
        createValue();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            countDownTimer.cancel();
            Intent i = new Intent(ProductActivity.this, MainActivity.class);
            finish();
            startActivity(i);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // A destroyed screen, such as one recreated on rotation, must not leave its timer to save
        // a score or show the round-end dialog on it.
        countDownTimer.cancel();
        super.onDestroy();
    }


    public void onClickButtons(Button button) {
        String value1 = value1Text.getText().toString();
        int value1Int = Integer.parseInt(value1);

        String value2 = value2Text.getText().toString();
        int value2Int = Integer.parseInt(value2);

        // With the factor ranges from createValue, the product stays far inside int range.
        int product = value1Int * value2Int;

        String stringValue = button.getText().toString();
        // The tapped button's text is the player's answer.
        int intValue = Integer.parseInt(stringValue);

        if (intValue == product) {
            trueCounter++;
            trueText.setText("DO\u011eRU : " + trueCounter);
        } else {
            falseCounter++;
            falseText.setText("YANLI\u015e : " + falseCounter);
        }
    }


    public void createValue() {

        r = new Random();
        // r1 is in -10 to 14 and r2 is in -10 to 19, so the product is in -190 to 266. For
        // example, -10 times 19 gives -190.
        r1 = r.nextInt(25) - 10;
        r2 = r.nextInt(30) - 10;
        value1Text.setText(r1 + "");
        value2Text.setText(r2 + "");

        // wrong answers near the real product
        result = r1 * r2 - 1;
        // For example, r1 3 and r2 -4 give -12, so the buttons read -13, -14, -10 and -9. When
        // either factor is 0, they read -1, -2, 2 and 3.
        buttonsArray[0].setText(result + "");

        result = r1 * r2 - 2;
        buttonsArray[1].setText(result + "");

        result = r1 * r2 + 2;
        buttonsArray[2].setText(result + "");


        result = r1 * r2 + 3;
        buttonsArray[3].setText(result + "");

        result = r1 * r2;


        // the correct product replaces one of the first three buttons
        int value = r.nextInt(3);

        // In that example, index 0 turns A into -12, so the buttons read -12, -14, -10 and -9.
        // Index 3 is never drawn, so D always shows the product plus 3 and is never the right
        // answer.
        buttonsArray[value].setText(result + "");


    }

}
