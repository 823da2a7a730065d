package com.lanvelor.fnsdk.demo;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Instrumentation;
import android.os.Bundle;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * Host part: Robolectric's teardown finishes the Instrumentation installed at that moment. One that the app installs
 * itself (HookUtil's proxy) is, as on a device, never bound to the ActivityThread, so there is nothing to finish.
 */
@Implements(Instrumentation.class)
public class HostInstrumentationShadow extends ShadowInstrumentation {

    @Implementation
    protected void finish(int resultCode, Bundle results) {
        if (ReflectionHelpers.getField(realObject, "mThread") != null) {
            reflector(InstrumentationReflector.class, realObject).finish(resultCode, results);
        }
    }

    @ForType(Instrumentation.class)
    interface InstrumentationReflector {
        @Direct
        void finish(int resultCode, Bundle results);
    }
}
