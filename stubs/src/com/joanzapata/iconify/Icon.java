// Stand-in for Iconify's Icon (android-iconify is built on the old support library and can't be
// used here): one glyph of an icon font, by its "{key}" name.
package com.joanzapata.iconify;

public interface Icon {
    String key();

    char character();
}
