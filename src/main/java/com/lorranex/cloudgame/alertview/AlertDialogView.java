/*
 * Builds a modal dialog from a layout, fills in the title and message, and creates one button per
 * label, then shows and closes it with a centred animation. Every constructor leads to the private
 * one, which does the whole setup, so after construction the dialog only needs show. Closing goes
 * through dismiss, which plays the exit animation and sets the dismissing flag; while it is set,
 * clicks and further dismiss calls do nothing until dismissImmediately finishes. The countdown and
 * the delayed close both run on one main-looper handler, which dismissImmediately empties.
 */
package com.lorranex.cloudgame.alertview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lorranex.cloudgame.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Alert dialog with a title, a message and buttons: cancel reports position -1, the destructive buttons
 * count from 0 and the other buttons follow them. A click reports its position, then closes the dialog.
 * 提示弹窗：取消按钮为 -1，其余按钮从 0 开始
 */
public class AlertDialogView {

    public enum Style {
        Alert,
        /** Shows the seconds left before the message; at zero it closes and calls the time-out listener. */
        AlertTime
    }

    private static final int CANCEL_POSITION = -1;
    private static final long ONE_SECOND = 1000;

    private final Context context;
    private final Style style;
    private final OnItemClickListener onItemClickListener;
    private final Dialog dialog;
    private final View contentView;
    private final TextView tvAlertMsg;
    /**
     * Runs the countdown ticks and the delayed close on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnDismissListener onTimeOutListener;
    private String msg;
    private int seconds;
    private boolean dismissing;

    /**
     * show starts this one second after opening, and it then repeats every second. seconds is
     * decremented before it is shown, so a start of 3 shows 3, then 2, then 1, and the dialog
     * closes 3 seconds after show. A start of 0 or less still closes after one second.
     */
    private final Runnable countDown = new Runnable() {
        @Override
        public void run() {
            seconds--;
            if (seconds > 0) {
                showMsg();
                handler.postDelayed(this, ONE_SECOND);
                return;
            }
            // The dialog is closed without animation before the listener runs, so the listener
            // finds it already gone.
            dismissImmediately();
            if (onTimeOutListener != null) {
                onTimeOutListener.onDismiss(AlertDialogView.this);
            }
        }
    };

    public AlertDialogView(String title, String msg, String cancel, String[] destructive, String[] others,
                           Context context, Style style, OnItemClickListener onItemClickListener) {
        this(title, msg, 0, cancel, destructive, others, context, style, Gravity.CENTER, onItemClickListener);
    }

    /** gravity: alignment of the message. */
    public AlertDialogView(String title, String msg, String cancel, String[] destructive, String[] others,
                           Context context, Style style, int gravity, OnItemClickListener onItemClickListener) {
        this(title, msg, 0, cancel, destructive, others, context, style, gravity, onItemClickListener);
    }

    /** seconds: the countdown of Style.AlertTime. */
    public AlertDialogView(String title, String msg, int seconds, String cancel, String[] destructive, String[] others,
                           Context context, Style style, OnItemClickListener onItemClickListener) {
        this(title, msg, seconds, cancel, destructive, others, context, style, Gravity.CENTER, onItemClickListener);
    }

    private AlertDialogView(String title, String msg, int seconds, String cancel, String[] destructive, String[] others,
                            Context context, Style style, int gravity, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.style = style;
        this.onItemClickListener = onItemClickListener;
        this.msg = msg;
        this.seconds = seconds;

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(new AlertDialogKeyListener());
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating against a throwaway FrameLayout without attaching makes the inflater build
        // layout params from the layout root's attributes, which setContentView then applies.
        contentView = inflater.inflate(R.layout.layout_alertview_alert, new FrameLayout(context), false);
        dialog.setContentView(contentView, contentView.getLayoutParams());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView tvAlertTitle = contentView.findViewById(R.id.tvAlertTitle);
        if (TextUtils.isEmpty(title)) {
            tvAlertTitle.setVisibility(View.GONE);
        } else {
            tvAlertTitle.setText(title);
        }
        tvAlertMsg = contentView.findViewById(R.id.tvAlertMsg);
        tvAlertMsg.setGravity(gravity);
        showMsg();

        List<String> labels = new ArrayList<>();
        List<Integer> positions = new ArrayList<>();
        int count = 0;
        // Destructive labels are numbered first and the other labels continue the count; two
        // destructive and one other give 0, 1, 2. A null array adds nothing.
        for (String[] buttons : new String[][]{destructive, others}) {
            if (buttons == null) continue;
            for (String label : buttons) {
                labels.add(label);
                positions.add(count++);
            }
        }
        // Two buttons side by side keep cancel on the left; more stand one above the other, cancel last.
        boolean horizontal = labels.size() + (cancel == null ? 0 : 1) <= 2;
        if (cancel != null) {
            // For example, one destructive label plus cancel makes two buttons in a row, cancel
            // first with position -1. Two destructive, one other and cancel make four stacked
            // buttons with positions 0, 1, 2, then -1.
            labels.add(horizontal ? 0 : labels.size(), cancel);
            positions.add(horizontal ? 0 : positions.size(), CANCEL_POSITION);
        }
        LinearLayout loAlertButtons = contentView.findViewById(R.id.loAlertButtons);
        loAlertButtons.setOrientation(horizontal ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        for (int i = 0; i < labels.size(); i++) {
            final int position = positions.get(i);
            TextView tvAlert = (TextView) inflater.inflate(R.layout.item_alertbutton, loAlertButtons, false);
            if (horizontal) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tvAlert.getLayoutParams();
                // A width of 0 with a weight of 1 splits the row equally among the buttons.
                params.width = 0;
                params.weight = 1;
            }
            tvAlert.setText(labels.get(i));
            // A position below the destructive count means a destructive label, because those were
            // numbered first; with one destructive label, only position 0 gets that colour.
            tvAlert.setTextColor(ContextCompat.getColor(context, position == CANCEL_POSITION
                    ? R.color.textColor_alert_button_cancel
                    : destructive != null && position < destructive.length
                    ? R.color.textColor_alert_button_destructive : R.color.textColor_alert_button_others));
            tvAlert.setOnClickListener(v -> onButtonClick(position));
            loAlertButtons.addView(tvAlert);
        }
    }

    private void onButtonClick(int position) {
        // Ignores clicks made while the closing animation runs, so the listener hears at most one
        // click before the dialog closes.
        if (dismissing) return;
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(this, position);
        }
        dismiss();
    }

    private void showMsg() {
        String text = msg == null ? "" : msg;
        if (style == Style.AlertTime) {
            // The count goes directly in front of the message with nothing between them: seconds 5
            // and message " s" show "5 s".
            text = seconds + text;
        }
        tvAlertMsg.setText(text);
        // An empty message hides its view, except in AlertTime, where the count alone keeps the
        // view shown.
        tvAlertMsg.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    public void show() {
        dialog.show();
        contentView.startAnimation(AnimationUtils.loadAnimation(context,
                AlertAnimateUtil.getAnimationResource(Gravity.CENTER, true)));
        if (style == Style.AlertTime) {
            // Clears any earlier tick so that showing again does not run two countdowns at once.
            handler.removeCallbacks(countDown);
            handler.postDelayed(countDown, ONE_SECOND);
        }
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    /** Plays the closing animation, then closes. */
    public void dismiss() {
        // Does nothing if a close is already running or the dialog is not showing, so repeated
        // calls have no effect.
        if (dismissing || !dialog.isShowing()) return;
        dismissing = true;
        handler.removeCallbacks(countDown);
        Animation out = AnimationUtils.loadAnimation(context, AlertAnimateUtil.getAnimationResource(Gravity.CENTER, false));
        contentView.startAnimation(out);
        handler.postDelayed(this::dismissImmediately, out.getDuration());
    }

    public void dismissImmediately() {
        // Drops every pending task of this handler, both the countdown and any delayed close, so
        // nothing runs after the dialog is gone.
        handler.removeCallbacksAndMessages(null);
        dismissing = false;
        contentView.clearAnimation();
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /** Replaces the message; the countdown of Style.AlertTime keeps running before it. */
    public void changeAlertContent(String content) {
        msg = content;
        showMsg();
    }

    public void setOnTimeOutListener(OnDismissListener onTimeOutListener) {
        this.onTimeOutListener = onTimeOutListener;
    }
}
