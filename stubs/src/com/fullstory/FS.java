// Stand-in for FullStory's FS API (session recording, not served): classes set on views are ignored.
package com.fullstory;

import android.view.View;

public final class FS {
    private FS() {
    }

    public static void addClass(View view, String className) {
    }
}
