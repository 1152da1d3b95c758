// Stand-in for Iconify (android-iconify is built on the old support library and can't be used
// here): keeps the registered icon fonts and turns "{icon-key}" markup into the icon's character,
// drawn with its font (the font asset if the app has it, else the default typeface). A few
// FontAwesome keys the app writes are drawn with the nearest plain Unicode symbol.
package com.joanzapata.iconify;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;
import android.widget.TextView;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Iconify {
    private static final Map<String, Icon> ICONS = new LinkedHashMap<>();
    private static final Map<String, IconFontDescriptor> FONT_OF = new HashMap<>();
    private static final Map<String, Typeface> TYPEFACES = new HashMap<>();
    private static final Map<String, Character> SYMBOLS = new HashMap<>();

    static {
        String[][] fa = {
                {"fa-check-circle-o", "\u2714"}, {"fa-circle-o", "\u25CB"}, {"fa-circle", "\u25CF"},
                {"fa-circle-thin", "\u25CB"}, {"fa-times-circle-o", "\u2716"}, {"fa-times", "\u2715"},
                {"fa-lock", "\u26BF"}, {"fa-caret-right", "\u25B8"}, {"fa-caret-down", "\u25BE"},
                {"fa-spinner", "\u25CC"}, {"fa-clock-o", "\u231A"}, {"fa-star", "\u2605"},
                {"fa-star-o", "\u2606"}, {"fa-phone", "\u260E"}, {"fa-paperclip", "\u2398"},
                {"fa-comments-o", "\u2709"}, {"fa-check", "\u2713"}};
        for (String[] s : fa) {
            SYMBOLS.put(s[0], s[1].charAt(0));
        }
    }

    private Iconify() {
    }

    /** Registers a font and its icons; later fonts don't replace keys already registered. */
    public static synchronized IconifyInitializer with(IconFontDescriptor descriptor) {
        for (Icon icon : descriptor.characters()) {
            if (!ICONS.containsKey(icon.key())) {
                ICONS.put(icon.key(), icon);
                FONT_OF.put(icon.key(), descriptor);
            }
        }
        return new IconifyInitializer();
    }

    /** Replaces the "{key}" markup in each view's text with icons. */
    public static void addIcons(TextView... textViews) {
        for (TextView textView : textViews) {
            if (textView != null) {
                textView.setText(compute(textView.getContext(), textView.getText()));
            }
        }
    }

    public static synchronized Icon findIconForKey(String key) {
        return ICONS.get(key);
    }

    static synchronized Typeface typefaceFor(Context context, Icon icon) {
        IconFontDescriptor descriptor = FONT_OF.get(icon.key());
        if (descriptor == null) {
            return Typeface.DEFAULT;
        }
        String file = descriptor.ttfFileName();
        Typeface typeface = TYPEFACES.get(file);
        if (typeface == null) {
            try {
                typeface = Typeface.createFromAsset(context.getApplicationContext().getAssets(), file);
            } catch (RuntimeException e) {
                typeface = Typeface.DEFAULT;
            }
            TYPEFACES.put(file, typeface);
        }
        return typeface;
    }

    /** Text with each known "{key}" (extra words after the key are ignored) made an icon. */
    public static CharSequence compute(Context context, CharSequence text) {
        if (text == null || text.length() == 0) {
            return text;
        }
        SpannableStringBuilder out = new SpannableStringBuilder(text);
        int start = 0;
        while ((start = indexOf(out, '{', start)) >= 0) {
            int end = indexOf(out, '}', start + 1);
            if (end < 0) {
                break;
            }
            String inner = out.subSequence(start + 1, end).toString().trim();
            // Only the first word counts, so "{fa-cog spin}" becomes just the fa-cog glyph. Real
            // Iconify reads further words in the braces as size, colour or spin modifiers, and
            // this stub drops them.
            String key = inner.split("\\s+")[0];
            Icon icon = findIconForKey(key);
            if (icon != null) {
                out.replace(start, end + 1, String.valueOf(icon.character()));
                out.setSpan(new TypefaceSpan(typefaceFor(context, icon)), start, start + 1,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                start += 1;
            } else if (SYMBOLS.containsKey(key)) {
                out.replace(start, end + 1, String.valueOf(SYMBOLS.get(key)));
                start += 1;
            } else {
                start = end + 1;
            }
        }
        return out;
    }

    private static int indexOf(CharSequence s, char c, int from) {
        for (int i = from; i < s.length(); i++) {
            if (s.charAt(i) == c) {
                return i;
            }
        }
        return -1;
    }

    public static final class IconifyInitializer {
        public IconifyInitializer with(IconFontDescriptor descriptor) {
            return Iconify.with(descriptor);
        }
    }

    static final class TypefaceSpan extends MetricAffectingSpan {
        private final Typeface typeface;

        TypefaceSpan(Typeface typeface) {
            this.typeface = typeface;
        }

        @Override
        public void updateDrawState(TextPaint paint) {
            paint.setTypeface(typeface);
        }

        @Override
        public void updateMeasureState(TextPaint paint) {
            paint.setTypeface(typeface);
            paint.setFlags(paint.getFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        }
    }
}
