/*
 * Holds integer identifiers for drawable resources as public static final fields, one per
 * resource, each with its value repeated in hex in a trailing comment or on the constant next to
 * it. Most fields are initialized where declared, which makes them compile-time constants that
 * javac copies into every class that reads them. The five blank finals are set in the static block
 * at the end instead, so reads of those go through this class at run time and first trigger its
 * initialization. Fields appear in ascending order of value, and the class has no methods, so the
 * only ordering it relies on is that initialization.
 */
package app.res.ids;

/**
 * Declared final so it cannot be subclassed; it declares only fields and a static block, so
 * callers just read the fields.
 */
public final class DrawableIds {

	
	
	/**
	 * Worked value: 0x7F070000 is 2131165184, so 0x7F070006 gives 2131165190. Each decimal value
	 * here equals the hex in its trailing comment, and editing one without the other leaves them
	 * disagreeing.
	 */
	public final static int abc_ab_share_pack_mtrl_alpha = 2131165190; //0x7F070006;
	
	public final static int abc_action_bar_item_background_material = 2131165191; //0x7F070007;
	
	public final static int abc_btn_borderless_material = 2131165192; //0x7F070008;
	
	public final static int abc_btn_check_material = 2131165193; //0x7F070009;
	
	/**
	 * Because this is a constant variable, a class that reads it stores the number 2131165194
	 * itself rather than a reference to this field. A changed value here therefore reaches callers
	 * only after they are recompiled too.
	 */
	public final static int abc_btn_check_material_anim = 2131165194; //0x7F07000A;
	
	public final static int abc_btn_check_to_on_mtrl_000 = 2131165195; //0x7F07000B;
	
	public final static int abc_btn_check_to_on_mtrl_015 = 2131165196; //0x7F07000C;
	
	public final static int abc_btn_colored_material = 2131165197; //0x7F07000D;
	
	public final static int abc_btn_default_mtrl_shape = 2131165198; //0x7F07000E;
	
	public final static int abc_btn_radio_material = 2131165199; //0x7F07000F;
	
	public final static int abc_btn_radio_material_anim = 2131165200; //0x7F070010;
	
	public final static int abc_btn_radio_to_on_mtrl_000 = 2131165201; //0x7F070011;
	
	public final static int abc_btn_radio_to_on_mtrl_015 = 2131165202; //0x7F070012;
	
	public final static int abc_btn_switch_to_on_mtrl_00001 = 2131165203; //0x7F070013;
	
	public final static int abc_btn_switch_to_on_mtrl_00012 = 2131165204; //0x7F070014;
	
	public final static int abc_cab_background_internal_bg = 2131165205; //0x7F070015;
	
	public final static int abc_cab_background_top_material = 2131165206; //0x7F070016;
	
	public final static int abc_cab_background_top_mtrl_alpha = 2131165207; //0x7F070017;
	
	public final static int abc_control_background_material = 2131165208; //0x7F070018;
	
	public final static int abc_dialog_material_background = 2131165209; //0x7F070019;
	
	public final static int abc_edit_text_material = 2131165210; //0x7F07001A;
	
	public final static int abc_ic_ab_back_material = 2131165211; //0x7F07001B;
	
	public final static int abc_ic_arrow_drop_right_black_24dp = 2131165212; //0x7F07001C;
	
	public final static int abc_ic_clear_material = 2131165213; //0x7F07001D;
	
	public final static int abc_ic_commit_search_api_mtrl_alpha = 2131165214; //0x7F07001E;
	
	public final static int abc_ic_go_search_api_material = 2131165215; //0x7F07001F;
	
	public final static int abc_ic_menu_copy_mtrl_am_alpha = 2131165216; //0x7F070020;
	
	public final static int abc_ic_menu_cut_mtrl_alpha = 2131165217; //0x7F070021;
	
	public final static int abc_ic_menu_overflow_material = 2131165218; //0x7F070022;
	
	public final static int abc_ic_menu_paste_mtrl_am_alpha = 2131165219; //0x7F070023;
	
	public final static int abc_ic_menu_selectall_mtrl_alpha = 2131165220; //0x7F070024;
	
	public final static int abc_ic_menu_share_mtrl_alpha = 2131165221; //0x7F070025;
	
	public final static int abc_ic_search_api_material = 2131165222; //0x7F070026;
	
	public final static int abc_ic_star_black_16dp = 2131165223; //0x7F070027;
	
	public final static int abc_ic_star_black_36dp = 2131165224; //0x7F070028;
	
	public final static int abc_ic_star_black_48dp = 2131165225; //0x7F070029;
	
	public final static int abc_ic_star_half_black_16dp = 2131165226; //0x7F07002A;
	
	public final static int abc_ic_star_half_black_36dp = 2131165227; //0x7F07002B;
	
	public final static int abc_ic_star_half_black_48dp = 2131165228; //0x7F07002C;
	
	public final static int abc_ic_voice_search_api_material = 2131165229; //0x7F07002D;
	
	public final static int abc_item_background_holo_dark = 2131165230; //0x7F07002E;
	
	public final static int abc_item_background_holo_light = 2131165231; //0x7F07002F;
	
	public final static int abc_list_divider_material = 2131165232; //0x7F070030;
	
	public final static int abc_list_divider_mtrl_alpha = 2131165233; //0x7F070031;
	
	public final static int abc_list_focused_holo = 2131165234; //0x7F070032;
	
	public final static int abc_list_longpressed_holo = 2131165235; //0x7F070033;
	
	public final static int abc_list_pressed_holo_dark = 2131165236; //0x7F070034;
	
	public final static int abc_list_pressed_holo_light = 2131165237; //0x7F070035;
	
	public final static int abc_list_selector_background_transition_holo_dark = 2131165238; //0x7F070036;
	
	public final static int abc_list_selector_background_transition_holo_light = 2131165239; //0x7F070037;
	
	public final static int abc_list_selector_disabled_holo_dark = 2131165240; //0x7F070038;
	
	public final static int abc_list_selector_disabled_holo_light = 2131165241; //0x7F070039;
	
	public final static int abc_list_selector_holo_dark = 2131165242; //0x7F07003A;
	
	public final static int abc_list_selector_holo_light = 2131165243; //0x7F07003B;
	
	public final static int abc_menu_hardkey_panel_mtrl_mult = 2131165244; //0x7F07003C;
	
	public final static int abc_popup_background_mtrl_mult = 2131165245; //0x7F07003D;
	
	public final static int abc_ratingbar_indicator_material = 2131165246; //0x7F07003E;
	
	public final static int abc_ratingbar_material = 2131165247; //0x7F07003F;
	
	public final static int abc_ratingbar_small_material = 2131165248; //0x7F070040;
	
	public final static int abc_scrubber_control_off_mtrl_alpha = 2131165249; //0x7F070041;
	
	public final static int abc_scrubber_control_to_pressed_mtrl_000 = 2131165250; //0x7F070042;
	
	public final static int abc_scrubber_control_to_pressed_mtrl_005 = 2131165251; //0x7F070043;
	
	public final static int abc_scrubber_primary_mtrl_alpha = 2131165252; //0x7F070044;
	
	public final static int abc_scrubber_track_mtrl_alpha = 2131165253; //0x7F070045;
	
	public final static int abc_seekbar_thumb_material = 2131165254; //0x7F070046;
	
	public final static int abc_seekbar_tick_mark_material = 2131165255; //0x7F070047;
	
	public final static int abc_seekbar_track_material = 2131165256; //0x7F070048;
	
	public final static int abc_spinner_mtrl_am_alpha = 2131165257; //0x7F070049;
	
	public final static int abc_spinner_textfield_background_material = 2131165258; //0x7F07004A;
	
	public final static int abc_switch_thumb_material = 2131165259; //0x7F07004B;
	
	public final static int abc_switch_track_mtrl_alpha = 2131165260; //0x7F07004C;
	
	public final static int abc_tab_indicator_material = 2131165261; //0x7F07004D;
	
	public final static int abc_tab_indicator_mtrl_alpha = 2131165262; //0x7F07004E;
	
	public final static int abc_text_cursor_material = 2131165263; //0x7F07004F;
	
	public final static int abc_text_select_handle_left_mtrl_dark = 2131165264; //0x7F070050;
	
	public final static int abc_text_select_handle_left_mtrl_light = 2131165265; //0x7F070051;
	
	public final static int abc_text_select_handle_middle_mtrl_dark = 2131165266; //0x7F070052;
	
	public final static int abc_text_select_handle_middle_mtrl_light = 2131165267; //0x7F070053;
	
	public final static int abc_text_select_handle_right_mtrl_dark = 2131165268; //0x7F070054;
	
	public final static int abc_text_select_handle_right_mtrl_light = 2131165269; //0x7F070055;
	
	public final static int abc_textfield_activated_mtrl_alpha = 2131165270; //0x7F070056;
	
	public final static int abc_textfield_default_mtrl_alpha = 2131165271; //0x7F070057;
	
	public final static int abc_textfield_search_activated_mtrl_alpha = 2131165272; //0x7F070058;
	
	public final static int abc_textfield_search_default_mtrl_alpha = 2131165273; //0x7F070059;
	
	public final static int abc_textfield_search_material = 2131165274; //0x7F07005A;
	
	public final static int abc_vector_test = 2131165275; //0x7F07005B;
	
	/**
	 * The values skip 2131165276 (0x7F07005C) between the field above and this one. The sequence
	 * is not contiguous, so a new field's value cannot be derived from its neighbours.
	 */
	public final static int avd_hide_password = 2131165277; //0x7F07005D;
	
	public final static int avd_show_password = 2131165278; //0x7F07005E;
	
	public final static int btn_checkbox_checked_mtrl = 2131165281; //0x7F070061;
	
	public final static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165282; //0x7F070062;
	
	public final static int btn_checkbox_unchecked_mtrl = 2131165283; //0x7F070063;
	
	public final static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165284; //0x7F070064;
	
	public final static int btn_radio_off_mtrl = 2131165286; //0x7F070066;
	
	public final static int btn_radio_off_to_on_mtrl_animation = 2131165287; //0x7F070067;
	
	public final static int btn_radio_on_mtrl = 2131165288; //0x7F070068;
	
	public final static int btn_radio_on_to_off_mtrl_animation = 2131165289; //0x7F070069;
	
	/**
	 * Jumps from 0x7F070069 to 0x7F07007F. Entries stay sorted by value, but not every value in
	 * the range has a field.
	 */
	public final static int design_bottom_navigation_item_background = 2131165311; //0x7F07007F;
	
	public final static int design_fab_background = 2131165312; //0x7F070080;
	
	public final static int design_ic_visibility = 2131165313; //0x7F070081;
	
	public final static int design_ic_visibility_off = 2131165314; //0x7F070082;
	
	/**
	 * Blank final with no initializer here, so the static block must assign it exactly once or the
	 * class will not compile. Its value there, 2131165315, is the 0x7F070083 in the comment, one
	 * past the field above.
	 */
	public final static int design_password_eye; //0x7F070083;
	
	/**
	 * Resumes at 0x7F070084 right after the blank final above, so the ordering by value holds
	 * across both kinds of field.
	 */
	public final static int design_snackbar_background = 2131165316; //0x7F070084;
	
	public final static int ic_calendar_black_24dp = 2131165319; //0x7F070087;
	
	public final static int ic_clear_black_24dp = 2131165320; //0x7F070088;
	
	public final static int ic_edit_black_24dp = 2131165321; //0x7F070089;
	
	public final static int ic_keyboard_arrow_left_black_24dp = 2131165322; //0x7F07008A;
	
	public final static int ic_keyboard_arrow_right_black_24dp = 2131165323; //0x7F07008B;
	
	public final static int ic_menu_arrow_down_black_24dp = 2131165324; //0x7F07008C;
	
	public final static int ic_menu_arrow_up_black_24dp = 2131165325; //0x7F07008D;
	
	public final static int ic_mtrl_checked_circle = 2131165326; //0x7F07008E;
	
	public final static int ic_mtrl_chip_checked_black = 2131165327; //0x7F07008F;
	
	public final static int ic_mtrl_chip_checked_circle = 2131165328; //0x7F070090;
	
	public final static int ic_mtrl_chip_close_circle = 2131165329; //0x7F070091;
	
	public final static int mtrl_dialog_background = 2131165335; //0x7F070097;
	
	/**
	 * Blank final assigned 2131165336 (0x7F070098) in the static block. It is not a constant
	 * variable, so unlike the constant fields around it, it cannot serve as a case label in a
	 * switch.
	 */
	public final static int mtrl_dropdown_arrow; //0x7f070098;
	
	/**
	 * Also set in the static block, to 2131165337, the next value after the field above.
	 */
	public final static int mtrl_ic_arrow_drop_down; //0x7f070099;
	
	/**
	 * A constant again; its value 2131165338 sits between the static-block values 2131165337 and
	 * 2131165339, so fields of both kinds interleave in one ordered run.
	 */
	public final static int mtrl_ic_arrow_drop_up = 2131165338; //0x7F07009A

	/**
	 * Gets 2131165339 (0x7F07009B) in the static block, one below the constant that follows.
	 */
	public final static int mtrl_ic_cancel; //0x7f07009b;
	
	public final static int mtrl_ic_error = 2131165340; //0x7F07009C;
	
	public final static int mtrl_popupmenu_background = 2131165341; //0x7F07009D;
	
	public final static int mtrl_popupmenu_background_dark = 2131165342; //0x7F07009E;
	
	public final static int mtrl_tabs_default_indicator = 2131165343; //0x7F07009F;
	
	/**
	 * Blank final with no hex comment. The static block gives it 2131165344, which is 0x7F0700A0
	 * and fills the slot between 0x7F07009F above and 0x7F0700A1 below.
	 */
	public final static int navigation_empty_icon;
	
	public final static int notification_action_background = 2131165345; //0x7F0700A1;
	
	public final static int notification_bg = 2131165346; //0x7F0700A2;
	
	public final static int notification_bg_low = 2131165347; //0x7F0700A3;
	
	public final static int notification_bg_low_normal = 2131165348; //0x7F0700A4;
	
	public final static int notification_bg_low_pressed = 2131165349; //0x7F0700A5;
	
	public final static int notification_bg_normal = 2131165350; //0x7F0700A6;
	
	public final static int notification_bg_normal_pressed = 2131165351; //0x7F0700A7;
	
	public final static int notification_icon_background = 2131165352; //0x7F0700A8;
	
	public final static int notification_template_icon_bg = 2131165353; //0x7F0700A9;
	
	public final static int notification_template_icon_low_bg = 2131165354; //0x7F0700AA;
	
	public final static int notification_tile_bg = 2131165355; //0x7F0700AB;
	
	public final static int notify_panel_notification_icon_bg = 2131165356; //0x7F0700AC;
	
	/**
	 * Jumps from 0x7F0700AC to 0x7F0700BC, another stretch of values with no field.
	 */
	public final static int test_custom_background = 2131165372; //0x7F0700BC;
	
	public final static int tooltip_frame_dark = 2131165374; //0x7F0700BE;
	
	/**
	 * Last field declared and the highest value in the class, 2131165375.
	 */
	public final static int tooltip_frame_light = 2131165375; //0x7F0700BF;

	// Assigned at class initialization, so these are not compile-time constants
	static {
		// Each assignment must match the hex comment at that field's declaration; for example,
		// 2131165315 is 0x7F070000 plus 0x83. The block runs once, when the class is first
		// initialized, and is the only place these five fields receive a value.
		design_password_eye = 2131165315;
		mtrl_dropdown_arrow = 2131165336;
		mtrl_ic_arrow_drop_down = 2131165337;
		mtrl_ic_cancel = 2131165339;
		// Under Java's initialization rules, code that reads these fields while this block is
		// still running, such as through a circular initialization, sees 0 rather than the value
		// assigned here.
		navigation_empty_icon = 2131165344;
	}
}
