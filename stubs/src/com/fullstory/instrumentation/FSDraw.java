// Stand-in for FullStory's FSDraw (session recording, not served): the hook a view's draw goes
// through; InstrumentInjector.isRecordingDraw always says no, so the normal draw runs.
package com.fullstory.instrumentation;

import android.graphics.Canvas;

public interface FSDraw {
    void fsSuperDraw_fd341a7f0f516f012fcfd10737d445fe(Canvas canvas);
}
