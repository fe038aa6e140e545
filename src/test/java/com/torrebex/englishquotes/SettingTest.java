/*
 * Checks the Setting screen reached from MainActivity's drawer: its switches are saved through
 * EasyAccess and change how CategoryQuota draws a quote row, the tap sound switch decides whether
 * switch taps create MediaPlayer instances, and the watermark field is checked before it is saved.
 * start picks the drawer item and then takes the Setting activity through App.open, so each test
 * begins on its own Setting screen. Saved values are read back with a new EasyAccess on the same
 * context.
 */
package com.torrebex.englishquotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputLayout;
import com.torrebex.englishquotes.Function.EasyAccess;
import com.torrebex.englishquotes.MainActivity.MainActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    MainActivity main;
    Setting setting;

    @Before
    public void start() throws Exception {
        main = App.start(false);
        NavigationView navigation = main.findViewById(R.id.nav_menu);
        navigation.getMenu().performIdentifierAction(R.id.nav_setting, 0);
        setting = App.open(main, Setting.class);
    }

    /**
     * toggle flips the switch's checked state, which runs its change listener as a tap would.
     */
    private void toggle(int id) {
        ((Switch) setting.findViewById(id)).toggle();
    }

    @Test
    public void displaySwitchesAreStoredAndShowOnTheQuoteList() {
        // Each switch flips from its default: quote count and double comma end up on, watermark
        // and author off.
        toggle(R.id.quoteCountSwitch);
        toggle(R.id.doubleCommaSwitch);
        toggle(R.id.watermarkSwitch);
        toggle(R.id.authorSwitch);
        EasyAccess stored = new EasyAccess(setting);
        assertTrue(stored.getQuoteCount());
        assertTrue(stored.getDoubleComma());
        assertFalse(stored.getWatermark());
        assertFalse(stored.getAuthor());
        setting.findViewById(R.id.backButtonId).performClick();
        assertTrue(setting.isFinishing());

        // The first row of category 1 must show the saved choices: serial "1", both commas
        // visible, an empty watermark and no author line.
        CategoryQuota quota = App.category(main, 1);
        View row = ((RecyclerView) quota.findViewById(R.id.recyclerView)).getChildAt(0);
        TextView serial = row.findViewById(R.id.numberSerialId);
        assertEquals(View.VISIBLE, serial.getVisibility());
        assertEquals("1", serial.getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.firstComma).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.secondComma).getVisibility());
        assertEquals("", ((TextView) row.findViewById(R.id.watermark)).getText().toString());
        assertEquals(View.GONE, row.findViewById(R.id.subTextId).getVisibility());
    }

    @Test
    public void tapSoundFollowsTheSoundSwitch() {
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Records the shadow of each MediaPlayer created from here on, so the plays can be
        // counted.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        // With sound off, neither this toggle nor the next creates a player.
        toggle(R.id.tabSoundSwitch);
        assertFalse(new EasyAccess(setting).getTabSound());
        toggle(R.id.quoteCountSwitch);
        assertEquals(0, players.size());
        // Turning sound back on plays once for this switch, and the next toggle adds a second
        // player.
        toggle(R.id.tabSoundSwitch);
        assertTrue(new EasyAccess(setting).getTabSound());
        assertEquals(1, players.size());
        toggle(R.id.quoteCountSwitch);
        assertEquals(2, players.size());
        // After a second, every player must have reached END.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (ShadowMediaPlayer player : players) {
            assertEquals(ShadowMediaPlayer.State.END, player.getState());
        }
    }

    @Test
    public void watermarkTextIsCheckedAndSaved() {
        TextInputLayout layout = setting.findViewById(R.id.textInputLayout);
        TextView edit = setting.findViewById(R.id.watermarkEdit);
        View save = setting.findViewById(R.id.watermarkSave);
        // The field starts out holding the app name.
        assertEquals(setting.getString(R.string.app_name), edit.getText().toString());

        // Empty input sets the watermark_app_name error; the 48-character text sets the length
        // error and makes save unclickable.
        edit.setText("");
        assertEquals(setting.getString(R.string.watermark_app_name), layout.getError().toString());
        edit.setText("This watermark text is much too long to be shown");
        assertEquals("Must be less than 45 characters", layout.getError().toString());
        assertFalse(save.isClickable());
        edit.setText("My quotes");
        assertNull(layout.getError());
        assertTrue(save.isClickable());
        save.performClick();
        assertEquals("My quotes", new EasyAccess(setting).getWatermarkText());
        assertEquals(setting.getString(R.string.watermark_saved), ShadowToast.getTextOfLatestToast());

        // Saving an empty field stores the watermark_app_name string instead.
        edit.setText("");
        save.performClick();
        assertEquals(setting.getString(R.string.watermark_app_name), new EasyAccess(setting).getWatermarkText());
    }
}
