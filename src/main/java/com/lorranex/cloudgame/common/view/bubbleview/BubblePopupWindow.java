/*
 * The constructor builds the whole bubble in code: a TextView with a rounded, translucent, dark
 * background, set as the content view and sized to its text. setContentText fills the text, and
 * the two show methods drop the bubble below the anchor.
 */
package com.lorranex.cloudgame.common.view.bubbleview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A tip bubble under its anchor, aligned to the anchor's left or right edge; a touch outside
 * closes it.
 */
public class BubblePopupWindow extends PopupWindow {
    private final TextView mContent;

    public BubblePopupWindow(Context context) {
        super(context);
        // Sizes are given in dp and multiplied by density. At a density of 2.0 the corner radius
        // is 16 px and the padding 20 px.
        float density = context.getResources().getDisplayMetrics().density;
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#E6222222"));
        background.setCornerRadius(8 * density);
        int padding = (int) (10 * density);
        mContent = new TextView(context);
        mContent.setTextColor(Color.WHITE);
        // With a single argument, setTextSize takes sp, so the text follows the font scale.
        mContent.setTextSize(13);
        mContent.setPadding(padding, padding, padding, padding);
        mContent.setBackground(background);
        setContentView(mContent);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        // Not focusable, so showing the bubble does not take key focus from the window beneath.
        setFocusable(false);
    }

    public void setContentText(String text) {
        mContent.setText(text);
    }

    public void showLeftAlign(View anchor) {
        // The gravity argument picks the anchor edge the bubble lines up with. START and END
        // follow the layout direction, so the sides swap in a right-to-left layout.
        showAsDropDown(anchor, 0, 0, Gravity.START);
    }

    public void showRightAlign(View anchor) {
        showAsDropDown(anchor, 0, 0, Gravity.END);
    }
}
