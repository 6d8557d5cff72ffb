/*
 * Checks the two styles of AlertDialogView under Robolectric. In the AlertTime style a countdown
 * rewrites the message each second, and at zero it calls the time-out listener with the view and
 * dismisses it. In the Alert style a button click reports a position to the click listener and
 * dismisses the view only after a delay. The looper clock is advanced with idleFor, so the timings
 * are checked without waiting in real time.
 */
package com.lorranex.cloudgame.alertview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorranex.cloudgame.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AlertDialogViewTest {

    /**
     * JUnit makes a new test instance for each test, so each test gets its own activity for its
     * dialogs.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void countdownCallsTimeOutListenerAtZero() {
        List<Object> timedOut = new ArrayList<>();
        // The count of 3 is put in front of " s to exit" to make the message.
        AlertDialogView view = new AlertDialogView("No input", " s to exit", 3, null, new String[]{"Continue"}, null,
                activity, AlertDialogView.Style.AlertTime, (o, position) -> { });
        view.setOnTimeOutListener(timedOut::add);
        view.show();
        TextView msg = ShadowDialog.getLatestDialog().findViewById(R.id.tvAlertMsg);
        assertEquals("3 s to exit", msg.getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Two seconds take the count from 3 to 1, with no time-out yet.
        assertEquals("1 s to exit", msg.getText().toString());
        assertTrue(timedOut.isEmpty());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // One more second reaches zero, and the listener is called once with the view itself.
        assertEquals(1, timedOut.size());
        assertSame(view, timedOut.get(0));
        assertFalse(view.isShowing());
    }

    @Test
    public void buttonClickReportsPositionAndDismisses() {
        // Cancel reports -1 and the first confirm button 0.
        assertEquals(-1, clickButton(0));
        assertEquals(0, clickButton(1));
    }

    /** Clicks the index-th button (cancel stands first) of a cancel + confirm alert; returns the reported position. */
    private int clickButton(int index) {
        List<Integer> positions = new ArrayList<>();
        AlertDialogView view = new AlertDialogView(null, "Exit?", "Cancel", new String[]{"Confirm"}, null,
                activity, AlertDialogView.Style.Alert, (o, position) -> positions.add(position));
        view.show();
        ViewGroup buttons = ShadowDialog.getLatestDialog().findViewById(R.id.loAlertButtons);
        buttons.getChildAt(index).performClick();
        assertEquals(1, positions.size());
        // The click reports its position at once, but the view is still showing; it is dismissed
        // within 1 s of looper time.
        assertTrue(view.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(view.isShowing());
        return positions.get(0);
    }
}
