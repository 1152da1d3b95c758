package ui.kit.icons;

import com.joanzapata.iconify.Icon;
import com.joanzapata.iconify.IconFontDescriptor;

import ui.widget.icons.font.AppIcons;

/**
 * The app's icon font for Iconify: the "{cinc-...}" glyphs of {@link AppIcons}, drawn from the
 * font file in assets.
 */
public class IconFont implements IconFontDescriptor {

    @Override
    public String ttfFileName() {
        return "cinc-icons.ttf";
    }

    @Override
    public Icon[] characters() {
        return AppIcons.values();
    }
}
