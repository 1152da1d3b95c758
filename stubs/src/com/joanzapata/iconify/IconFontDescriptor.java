// Stand-in for Iconify's IconFontDescriptor (android-iconify is built on the old support library
// and can't be used here): names a font asset and the icons it holds.
package com.joanzapata.iconify;

public interface IconFontDescriptor {
    /** Path of the font in the app's assets, e.g. "fonts/cinc.ttf". */
    String ttfFileName();

    Icon[] characters();
}
