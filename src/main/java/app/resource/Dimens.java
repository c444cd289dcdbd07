package app.resource;

/**
 * Holds int constants only. Every field is static final with a literal initializer, so each is a
 * compile-time constant that javac copies into every class that reads it. Changing a value here
 * has no effect on already compiled callers until they are rebuilt as well.
 */
public final class Dimens {

	/**
	 * Values rise strictly in declaration order, and no two fields share a value, so each value
	 * identifies exactly one name in this class. The values in this file run from 2131165844 up to
	 * 2131166255.
	 */
	public final static int abc_action_bar_content_inset_material = 2131165844;
	public final static int abc_action_bar_content_inset_with_nav = 2131165845;
	public final static int abc_action_bar_default_height_material = 2131165846;
	public final static int abc_action_bar_default_padding_end_material = 2131165847;
	public final static int abc_action_bar_default_padding_start_material = 2131165848;
	public final static int abc_action_bar_elevation_material = 2131165849;
	public final static int abc_action_bar_icon_vertical_padding_material = 2131165850;
	public final static int abc_action_bar_overflow_padding_end_material = 2131165851;
	public final static int abc_action_bar_overflow_padding_start_material = 2131165852;
	public final static int abc_action_bar_stacked_max_height = 2131165853;
	public final static int abc_action_bar_stacked_tab_max_width = 2131165854;
	public final static int abc_action_bar_subtitle_bottom_margin_material = 2131165855;
	public final static int abc_action_bar_subtitle_top_margin_material = 2131165856;
	public final static int abc_action_button_min_height_material = 2131165857;
	public final static int abc_action_button_min_width_material = 2131165858;
	public final static int abc_action_button_min_width_overflow_material = 2131165859;
	public final static int abc_alert_dialog_button_bar_height = 2131165860;
	public final static int abc_alert_dialog_button_dimen = 2131165861;
	public final static int abc_button_inset_horizontal_material = 2131165862;
	public final static int abc_button_inset_vertical_material = 2131165863;
	public final static int abc_button_padding_horizontal_material = 2131165864;
	public final static int abc_button_padding_vertical_material = 2131165865;
	public final static int abc_cascading_menus_min_smallest_width = 2131165866;
	public final static int abc_config_prefDialogWidth = 2131165867;
	public final static int abc_control_corner_material = 2131165868;
	public final static int abc_control_inset_material = 2131165869;
	public final static int abc_control_padding_material = 2131165870;
	public final static int abc_dialog_corner_radius_material = 2131165871;
	public final static int abc_dialog_fixed_height_major = 2131165872;
	public final static int abc_dialog_fixed_height_minor = 2131165873;
	public final static int abc_dialog_fixed_width_major = 2131165874;
	public final static int abc_dialog_fixed_width_minor = 2131165875;
	public final static int abc_dialog_list_padding_bottom_no_buttons = 2131165876;
	public final static int abc_dialog_list_padding_top_no_title = 2131165877;
	public final static int abc_dialog_min_width_major = 2131165878;
	public final static int abc_dialog_min_width_minor = 2131165879;
	public final static int abc_dialog_padding_material = 2131165880;
	public final static int abc_dialog_padding_top_material = 2131165881;
	public final static int abc_dialog_title_divider_material = 2131165882;
	/**
	 * The stored number is a key, not an amount. abc_disabled_alpha_material_dark holds
	 * 2131165883, which says nothing about the alpha the name describes, so never scale, compare
	 * or clamp it as one.
	 */
	public final static int abc_disabled_alpha_material_dark = 2131165883;
	public final static int abc_disabled_alpha_material_light = 2131165884;
	public final static int abc_dropdownitem_icon_width = 2131165885;
	public final static int abc_dropdownitem_text_padding_left = 2131165886;
	public final static int abc_dropdownitem_text_padding_right = 2131165887;
	public final static int abc_edit_text_inset_bottom_material = 2131165888;
	public final static int abc_edit_text_inset_horizontal_material = 2131165889;
	public final static int abc_edit_text_inset_top_material = 2131165890;
	public final static int abc_floating_window_z = 2131165891;
	public final static int abc_list_item_height_large_material = 2131165892;
	public final static int abc_list_item_height_material = 2131165893;
	public final static int abc_list_item_height_small_material = 2131165894;
	public final static int abc_list_item_padding_horizontal_material = 2131165895;
	public final static int abc_panel_menu_list_width = 2131165896;
	public final static int abc_progress_bar_height_material = 2131165897;
	public final static int abc_search_view_preferred_height = 2131165898;
	public final static int abc_search_view_preferred_width = 2131165899;
	public final static int abc_seekbar_track_background_height_material = 2131165900;
	public final static int abc_seekbar_track_progress_height_material = 2131165901;
	public final static int abc_select_dialog_padding_start_material = 2131165902;
	public final static int abc_switch_padding = 2131165903;
	public final static int abc_text_size_body_1_material = 2131165904;
	public final static int abc_text_size_body_2_material = 2131165905;
	public final static int abc_text_size_button_material = 2131165906;
	public final static int abc_text_size_caption_material = 2131165907;
	public final static int abc_text_size_display_1_material = 2131165908;
	public final static int abc_text_size_display_2_material = 2131165909;
	public final static int abc_text_size_display_3_material = 2131165910;
	public final static int abc_text_size_display_4_material = 2131165911;
	public final static int abc_text_size_headline_material = 2131165912;
	public final static int abc_text_size_large_material = 2131165913;
	public final static int abc_text_size_medium_material = 2131165914;
	public final static int abc_text_size_menu_header_material = 2131165915;
	public final static int abc_text_size_menu_material = 2131165916;
	public final static int abc_text_size_small_material = 2131165917;
	public final static int abc_text_size_subhead_material = 2131165918;
	public final static int abc_text_size_subtitle_material_toolbar = 2131165919;
	public final static int abc_text_size_title_material = 2131165920;
	public final static int abc_text_size_title_material_toolbar = 2131165921;
	/**
	 * Numbering is not contiguous between name groups. The previous field holds 2131165921 and
	 * this one holds 2131165946, a jump of 25. Never derive one constant by adding an offset to
	 * another; always refer to the field by name.
	 */
	public final static int compat_button_inset_horizontal_material = 2131165946;
	public final static int compat_button_inset_vertical_material = 2131165947;
	public final static int compat_button_padding_horizontal_material = 2131165948;
	public final static int compat_button_padding_vertical_material = 2131165949;
	public final static int compat_control_corner_material = 2131165950;
	public final static int compat_notification_large_icon_max_height = 2131165951;
	public final static int compat_notification_large_icon_max_width = 2131165952;
	public final static int disabled_alpha_material_dark = 2131166001;
	public final static int disabled_alpha_material_light = 2131166002;
	public final static int highlight_alpha_material_colored = 2131166006;
	public final static int highlight_alpha_material_dark = 2131166007;
	public final static int highlight_alpha_material_light = 2131166008;
	public final static int hint_alpha_material_dark = 2131166009;
	public final static int hint_alpha_material_light = 2131166010;
	public final static int hint_pressed_alpha_material_dark = 2131166011;
	public final static int hint_pressed_alpha_material_light = 2131166012;
	/**
	 * The values jump again, from 2131166012 to 2131166228. Within this run each field is exactly
	 * one above the last, but that holds only inside the run.
	 */
	public final static int notification_action_icon_size = 2131166228;
	public final static int notification_action_text_size = 2131166229;
	public final static int notification_big_circle_margin = 2131166230;
	public final static int notification_content_margin_start = 2131166231;
	public final static int notification_large_icon_height = 2131166232;
	public final static int notification_large_icon_width = 2131166233;
	public final static int notification_main_column_padding_top = 2131166234;
	public final static int notification_media_narrow_margin = 2131166235;
	public final static int notification_right_icon_size = 2131166236;
	public final static int notification_right_side_padding_top = 2131166237;
	public final static int notification_small_icon_background_padding = 2131166238;
	public final static int notification_small_icon_size_as_large = 2131166239;
	public final static int notification_subtext_size = 2131166240;
	public final static int notification_top_pad = 2131166241;
	public final static int notification_top_pad_large_text = 2131166242;
	/**
	 * The tooltip run starts at 2131166248, six above notification_top_pad_large_text at
	 * 2131166242. As with every other field, these values are unrelated to the sizes the names
	 * mention.
	 */
	public final static int tooltip_corner_radius = 2131166248;
	public final static int tooltip_horizontal_padding = 2131166249;
	public final static int tooltip_margin = 2131166250;
	public final static int tooltip_precise_anchor_extra_offset = 2131166251;
	public final static int tooltip_precise_anchor_threshold = 2131166252;
	public final static int tooltip_vertical_padding = 2131166253;
	public final static int tooltip_y_offset_non_touch = 2131166254;
	public final static int tooltip_y_offset_touch = 2131166255;
}
