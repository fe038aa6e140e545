/*
 * Shows the app's preferences as switches and a watermark text field. It loads each stored value
 * into its control first, then attaches listeners that write every change straight back through
 * EasyAccess. Every switch except the tap-sound one plays the tap sound before saving. The
 * watermark text is checked on every keystroke and stored only when Save is pressed.
 */
package com.torrebex.englishquotes;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.torrebex.englishquotes.Function.EasyAccess;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Objects;

/**
 * Settings screen: each switch mirrors a stored flag through EasyAccess, whose get* methods read a
 * value and set* methods write one.
 */
public class Setting extends AppCompatActivity {

    EasyAccess easyAccess;
    TextInputLayout textInputLayout;
    TextInputEditText watermarkTextEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        // Must exist before setting() runs, since every control is filled from it.
        easyAccess = new EasyAccess(this);
        EasyAccess.whiteStatus(this);

        setting();
    }

    private void setting(){

        ImageView backButton = findViewById(R.id.backButtonId);
        Switch tabSoundSwitch = findViewById(R.id.tabSoundSwitch);
        Switch quoteCountSwitch = findViewById(R.id.quoteCountSwitch);
        Switch doubleCommaSwitch = findViewById(R.id.doubleCommaSwitch);
        Switch watermarkSwitch = findViewById(R.id.watermarkSwitch);
        Switch authorSwitch = findViewById(R.id.authorSwitch);
        textInputLayout = findViewById(R.id.textInputLayout);
        watermarkTextEdit = findViewById(R.id.watermarkEdit);
        Button watermarkSave = findViewById(R.id.watermarkSave);


        // States are loaded before any listener is attached, so filling the switches does not fire
        // their listeners or play sounds.
        tabSoundSwitch.setChecked(easyAccess.getTabSound());
        quoteCountSwitch.setChecked(easyAccess.getQuoteCount());
        doubleCommaSwitch.setChecked(easyAccess.getDoubleComma());
        watermarkSwitch.setChecked(easyAccess.getWatermark());
        authorSwitch.setChecked(easyAccess.getAuthor());
        // Set before the TextWatcher is added, so the stored text is not validated on load.
        watermarkTextEdit.setText(easyAccess.getWatermarkText());


        backButton.setOnClickListener(view->{
            easyAccess.playSound();
            onBackPressed();
        });

        tabSoundSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Turning the sound on plays a one-off sample with its own MediaPlayer, released once
            // playback completes; turning it off plays nothing.
            if (isChecked)
            {
                easyAccess.setTabSound(true);
                MediaPlayer player = MediaPlayer.create(getApplicationContext(),R.raw.sound);
                player.setOnCompletionListener(MediaPlayer::release);
                player.start();
            }
            else easyAccess.setTabSound(false);

        });
        quoteCountSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            easyAccess.playSound();
            easyAccess.setQuoteCount(isChecked);
        });
        doubleCommaSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            easyAccess.playSound();
            easyAccess.setDoubleComma(isChecked);
        });

        authorSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            easyAccess.playSound();
            easyAccess.setAuthor(isChecked);
        });

        watermarkSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            easyAccess.playSound();
            easyAccess.setWatermark(isChecked);
        });

        watermarkTextEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Validates the trimmed text, so a field of only spaces counts as empty.
                String emptyCheck = Objects.requireNonNull(watermarkTextEdit.getText()).toString().trim();
                if (emptyCheck.isEmpty()){
                    // Empty input only shows the default-name string as the error and leaves
                    // Save's clickable state as it was.
                    textInputLayout.setError(getResources().getText(R.string.watermark_app_name));
                }
                else if (emptyCheck.length() > 45){
                    textInputLayout.setError("Must be less than 45 characters");
                    watermarkSave.setClickable(false);
                }
                else {
                    textInputLayout.setError(null);
                    watermarkSave.setClickable(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        watermarkSave.setOnClickListener(view->{
            easyAccess.playSound();
            // This check uses the untrimmed text; a completely empty field is replaced by the
            // app-name string, which is then what gets saved.
            if (watermarkTextEdit.getText().toString().isEmpty())
                watermarkTextEdit.setText(R.string.watermark_app_name);

            // Reads the field again after the possible replacement, so the stored value matches
            // what the field shows.
            easyAccess.setWatermarkText(watermarkTextEdit.getText().toString());
            closeKeyboard();
            Toast.makeText(this, getResources().getString(R.string.watermark_saved),Toast.LENGTH_SHORT).show();
        });

    }
    /**
     * Hides the soft keyboard for whichever view has focus; with nothing focused it does nothing.
     */
    private void closeKeyboard()
    {
        View view = getCurrentFocus();
        if (view != null)
        {
            InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void onBackPressed() {
        // Only closes the screen; nothing needs saving here because each control already stored
        // its value when it changed.
        finish();
    }
}
