package ui.widget.icons.font;

import com.joanzapata.iconify.Icon;

/**
 * The app's icon-font glyphs. Each key is the name written in braces in icon text, such as
 * "{cinc-leads}"; each character is a symbol that the font in assets (a copy of DejaVu Sans)
 * holds, one that reads as the key's name where the font has one.
 */
public enum AppIcons implements Icon {
    cinc_activity('⚡'), cinc_add_appt('⊞'), cinc_add_contact('⊕'), cinc_agents('☻'),
    cinc_arrow_right('→'), cinc_calendar('▦'), cinc_chat_text('❞'), cinc_check('✓'),
    cinc_close('✕'), cinc_communication('⇄'), cinc_drip('☔'), cinc_envelope_open('✉'),
    cinc_filter('▼'), cinc_for_sale('⌂'), cinc_inquiry('⁇'), cinc_leads('♟'), cinc_more('⋯'),
    cinc_note('✍'), cinc_open('✚'), cinc_pencil('✎'), cinc_phone('☎'), cinc_plan('☰'),
    cinc_rate('★'), cinc_reminder('⚠'), cinc_reply('↩'), cinc_request_appt('⊡'), cinc_reset('↺'),
    cinc_search('⚲'), cinc_sms('✆'), cinc_star_empty('☆'), cinc_tag_label('⚑'), cinc_time('◷'),
    cinc_trash('⌫'), cinc_view('◉'), cinc_like('☝'), cinc_dislike('☟'), cinc_sticky('❏'),
    cinc_agent('☺'), cinc_cal('▤'), cinc_inbox('⇩'), cinc_invalid('⊘'), cinc_unknown('‽'),
    cinc_unsub_email('⊠'), cinc_unsub_message('⊗'), cinc_valid('✔');

    private final char character;

    AppIcons(char character) {
        this.character = character;
    }

    @Override
    public String key() {
        return name().replace('_', '-');
    }

    @Override
    public char character() {
        return character;
    }

    /** The icon drawn with this character, or null if none is. */
    public static AppIcons fromCharacter(char c) {
        for (AppIcons icon : values()) {
            if (icon.character() == c) {
                return icon;
            }
        }
        return null;
    }
}
