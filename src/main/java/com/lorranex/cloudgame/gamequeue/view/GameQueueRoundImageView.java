/*
 * Reads its look once from GQ_RoundImageView attributes in the constructor, then rebuilds one
 * shared path on each draw. onDraw clips the canvas to that path, lets ImageView draw the image
 * inside it, and paints the corner label inside the same clip so the rounded edge trims the band.
 * The clip is then undone and the border is stroked along the path rebuilt with a half-stroke
 * inset.
 */
package com.lorranex.cloudgame.gamequeue.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

import com.lorranex.cloudgame.R;

/**
 * ImageView drawn as a circle or a rounded rectangle (GQ_RoundImageView attributes), with an
 * optional border and an optional label band across one corner.
 */
public class GameQueueRoundImageView extends ImageView {
    // gq_displayType
    private static final int TYPE_CIRCLE = 0;
    private static final int TYPE_ROUND_RECT = 1;
    // gq_labelGravity
    private static final int LEFT_TOP = 0;
    private static final int RIGHT_TOP = 1;
    /**
     * Any other gravity value leaves both left and top false in drawLabel, so the label goes to
     * the bottom-right corner.
     */
    private static final int LEFT_BOTTOM = 2;

    /**
     * Corner radii as x/y pairs in top-left, top-right, bottom-right, bottom-left order, the
     * layout Path.addRoundRect takes.
     */
    private final float[] mRadii = new float[8];
    private final int mDisplayType;
    private final boolean mDisplayBorder;
    private final float mBorderWidth;
    private final boolean mDisplayLabel;
    private final String mLabelText;
    private final float mLabelWidth;
    private final float mStartMargin;
    private final int mLabelGravity;
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private final RectF mRect = new RectF();

    public GameQueueRoundImageView(Context context) {
        this(context, null);
    }

    public GameQueueRoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GameQueueRoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.GQ_RoundImageView, defStyleAttr, 0);
        float radius = a.getDimension(R.styleable.GQ_RoundImageView_android_radius, 0);
        // Each corner falls back to android:radius, which itself defaults to 0, so with no radius
        // attributes the shape is a plain rectangle.
        float topLeft = a.getDimension(R.styleable.GQ_RoundImageView_android_topLeftRadius, radius);
        float topRight = a.getDimension(R.styleable.GQ_RoundImageView_android_topRightRadius, radius);
        float bottomRight = a.getDimension(R.styleable.GQ_RoundImageView_android_bottomRightRadius, radius);
        float bottomLeft = a.getDimension(R.styleable.GQ_RoundImageView_android_bottomLeftRadius, radius);
        float[] corners = {topLeft, topRight, bottomRight, bottomLeft};
        for (int i = 0; i < 4; i++) {
            mRadii[2 * i] = corners[i];
            mRadii[2 * i + 1] = corners[i];
        }
        mDisplayType = a.getInt(R.styleable.GQ_RoundImageView_gq_displayType, TYPE_ROUND_RECT);
        mDisplayBorder = a.getBoolean(R.styleable.GQ_RoundImageView_displayBorder, false);
        mBorderWidth = a.getDimension(R.styleable.GQ_RoundImageView_borderWidth, 0);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(mBorderWidth);
        mBorderPaint.setColor(a.getColor(R.styleable.GQ_RoundImageView_borderColor, Color.WHITE));

        mDisplayLabel = a.getBoolean(R.styleable.GQ_RoundImageView_displayLabel, false);
        mLabelText = a.getString(R.styleable.GQ_RoundImageView_android_text);
        mLabelWidth = a.getDimension(R.styleable.GQ_RoundImageView_labelWidth, 0);
        mStartMargin = a.getDimension(R.styleable.GQ_RoundImageView_startMargin, 0);
        mLabelGravity = a.getInt(R.styleable.GQ_RoundImageView_gq_labelGravity, LEFT_TOP);
        mLabelPaint.setColor(a.getColor(R.styleable.GQ_RoundImageView_labelBackground, Color.RED));
        mTextPaint.setColor(a.getColor(R.styleable.GQ_RoundImageView_android_textColor, Color.WHITE));
        // Without android:textSize the label text is 10sp converted to pixels for this display.
        mTextPaint.setTextSize(a.getDimension(R.styleable.GQ_RoundImageView_android_textSize,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics())));
        Typeface[] families = {Typeface.DEFAULT, Typeface.SANS_SERIF, Typeface.SERIF, Typeface.MONOSPACE};
        int family = a.getInt(R.styleable.GQ_RoundImageView_android_typeface, 0);
        // The typeface index is clamped to 0..3 so an unexpected value picks the nearest family
        // instead of overrunning the array.
        mTextPaint.setTypeface(Typeface.create(families[Math.max(0, Math.min(family, 3))],
                a.getInt(R.styleable.GQ_RoundImageView_android_textStyle, Typeface.NORMAL)));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        a.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        mRect.set(0, 0, width, height);
        setShape(0);
        int saved = canvas.save();
        // Clipping before super.onDraw keeps the image, and the label below, inside the circle or
        // rounded rectangle.
        canvas.clipPath(mPath);
        super.onDraw(canvas);
        if (mDisplayLabel && mLabelWidth > 0) {
            drawLabel(canvas, width, height);
        }
        canvas.restoreToCount(saved);
        // Drawn after restoring, so the stroke is not cut by the clip.
        if (mDisplayBorder && mBorderWidth > 0) {
            // A stroke is centred on its path, so a half-width inset keeps it inside the view:
            // borderWidth 4 gives inset 2 and a stroke 0 to 4 pixels in from each edge.
            setShape(mBorderWidth / 2);
            canvas.drawPath(mPath, mBorderPaint);
        }
    }

    private void setShape(float inset) {
        mPath.reset();
        RectF rect = new RectF(mRect);
        rect.inset(inset, inset);
        if (mDisplayType == TYPE_CIRCLE) {
            mPath.addCircle(rect.centerX(), rect.centerY(), Math.min(rect.width(), rect.height()) / 2, Path.Direction.CW);
        } else {
            mPath.addRoundRect(rect, mRadii, Path.Direction.CW);
        }
    }

    /**
     * A band labelWidth wide that crosses the corner startMargin away from it, with the text along it.
     */
    private void drawLabel(Canvas canvas, int width, int height) {
        boolean left = mLabelGravity == LEFT_TOP || mLabelGravity == LEFT_BOTTOM;
        boolean top = mLabelGravity == LEFT_TOP || mLabelGravity == RIGHT_TOP;
        float cornerX = left ? 0 : width;
        float cornerY = top ? 0 : height;
        // dx and dy point from the chosen corner into the view, so one set of formulas serves all
        // four corners.
        int dx = left ? 1 : -1;
        int dy = top ? 1 : -1;
        float near = mStartMargin;
        float far = mStartMargin + mLabelWidth;
        Path band = new Path();
        // The points lie near and far along each edge from the corner; with startMargin 10 and
        // labelWidth 20 at top-left they are (0,10), (10,0), (30,0), (0,30), so the band is about
        // 14 thick across.
        band.moveTo(cornerX, cornerY + dy * near);
        band.lineTo(cornerX + dx * near, cornerY);
        band.lineTo(cornerX + dx * far, cornerY);
        band.lineTo(cornerX, cornerY + dy * far);
        band.close();
        canvas.drawPath(band, mLabelPaint);
        if (mLabelText == null || mLabelText.isEmpty()) {
            return;
        }
        // Midpoint of the band's centre line: middle 20 gives the line from (20,0) to (0,20) and
        // centre (10,10) at top-left.
        float middle = (near + far) / 2;
        float centerX = cornerX + dx * middle / 2;
        float centerY = cornerY + dy * middle / 2;
        canvas.save();
        // Turns the text to run along the band: -45 degrees at top-left and bottom-right, +45 at
        // the other two corners.
        canvas.rotate(-45f * dx * dy, centerX, centerY);
        Paint.FontMetrics metrics = mTextPaint.getFontMetrics();
        // Ascent is negative, so this centres the glyphs on centerY; ascent -10 and descent 3 move
        // the baseline down 3.5.
        canvas.drawText(mLabelText, centerX, centerY - (metrics.ascent + metrics.descent) / 2, mTextPaint);
        canvas.restore();
    }
}
