/*
 * Draws a pager control with previous and next buttons and a row of numbered square blocks, and
 * tracks a one-based current page. setTotalCount works out the page count, resets to page 1 and
 * rebuilds the number row. A click on a button or a block moves the current page, refreshes the
 * button states and the row, and reports the change to the listener. The row shows a window of at
 * most mNumberTipShowCount pages, kept around the current page. The inflated layout and the two
 * background drawables are built once in the constructor and reused on every later refresh.
 */
package com.lorranex.cloudgame.game.view.pagination;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorranex.cloudgame.R;

public class GamePaginationIndicator extends FrameLayout implements View.OnClickListener {

    private Context                mContext;
    private GamePaginationListener mListener;

    private TextView mTVLast;
    private TextView mTVNext;

    private LinearLayout mLLNumber;

    /**
     * One view per visible page slot, so its length is the window size. It stays null until a
     * nonzero total is set and goes back to null when the total drops to 0.
     */
    private TextView[] mNumberTipTextViewArray;

    /**
     * Most page blocks shown at once, read from the number_tip_count attribute.
     */
    private int     mNumberTipShowCount = 3;
    private int     mColoerSelected     = 0;
    private int     mColoerUnSelected   = 0;
    private int     mColoerTextSelected   = 0;
    private int     mColoerTextUnSelected   = 0;
    private float   mTextSize = 0;
    private int     mBlockWidth = 0;
    private int     iTotalCount = 0;
    private int     iPerPageCount = 3;
    /**
     * One-based current page; iLastPagePos is the page before the latest move and is 0 right after
     * a reset.
     */
    private int     iCurrentPagePos = 1;
    private int     iLastPagePos = 0;

    /**
     * Every block's StateListDrawable holds these same two instances, so a color set on them
     * changes all blocks at once.
     */
    private GradientDrawable mDrawableSelected, mDrawableUnselected;

    /**
     * Pages needed for iTotalCount items, or 0 when there are no items.
     */
    private int iTotalPageCount;

    public GamePaginationIndicator(Context context) {
        this(context, null);
    }

    public GamePaginationIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GamePaginationIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // Each attribute left out of the XML falls back to a project color or size resource.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PaginationIndicator);
        mNumberTipShowCount = typedArray.getInteger(R.styleable.PaginationIndicator_number_tip_count, 3);
        mColoerSelected = typedArray.getColor(R.styleable.PaginationIndicator_selected_color, mContext.getResources().getColor(R.color.game_indicator_rect_select));
        mColoerUnSelected = typedArray.getColor(R.styleable.PaginationIndicator_unselected_color, mContext.getResources().getColor(R.color.game_indicator_rect_unselect));
        mColoerTextSelected = typedArray.getColor(R.styleable.PaginationIndicator_selected_text_color, mContext.getResources().getColor(R.color.game_indicator_rect_text_select));
        mColoerTextUnSelected = typedArray.getColor(R.styleable.PaginationIndicator_unselected_text_color, mContext.getResources().getColor(R.color.game_indicator_rect_text_unselect));
        // Without attributes, text is 9sp and each block is an 18dp square, both converted to
        // pixels here.
        mTextSize = typedArray.getDimensionPixelSize(R.styleable.PaginationIndicator_text_size, sp2px(mContext, 9f));
        mBlockWidth = typedArray.getDimensionPixelSize(R.styleable.PaginationIndicator_rect_size, dp2px(mContext, 18f));
        typedArray.recycle();
        initParams();
    }

    public void setListener(GamePaginationListener listener){
        mListener = listener;
    }

    private void initParams() {
        // The layout is inflated without a parent because this view adds it itself, full width and
        // centered.
        LinearLayout ll = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.game_pagination_indicator, null);
        mLLNumber = ll.findViewById(R.id.ll_number);
        mTVLast = ll.findViewById(R.id.tv_last_num);
        mTVNext = ll.findViewById(R.id.tv_next_num);

        mTVLast.setOnClickListener(this);
        mTVNext.setOnClickListener(this);

        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER;
        this.addView(ll,lp);

        refreshView();

        return ;
    }

    private void refreshView() {
        if (mDrawableSelected == null) {
            // mutate() gives this view its own drawable state, so setColor below does not recolor
            // other users of the same drawable resource.
            mDrawableSelected = (GradientDrawable) getResources().getDrawable(R.drawable.game_shape_round_rect_selected, mContext.getTheme()).mutate();
            mDrawableUnselected = (GradientDrawable) getResources().getDrawable(R.drawable.game_shape_round_rect_unselected, mContext.getTheme()).mutate();
        }
        mDrawableSelected.setColor(mColoerSelected);
        mDrawableUnselected.setColor(mColoerUnSelected);

        mTVNext.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
        mTVLast.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);

        return ;
    }

    /**
     * Each call resets to page 1 and rebuilds the number row, even if the counts have not changed.
     */
    public void setTotalCount(int totalCount, int perPageCount ){
        iTotalCount = totalCount;
        iPerPageCount = perPageCount;
        notifyChange();

        return ;
    }

    private void notifyChange() {
        // initIndicator must run first because updateNumberList reads the iTotalPageCount and
        // current page it sets.
        initIndicator();
        updateNumberList();
    }

    private void initIndicator(){
        iCurrentPagePos = 1;
        iLastPagePos = 0;

        // With no items, both buttons are disabled and greyed, and the listener is not called.
        if(0 == iTotalCount){
            iTotalPageCount = 0;

            mTVLast.setEnabled(false);
            mTVLast.setTextColor(mColoerTextUnSelected);
            mTVNext.setEnabled(false);
            mTVNext.setTextColor(mColoerTextUnSelected);
            return;
        }

        // Ceiling division: 10 items at 3 per page give quotient 3 and remainder 1, so 4 pages.
        int remainderCount = iTotalCount % iPerPageCount;
        int quotientCount = iTotalCount / iPerPageCount;
        iTotalPageCount = (remainderCount > 0) ? (quotientCount + 1) : quotientCount;

        // The reset lands on page 1, so previous is always off, and next is on only when more
        // pages exist.
        mTVLast.setEnabled(false);
        mTVLast.setTextColor(mColoerTextUnSelected);
        if(1 == iTotalPageCount) {
            mTVNext.setEnabled(false);
            mTVNext.setTextColor(mColoerTextUnSelected);
        }else{
            mTVNext.setEnabled(true);
            mTVNext.setTextColor(mColoerTextSelected);
        }

        if(null != mListener){
            // Reports the reset as page 1 with previous page 0.
            mListener.onPageSelectedChanged(iCurrentPagePos, iLastPagePos, iTotalPageCount, iTotalCount);
        }

        return ;
    }

    private void updateNumberList() {
        if(0 == iTotalCount){
            mLLNumber.removeAllViews();
            mNumberTipTextViewArray = null;
            return;
        }

        geneNumberTextView();

        // The window is centred on the current page, then shifted to stay within
        // 1..iTotalPageCount. With 3 slots and 10 pages, page 5 shows 4..6.
        if(iTotalPageCount > mNumberTipShowCount) {
            int remainderCount = mNumberTipShowCount / 2;   // 当前页两侧显示的页码数
            int beginPagePos = iCurrentPagePos - remainderCount;
            int endPagePos = beginPagePos + mNumberTipShowCount - 1;
            // Page 1 gives begin 0 and end 2; end becomes 3 and begin 1. Page 10 gives begin 9 and
            // end 11; begin becomes 8 and end 10.
            if(0 >= beginPagePos){              // 校正起始位置
                endPagePos += (Math.abs(beginPagePos) + 1);
                beginPagePos = 1;
            }else if(endPagePos > iTotalPageCount){   // 校正结束位置
                beginPagePos -= (Math.abs(iTotalPageCount - endPagePos));
                endPagePos = iTotalPageCount;
            }

            updateNumberText(beginPagePos, endPagePos);

        }else{
            // All pages fit, so each slot shows its own page, starting at 1.
            updateNumberText(1, mNumberTipTextViewArray.length);
        }
    }

    /**
     * Sets the window size to the smaller of mNumberTipShowCount and the page count. Existing
     * block views are kept when that size is unchanged; otherwise the row is cleared and rebuilt.
     */
    private void geneNumberTextView(){
        int newNumberTipShowCount;
        if(mNumberTipShowCount >= iTotalPageCount) {
            newNumberTipShowCount = iTotalPageCount;
        }else
            newNumberTipShowCount = mNumberTipShowCount;

        if(null == mNumberTipTextViewArray ){
            mNumberTipTextViewArray = new TextView[newNumberTipShowCount];
            mLLNumber.removeAllViews();
        }else{
            if(mNumberTipTextViewArray.length == newNumberTipShowCount)
                return;
            else {
                mNumberTipTextViewArray = new TextView[newNumberTipShowCount];
                mLLNumber.removeAllViews();
            }
        }

        for (int i = 0; i < mNumberTipTextViewArray.length; i++) {
            TextView textView = new TextView(getContext());
            StateListDrawable stateListDrawable = new StateListDrawable();

            // The selected state switches a block to the selected background, and any other state
            // uses the unselected one.
            stateListDrawable.addState(new int[]{android.R.attr.state_selected}, mDrawableSelected);      //设置被选中状态
            stateListDrawable.addState(new int[]{-android.R.attr.state_selected}, mDrawableUnselected);       //默认未被选中状态

            textView.setBackground(stateListDrawable);

            mNumberTipTextViewArray[i] = textView;
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(mBlockWidth, mBlockWidth);
            // Every block after the first gets a 6dp gap on its left.
            if (i > 0 && i < mNumberTipTextViewArray.length) {
                layoutParams.leftMargin = dp2px(mContext, 6);
            }
            // Blocks share this click listener with the two buttons; onClick treats any view that
            // is not one of the buttons as a block.
            textView.setOnClickListener(this);
            mLLNumber.addView(textView, layoutParams);
        }

    }

    private void updateNumberText( int beginPagePos, int endPagePos){
        // Slot i shows page beginPagePos + i. Only the slot equal to the current page is marked
        // selected and given the selected text color.
        for (int i = 0; i < (endPagePos - beginPagePos + 1); i++) {
            TextView textView = mNumberTipTextViewArray[i];
            int position = beginPagePos + i;
            textView.setText(position + "");

            if (position == iCurrentPagePos) {
                textView.setSelected(true);
                textView.setTextColor(mColoerTextSelected);
            } else {
                textView.setSelected(false);
                textView.setTextColor(mColoerTextUnSelected);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Keeps the page as it was before the move, for the listener call in updateState.
        int lastPagePos = iCurrentPagePos;
        if (v.getId() == R.id.tv_next_num) {
            // Next does nothing on the last page, and previous does nothing on page 1.
            if (iCurrentPagePos == iTotalPageCount) {
                return;
            }
            iLastPagePos = iCurrentPagePos;
            iCurrentPagePos++;
        } else if (v.getId() == R.id.tv_last_num){
            if (iCurrentPagePos == 1) {
                return;
            }
            iLastPagePos = iCurrentPagePos;
            iCurrentPagePos--;
        } else {
            TextView textView = (TextView) v;
            // A block's label is its page number, so parsing it gives the target page. A click on
            // the page already shown is ignored.
            int position = Integer.parseInt(textView.getText().toString());
            if (position == iCurrentPagePos) {
                return;
            }
            iLastPagePos = iCurrentPagePos;
            iCurrentPagePos = position;
        }

        updateState(lastPagePos);
    }

    private void updateState(int lastPagePos) {
        // Next is disabled on the last page and previous on page 1. A single page disables both.
        if (iCurrentPagePos == iTotalPageCount) {       // 最后一页
            mTVNext.setEnabled(false);
            mTVNext.setTextColor(mColoerTextUnSelected);
        } else {
            mTVNext.setEnabled(true);
            mTVNext.setTextColor(mColoerTextSelected);
        }

        if (iCurrentPagePos == 1) {                 // 第一页
            mTVLast.setEnabled(false);
            mTVLast.setTextColor(mColoerTextUnSelected);
        } else {
            mTVLast.setEnabled(true);
            mTVLast.setTextColor(mColoerTextSelected);
        }

        if(null != mListener)
            mListener.onPageSelectedChanged(iCurrentPagePos, lastPagePos, iTotalPageCount, iTotalCount);

        // Rebuilds the window, because the new page may require it to shift.
        updateNumberList();
    }

    public static int sp2px(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        // Adding 0.5 before truncating rounds a positive result to the nearest pixel. For example,
        // 9sp at scaledDensity 1.75 gives 15.75 + 0.5, truncated to 16.
        return (int) (spValue * fontScale + 0.5F);
    }

    public static int dp2px(Context context, float spValue) {
        // Same rounding as sp2px, but it uses density, which ignores the user's font scale.
        final float fontScale = context.getResources().getDisplayMetrics().density;
        return (int) (spValue * fontScale + 0.5F);
    }
}
