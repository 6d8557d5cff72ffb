/*
 * Stand-in for the device's hardware renderer as a TextureView sees it (not a renderer): on a device the first
 * hardware-accelerated draw of an attached TextureView creates its SurfaceTexture and tells the listener it is
 * available; a Robolectric window never draws through the GPU, so the texture never comes. This shadow creates it
 * when the attached view first gets a size, and reports it to the listener as the renderer would.
 */
package stub.host;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowTextureView;
import org.robolectric.util.reflector.Accessor;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

@Implements(TextureView.class)
public class ShadowHostTextureView extends ShadowTextureView {

    @Implementation
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        TextureView view = (TextureView) realView;
        TextureViewReflector texture = reflector(TextureViewReflector.class, view);
        if (view.getSurfaceTexture() != null || w <= 0 || h <= 0 || !view.isAttachedToWindow()) {
            texture.onSizeChanged(w, h, oldw, oldh);
            return;
        }
        SurfaceTexture surface = new SurfaceTexture(false);
        surface.setDefaultBufferSize(w, h);
        texture.setSurface(surface);
        if (view.getSurfaceTextureListener() != null) {
            view.getSurfaceTextureListener().onSurfaceTextureAvailable(surface, w, h);
        }
    }

    @ForType(TextureView.class)
    interface TextureViewReflector {
        @Direct
        void onSizeChanged(int w, int h, int oldw, int oldh);

        @Accessor("mSurface")
        void setSurface(SurfaceTexture surface);
    }
}
