/*
 * Wraps one GameSurfaceView in a RelativeLayout that fills and centers it, and passes every
 * GameSurfaceListener call to that inner view. Each constructor calls getSurfaceView, which
 * creates the inner view lazily, and adds it as a child. Click and hover listeners set on this
 * layout are therefore attached to the inner view, not to the layout.
 */
package com.lorranex.cloudgame.game.view.surface;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class GameGLSurfaceView extends RelativeLayout implements GameSurfaceListener {


    private RelativeLayout.LayoutParams layoutParams;
    private Context context;
    private SurfaceTexture surfaceTexture;
    private GameSurfaceView gameSurfaceView;

    public GameSurfaceView getSurfaceView() {
        // The lock is on the class, so all instances share it.
        synchronized (GameGLSurfaceView.class) {
            if (gameSurfaceView == null) {
                // Reads the context field, so every constructor assigns that field before calling
                // this.
                gameSurfaceView = new GameSurfaceView(context);
                gameSurfaceView.setLayoutParams(getLayoutParamsSurface());

            }
        }
        return gameSurfaceView;
    }

    private RelativeLayout.LayoutParams getLayoutParamsSurface() {
        if (layoutParams == null) {
            // Built once and reused: full size, centered in this layout.
            layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        }
        return layoutParams;
    }


    public GameGLSurfaceView(Context context) {
        super(context);
        this.context = context;
        addView(getSurfaceView());
    }

    public GameGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        addView(getSurfaceView());

    }

    public GameGLSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        addView(getSurfaceView());
    }

    public GameGLSurfaceView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        addView(getSurfaceView());
    }

    @Override
    public void setMeasure(float width, float height) {
        getSurfaceView().setMeasure(width, height);
        // Asks for a new layout pass so that onMeasure applies the forced size.
        getSurfaceView().requestLayout();
    }

    @Override
    public void setSurfaceTextureListener(TextureView.SurfaceTextureListener surfaceTextureListener) {
        getSurfaceView().setSurfaceTextureListener(surfaceTextureListener);

    }

    @Override
    public void setOnHoverListener(OnHoverListener onHoverListener) {
        getSurfaceView().setOnHoverListener(onHoverListener);
    }

    @Override
    public void setOnClickListener(OnClickListener onClickListener) {
        getSurfaceView().setOnClickListener(onClickListener);
    }

    @Override
    public Surface getSurface() {
        // Returns a new Surface over the current texture on every call.
        return new Surface(getSurfaceTexture());
    }

    /**
     * The first call caches the inner view's texture. Later calls set the cached texture back on
     * the view before reading it, so the view keeps returning that first texture.
     */
    private SurfaceTexture getSurfaceTexture() {
        if (surfaceTexture == null) {
            surfaceTexture = getSurfaceView().getSurfaceTexture();
        } else {
            getSurfaceView().setSurfaceTexture(surfaceTexture);
        }
        return getSurfaceView().getSurfaceTexture();
    }
}
