/*
 * Holds integer identifiers for string resources, one public static final int field per string,
 * most with the value repeated in hex in a trailing comment. Fields initialized at declaration are
 * compile-time constants that are copied into the classes that read them. The fourteen blank
 * finals get their values in the static block at the end and are read from this class at run time,
 * which first runs that block. Fields appear in ascending order of value, with gaps where no field
 * exists.
 */
package app.res.ids;

/**
 * Final class holding only static fields and a static block; callers read the fields and never
 * need an instance.
 */
public final class StringIds {
	
	/**
	 * Worked value: 0x7F0F0000 is 2131689472, so 0x7F0F0002 gives 2131689474. Each decimal value
	 * here equals its hex comment.
	 */
	public final static int abc_action_bar_home_description = 2131689474; //0x7F0F0002
	
	public final static int abc_action_bar_up_description = 2131689475; //0x7F0F0003;
	
	public final static int abc_action_menu_overflow_description = 2131689476; //0x7F0F0004;
	
	public final static int abc_action_mode_done = 2131689477; //0x7F0F0005;
	
	public final static int abc_activity_chooser_view_see_all = 2131689478; //0x7F0F0006;
	
	public final static int abc_activitychooserview_choose_application = 2131689479; //0x7F0F0007;
	
	public final static int abc_capital_off = 2131689480; //0x7F0F0008;
	
	public final static int abc_capital_on = 2131689481; //0x7F0F0009;
	
	public final static int abc_menu_alt_shortcut_label = 2131689482; //0x7F0F000A;
	
	public final static int abc_menu_ctrl_shortcut_label = 2131689483; //0x7F0F000B;
	
	public final static int abc_menu_delete_shortcut_label = 2131689484; //0x7F0F000C;
	
	public final static int abc_menu_enter_shortcut_label = 2131689485; //0x7F0F000D;
	
	public final static int abc_menu_function_shortcut_label = 2131689486; //0x7F0F000E;
	
	public final static int abc_menu_meta_shortcut_label = 2131689487; //0x7F0F000F;
	
	public final static int abc_menu_shift_shortcut_label = 2131689488; //0x7F0F0010;
	
	public final static int abc_menu_space_shortcut_label = 2131689489; //0x7F0F0011;
	
	public final static int abc_menu_sym_shortcut_label = 2131689490; //0x7F0F0012;
	
	public final static int abc_prepend_shortcut_label = 2131689491; //0x7F0F0013;
	
	public final static int abc_search_hint = 2131689492; //0x7F0F0014;
	
	public final static int abc_searchview_description_clear = 2131689493; //0x7F0F0015;
	
	public final static int abc_searchview_description_query = 2131689494; //0x7F0F0016;
	
	public final static int abc_searchview_description_search = 2131689495; //0x7F0F0017;
	
	public final static int abc_searchview_description_submit = 2131689496; //0x7F0F0018;
	
	public final static int abc_searchview_description_voice = 2131689497; //0x7F0F0019;
	
	public final static int abc_shareactionprovider_share_with = 2131689498; //0x7F0F001A;
	
	public final static int abc_shareactionprovider_share_with_application = 2131689499; //0x7F0F001B;
	
	public final static int abc_toolbar_collapse_description = 2131689500; //0x7F0F001C;
	
	/**
	 * Jumps from 2131689500 (0x7F0F001C) to 2131689504 (0x7F0F0020). The values are not
	 * contiguous, so a new field's number cannot be inferred from the fields around it.
	 */
	public final static int appbar_scrolling_view_behavior = 2131689504; //0x7F0F0020;
	
	public final static int bottom_sheet_behavior = 2131689507; //0x7F0F0023;
	
	/**
	 * Blank final that the static block sets to 2131689509 (0x7F0F0025). Leaving out that
	 * assignment, or assigning it twice, is a compile error.
	 */
	public final static int character_counter_content_description; //0x7F0F0025;
	
	public final static int character_counter_overflowed_content_description; //0x7F0F0026;
	
	public final static int character_counter_pattern; //0x7F0F0027;
	
	/**
	 * Constant 2131689512 lies between the static-block values 2131689511 and 2131689513, so both
	 * kinds of field share one ascending run.
	 */
	public final static int chip_text = 2131689512; //0x7F0F0028;
	
	public final static int clear_text_end_icon_content_description; //0x7F0F0029;
	
	/**
	 * Static-block value 2131689542 (0x7F0F0046), which follows a gap after 0x7F0F0029.
	 */
	public final static int error_icon_content_description; //0x7F0F0046;
	
	public final static int exposed_dropdown_menu_content_description; //0x7F0F0047;
	
	public final static int fab_transformation_scrim_behavior = 2131689544; //0x7F0F0048;
	
	public final static int fab_transformation_sheet_behavior = 2131689545; //0x7F0F0049;
	
	public final static int hide_bottom_view_on_scroll_behavior = 2131689554; //0x7F0F0052;
	
	public final static int icon_content_description = 2131689555; //0x7F0F0053;
	
	/**
	 * These three blank finals take 2131689560 to 2131689562 in the static block. As non-constants
	 * they cannot be switch case labels, and a changed value reaches callers without recompiling
	 * them.
	 */
	public final static int mtrl_badge_numberless_content_description; //0x7F0F0058
	
	public final static int mtrl_chip_close_icon_content_description; //0x7F0F0059
	
	public final static int mtrl_exceed_max_badge_number_suffix; //0x7F0F005A
	
	public final static int mtrl_picker_a11y_next_month = 2131689563; //0x7F0F005B;
	
	public final static int mtrl_picker_a11y_prev_month = 2131689564; //0x7F0F005C;
	
	public final static int mtrl_picker_announce_current_selection = 2131689565; //0x7F0F005D;
	
	public final static int mtrl_picker_cancel = 2131689566; //0x7F0F005E;
	
	public final static int mtrl_picker_confirm = 2131689567; //0x7F0F005F;
	
	public final static int mtrl_picker_date_header_selected = 2131689568; //0x7F0F0060;
	
	public final static int mtrl_picker_date_header_title = 2131689569; //0x7F0F0061;
	
	public final static int mtrl_picker_date_header_unselected = 2131689570; //0x7F0F0062;

	/**
	 * No hex comment here. The static block sets 2131689571, which is 0x7F0F0063, between
	 * 0x7F0F0062 above and 0x7F0F0064 below.
	 */
	public final static int mtrl_picker_day_of_week_column_header;
	
	public final static int mtrl_picker_invalid_format = 2131689572; //0x7F0F0064;
	
	public final static int mtrl_picker_invalid_format_example = 2131689573; //0x7F0F0065;
	
	public final static int mtrl_picker_invalid_format_use = 2131689574; //0x7F0F0066;
	
	public final static int mtrl_picker_invalid_range = 2131689575; //0x7F0F0067;
	
	public final static int mtrl_picker_navigate_to_year_description; //0x7F0F0068;
	
	public final static int mtrl_picker_out_of_range = 2131689577; //0x7F0F0069;
	
	public final static int mtrl_picker_range_header_only_end_selected = 2131689578; //0x7F0F006A;
	
	public final static int mtrl_picker_range_header_only_start_selected = 2131689579; //0x7F0F006B;
	
	public final static int mtrl_picker_range_header_selected = 2131689580; //0x7F0F006C;
	
	public final static int mtrl_picker_range_header_title = 2131689581; //0x7F0F006D;
	
	public final static int mtrl_picker_range_header_unselected = 2131689582; //0x7F0F006E;
	
	public final static int mtrl_picker_save = 2131689583; //0x7F0F006F;
	
	public final static int mtrl_picker_text_input_date_hint = 2131689584; //0x7F0F0070;
	
	public final static int mtrl_picker_text_input_date_range_end_hint = 2131689585; //0x7F0F0071;
	
	public final static int mtrl_picker_text_input_date_range_start_hint = 2131689586; //0x7F0F0072;
	
	public final static int mtrl_picker_text_input_day_abbr = 2131689587; //0x7F0F0073;
	
	public final static int mtrl_picker_text_input_month_abbr = 2131689588; //0x7F0F0074;
	
	public final static int mtrl_picker_text_input_year_abbr = 2131689589; //0x7F0F0075;
	
	public final static int mtrl_picker_toggle_to_calendar_input_mode = 2131689590; //0x7F0F0076;

	/**
	 * Set to 2131689591 (0x7F0F0077) in the static block, between the constants 0x7F0F0076 and
	 * 0x7F0F0078.
	 */
	public final static int mtrl_picker_toggle_to_day_selection;

	public final static int mtrl_picker_toggle_to_text_input_mode = 2131689592; //0x7F0F0078;
	
	/**
	 * Set to 2131689593 (0x7F0F0079) in the static block, one below the blank final that follows.
	 */
	public final static int mtrl_picker_toggle_to_year_selection;

	public final static int password_toggle_content_description; //0x7F0F007A;
	
	public final static int path_password_eye = 2131689595; //0x7F0F007B;
	
	public final static int path_password_eye_mask_strike_through = 2131689596; //0x7F0F007C;
	
	public final static int path_password_eye_mask_visible = 2131689597; //0x7F0F007D;
	
	public final static int path_password_strike_through = 2131689598; //0x7F0F007E;
	
	/**
	 * Jumps from 0x7F0F007E to 0x7F0F0090, another gap in the values.
	 */
	public final static int search_menu_title = 2131689616; //0x7F0F0090;
	
	/**
	 * Last field declared and the highest value in the class, 2131689617.
	 */
	public final static int status_bar_notification_info_overflow = 2131689617; //0x7F0F0091;

	// Assigned at class initialization, so these are not compile-time constants
	static {
		// The statements follow the fields' declaration order, though Java only requires each to
		// be assigned once before the block ends. Each value must match the hex at its
		// declaration; for example, 2131689509 is 0x7F0F0000 plus 0x25.
		character_counter_content_description = 2131689509;
		character_counter_overflowed_content_description = 2131689510;
		character_counter_pattern = 2131689511;
		clear_text_end_icon_content_description = 2131689513;
		error_icon_content_description = 2131689542;
		exposed_dropdown_menu_content_description = 2131689543;
		mtrl_badge_numberless_content_description = 2131689560;
		mtrl_chip_close_icon_content_description = 2131689561;
		mtrl_exceed_max_badge_number_suffix = 2131689562;
		mtrl_picker_day_of_week_column_header = 2131689571;
		mtrl_picker_navigate_to_year_description = 2131689576;
		mtrl_picker_toggle_to_day_selection = 2131689591;
		mtrl_picker_toggle_to_year_selection = 2131689593;
		// Code that reads any of these fields runs this block first. Reads of the constants above
		// do not, because those values are inlined and do not initialize the class.
		password_toggle_content_description = 2131689594;
	}
}
