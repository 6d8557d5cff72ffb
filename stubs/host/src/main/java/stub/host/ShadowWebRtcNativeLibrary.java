/*
 * Stand-in for WebRTC's native library (libjingle_peerconnection_so, not a port of it): the JVM cannot load the
 * device's .so, so this shadow takes the library as loaded, and the native calls org.webrtc then makes go to the
 * stand-ins ShadowPeerConnectionFactory and ShadowPeerConnection (the ones the app uses; Robolectric leaves every other
 * native method of the instrumented org.webrtc a no-op).
 */
package stub.host;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.webrtc.NativeLibraryLoader;

@Implements(className = "org.webrtc.NativeLibrary", isInAndroidSdk = false)
public class ShadowWebRtcNativeLibrary {

    private static boolean loaded;

    @Implementation
    protected static void initialize(NativeLibraryLoader loader, String libraryName) {
        loaded = true;
    }

    @Implementation
    protected static boolean isLoaded() {
        return loaded;
    }

    @Resetter
    public static void reset() {
        loaded = false;
    }
}
