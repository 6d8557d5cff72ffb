/*
 * Calls a host view passes on to its game TextureView: forced size, texture and input listeners,
 * and a Surface backed by the texture.
 */
package com.lorranex.cloudgame.game.view.surface;

import android.view.Surface;
import android.view.TextureView;
import android.view.View;

public interface GameSurfaceListener {
    void setMeasure(float width, float height);
    void setSurfaceTextureListener(TextureView.SurfaceTextureListener surfaceTextureListener);
    void setOnHoverListener(View.OnHoverListener onHoverListener);
    void setOnClickListener(View.OnClickListener onClickListener);

    Surface getSurface();
}
