/*
 * Holds named int constants that other code reads by name instead of writing the raw numbers,
 * grouped under the existing section comments. Most fields get their value in the declaration.
 * That makes them compile-time constants, which the Java compiler copies into each class that uses
 * them. The rest are blank finals set in separate static initializer blocks, so callers read those
 * from this class at run time, after it is initialized. The class has no methods and no mutable
 * state, so no call order matters beyond Java's own class initialization.
 */
package app.res;

public final class DimensionIds
{
    /**
     * Declared ahead of the grouped sections, yet its value 2131100393 lies between
     * compat_button_padding_vertical_material (2131100392) and
     * compat_notification_large_icon_max_height (2131100394), which are declared near the end.
     */
    public static final int compat_control_corner_material = 2131100393;

    //Tooltip Dimensions...
    public static final int tooltip_horizontal_padding = 2131100525;
    public static final int tooltip_vertical_padding = 2131100529;
    public static final int tooltip_corner_radius = 2131100524;
    public static final int tooltip_margin = 2131100526;
    /**
     * These four are blank finals, and the compiler requires each to be assigned exactly once
     * before class initialization ends. Because they lack an initializer in the declaration, they
     * are not constant variables: they cannot be used as switch case labels, and callers read them
     * at run time rather than having them copied in.
     */
    public static final int tooltip_precise_anchor_extra_offset;
    public static final int tooltip_precise_anchor_threshold;
    public static final int tooltip_y_offset_non_touch;
    public static final int tooltip_y_offset_touch;

    static { tooltip_precise_anchor_extra_offset = 2131100527; }
    static { tooltip_precise_anchor_threshold = 2131100528; }
    static { tooltip_y_offset_non_touch = 2131100530; }
    static { tooltip_y_offset_touch = 2131100531; }

    //SearchView Dimensions
    public static final int abc_search_view_preferred_height;
    public static final int abc_search_view_preferred_width;

    static { abc_search_view_preferred_height = 2131100362; }
    static { abc_search_view_preferred_width = 2131100363; }
    /**
     * These three text size fields sit under the SearchView heading but are initialized inline.
     * Unlike the two fields above, they are compile-time constants, and changing one means
     * recompiling every class that uses it.
     */
    public static final int abc_text_size_subtitle_material_toolbar = 2131100383;
    public static final int abc_text_size_title_material_toolbar = 2131100385;
    public static final int abc_text_size_caption_material = 2131100371;

    //AlertDialog Dimensions...
    public static final int abc_config_prefDialogWidth;

    static { abc_config_prefDialogWidth = 2131100331; }
    public static final int abc_text_size_subhead_material = 2131100382;
    public static final int abc_text_size_menu_material = 2131100380;
    public static final int abc_dialog_title_divider_material = 2131100346;
    public static final int abc_dialog_list_padding_bottom_no_buttons = 2131100340;
    public static final int abc_alert_dialog_button_bar_height = 2131100324;
    public static final int abc_alert_dialog_button_dimen = 2131100325;
    /**
     * The abc_dialog_ values run consecutively in alphabetical order of the names, from
     * corner_radius at 2131100335 through title_divider at 2131100346. This holds even though the
     * declarations here are not in that order.
     */
    public static final int abc_dialog_corner_radius_material = 2131100335;
    public static final int abc_dialog_fixed_height_major = 2131100336;
    public static final int abc_dialog_fixed_height_minor = 2131100337;
    public static final int abc_dialog_fixed_width_major = 2131100338;
    public static final int abc_dialog_fixed_width_minor = 2131100339;
    public static final int abc_dialog_list_padding_top_no_title = 2131100341;
    public static final int abc_dialog_min_width_major = 2131100342;
    public static final int abc_dialog_min_width_minor = 2131100343;
    public static final int abc_dialog_padding_material = 2131100344;
    public static final int abc_dialog_padding_top_material = 2131100345;

    //ActionBar Dimensions...
    public static final int abc_floating_window_z = 2131100355;
    public static final int abc_action_bar_default_padding_start_material = 2131100312;
    public static final int abc_action_bar_default_padding_end_material = 2131100311;
    public static final int abc_action_button_min_width_material = 2131100322;
    public static final int abc_action_button_min_width_overflow_material = 2131100323;
    /**
     * Blank finals like the tooltip anchor fields. They are read at run time and cannot be switch
     * case labels.
     */
    public static final int abc_action_bar_stacked_max_height;
    public static final int abc_action_bar_stacked_tab_max_width;

    static { abc_action_bar_stacked_max_height = 2131100317; }
    static { abc_action_bar_stacked_tab_max_width = 2131100318; }
    public static final int abc_action_bar_subtitle_top_margin_material = 2131100320;
    /**
     * Counting the stacked fields set in the blocks above, the abc_action_bar_ and
     * abc_action_button_ entries fill 2131100308 through 2131100323 without a gap, in alphabetical
     * order of the names. For example, content_inset_material is 308, content_inset_with_nav is
     * 309, and min_width_overflow_material is 323.
     */
    public static final int abc_action_bar_content_inset_material = 2131100308;
    public static final int abc_action_bar_content_inset_with_nav = 2131100309;
    public static final int abc_action_bar_default_height_material = 2131100310;
    public static final int abc_action_bar_elevation_material = 2131100313;
    public static final int abc_action_bar_icon_vertical_padding_material = 2131100314;
    public static final int abc_action_bar_overflow_padding_end_material = 2131100315;
    public static final int abc_action_bar_overflow_padding_start_material = 2131100316;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131100319;
    public static final int abc_action_button_min_height_material = 2131100321;

    //CascadingMenu Dimensions...
    public static final int abc_cascading_menus_min_smallest_width;

    static { abc_cascading_menus_min_smallest_width = 2131100330; }

    //Remaining dimension resource ids...
    public static final int abc_button_inset_horizontal_material = 2131100326;
    public static final int abc_button_inset_vertical_material = 2131100327;
    public static final int abc_button_padding_horizontal_material = 2131100328;
    public static final int abc_button_padding_vertical_material = 2131100329;
    public static final int abc_control_corner_material = 2131100332;
    public static final int abc_control_inset_material = 2131100333;
    public static final int abc_control_padding_material = 2131100334;
    public static final int abc_disabled_alpha_material_dark = 2131100347;
    public static final int abc_disabled_alpha_material_light = 2131100348;
    /**
     * Blank finals, though the third abc_dropdownitem_ field below is initialized inline. Only the
     * first two depend on class initialization.
     */
    public static final int abc_dropdownitem_icon_width;
    public static final int abc_dropdownitem_text_padding_left;

    static { abc_dropdownitem_icon_width = 2131100349; }
    static { abc_dropdownitem_text_padding_left = 2131100350; }
    public static final int abc_dropdownitem_text_padding_right = 2131100351;
    public static final int abc_edit_text_inset_bottom_material = 2131100352;
    public static final int abc_edit_text_inset_horizontal_material = 2131100353;
    public static final int abc_edit_text_inset_top_material = 2131100354;
    public static final int abc_list_item_height_large_material = 2131100356;
    public static final int abc_list_item_height_material = 2131100357;
    public static final int abc_list_item_height_small_material = 2131100358;
    public static final int abc_list_item_padding_horizontal_material = 2131100359;
    public static final int abc_panel_menu_list_width = 2131100360;
    public static final int abc_progress_bar_height_material = 2131100361;
    public static final int abc_seekbar_track_background_height_material = 2131100364;
    public static final int abc_seekbar_track_progress_height_material = 2131100365;
    public static final int abc_select_dialog_padding_start_material = 2131100366;
    public static final int abc_switch_padding = 2131100367;
    public static final int abc_text_size_body_1_material = 2131100368;
    public static final int abc_text_size_body_2_material = 2131100369;
    public static final int abc_text_size_button_material = 2131100370;
    public static final int abc_text_size_display_1_material = 2131100372;
    public static final int abc_text_size_display_2_material = 2131100373;
    public static final int abc_text_size_display_3_material = 2131100374;
    public static final int abc_text_size_display_4_material = 2131100375;
    public static final int abc_text_size_headline_material = 2131100376;
    public static final int abc_text_size_large_material = 2131100377;
    public static final int abc_text_size_medium_material = 2131100378;
    public static final int abc_text_size_menu_header_material = 2131100379;
    public static final int abc_text_size_small_material = 2131100381;
    public static final int abc_text_size_title_material = 2131100384;
    /**
     * The compat_button_ fields take 2131100389 to 2131100392. Together with
     * compat_control_corner_material at the top and the two notification icon limits below, they
     * fill 2131100389 through 2131100395.
     */
    public static final int compat_button_inset_horizontal_material = 2131100389;
    public static final int compat_button_inset_vertical_material = 2131100390;
    public static final int compat_button_padding_horizontal_material = 2131100391;
    public static final int compat_button_padding_vertical_material = 2131100392;
    public static final int compat_notification_large_icon_max_height = 2131100394;
    public static final int compat_notification_large_icon_max_width = 2131100395;
    /**
     * These two are separate constants from abc_disabled_alpha_material_dark and
     * abc_disabled_alpha_material_light (2131100347 and 2131100348), so code must name whichever
     * pair it means.
     */
    public static final int disabled_alpha_material_dark = 2131100440;
    public static final int disabled_alpha_material_light = 2131100441;
    public static final int highlight_alpha_material_colored = 2131100445;
    public static final int highlight_alpha_material_dark = 2131100446;
    public static final int highlight_alpha_material_light = 2131100447;
    public static final int hint_alpha_material_dark = 2131100448;
    public static final int hint_alpha_material_light = 2131100449;
    public static final int hint_pressed_alpha_material_dark = 2131100450;
    public static final int hint_pressed_alpha_material_light = 2131100451;
    /**
     * The notification_ fields fill 2131100503 through 2131100517 consecutively, in alphabetical
     * order of the names. They do not share values with compat_notification_large_icon_max_height
     * or compat_notification_large_icon_max_width.
     */
    public static final int notification_action_icon_size = 2131100503;
    public static final int notification_action_text_size = 2131100504;
    public static final int notification_big_circle_margin = 2131100505;
    public static final int notification_content_margin_start = 2131100506;
    public static final int notification_large_icon_height = 2131100507;
    public static final int notification_large_icon_width = 2131100508;
    public static final int notification_main_column_padding_top = 2131100509;
    public static final int notification_media_narrow_margin = 2131100510;
    public static final int notification_right_icon_size = 2131100511;
    public static final int notification_right_side_padding_top = 2131100512;
    public static final int notification_small_icon_background_padding = 2131100513;
    public static final int notification_small_icon_size_as_large = 2131100514;
    public static final int notification_subtext_size = 2131100515;
    public static final int notification_top_pad = 2131100516;
    public static final int notification_top_pad_large_text = 2131100517;
}
