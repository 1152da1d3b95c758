package com.syvalix.nucleus.icons;

import com.joanzapata.iconify.Icon;

/**
 * The inbox's icon-font glyphs: the inbox, sent and trash folder icons. Each key is the name
 * written in braces in icon text, such as "{cinc-inbox}".
 */
public enum CincIcons implements Icon {
    cinc_inbox, cinc_sent, cinc_trash;

    @Override
    public String key() {
        return name().replace('_', '-');
    }

    @Override
    public char character() {
        return (char) (0xe100 + ordinal());
    }
}
