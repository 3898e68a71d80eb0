// Stand-in for the device's GPU under Robolectric, which has none: a shadow of libGDX's
// AndroidGraphics, named in robolectric.properties, that reports GLES 2.0 without asking EGL and
// skips the wait for a last GL frame that never comes when the activity is destroyed.
package com.badlogic.gdx.backends.android;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(AndroidGraphics.class)
public class ShadowAndroidGraphics {
    @Implementation
    protected boolean checkGL20() {
        return true;
    }

    @Implementation
    protected void destroy() {
    }
}
