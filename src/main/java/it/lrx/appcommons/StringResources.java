/*
 * Names integer identifiers as static final int fields; the other classes pass them to getString
 * to fetch dialog texts, toast messages and configuration strings. Most fields are fixed by their
 * initializer, while the blank ones get their values in the static block when the class is
 * initialized. Fields are declared in name order, and their values rise with that order, so no two
 * fields share a value.
 */
package it.lrx.appcommons;

public final class StringResources {

    public static final int abc_action_bar_home_description = 2131689474;
    public static final int abc_action_bar_up_description = 2131689475;
    public static final int abc_action_menu_overflow_description = 2131689476;
    public static final int abc_action_mode_done = 2131689477;
    public static final int abc_activity_chooser_view_see_all = 2131689478;
    public static final int abc_activitychooserview_choose_application = 2131689479;
    public static final int abc_capital_off = 2131689480;
    public static final int abc_capital_on = 2131689481;
    public static final int abc_menu_alt_shortcut_label = 2131689482;
    public static final int abc_menu_ctrl_shortcut_label = 2131689483;
    public static final int abc_menu_delete_shortcut_label = 2131689484;
    public static final int abc_menu_enter_shortcut_label = 2131689485;
    public static final int abc_menu_function_shortcut_label = 2131689486;
    public static final int abc_menu_meta_shortcut_label = 2131689487;
    public static final int abc_menu_shift_shortcut_label = 2131689488;
    public static final int abc_menu_space_shortcut_label = 2131689489;
    public static final int abc_menu_sym_shortcut_label = 2131689490;
    public static final int abc_prepend_shortcut_label = 2131689491;
    public static final int abc_search_hint = 2131689492;
    public static final int abc_searchview_description_clear = 2131689493;
    public static final int abc_searchview_description_query = 2131689494;
    public static final int abc_searchview_description_search = 2131689495;
    public static final int abc_searchview_description_submit = 2131689496;
    public static final int abc_searchview_description_voice = 2131689497;
    public static final int abc_shareactionprovider_share_with = 2131689498;
    public static final int abc_shareactionprovider_share_with_application = 2131689499;
    public static final int abc_toolbar_collapse_description = 2131689500;
    /**
     * An initialized static final int is a compile-time constant, so readers have its number
     * copied in when they are compiled. Blank finals such as this one are set in the static block,
     * so readers load them from this class at run time. MainApplication fetches this string and
     * compares it with "$CONFIGURE$".
     */
    public static final int analytics;
    public static final int banner_ad_unit_id = 2131689506;
    public static final int card_content_descriptor = 2131689508;
    public static final int common_google_play_services_enable_button = 2131689514;
    public static final int common_google_play_services_enable_text = 2131689515;
    public static final int common_google_play_services_enable_title = 2131689516;
    public static final int common_google_play_services_install_button = 2131689517;
    public static final int common_google_play_services_install_text = 2131689518;
    public static final int common_google_play_services_install_title = 2131689519;
    public static final int common_google_play_services_notification_channel_name = 2131689520;
    public static final int common_google_play_services_notification_ticker = 2131689521;
    public static final int common_google_play_services_unknown_issue = 2131689522;
    public static final int common_google_play_services_unsupported_text = 2131689523;
    public static final int common_google_play_services_update_button = 2131689524;
    public static final int common_google_play_services_update_text = 2131689525;
    public static final int common_google_play_services_update_title = 2131689526;
    public static final int common_google_play_services_updating_text = 2131689527;
    public static final int common_google_play_services_wear_update_text = 2131689528;
    public static final int common_open_on_phone = 2131689529;
    public static final int common_signin_button_text = 2131689530;
    public static final int common_signin_button_text_long = 2131689531;
    /**
     * Toast texts that MainApplication and the ad helper show when their string still equals
     * "$CONFIGURE$".
     */
    public static final int configureAdunit;
    public static final int configureAnalytics;
    /**
     * Supply the title, message and button labels of the exit question in FadeoutActivity;
     * dialog_exit_no labels the negative button, which is the one that returns RESULT_OK.
     */
    public static final int dialog_exit;
    public static final int dialog_exit_no;
    public static final int dialog_exit_sure;
    public static final int dialog_exit_yes;
    public static final int fcm_fallback_notification_channel_label = 2131689546;
    /**
     * RateDialogHelper replaces every "$APP_NAME$" in this string and in rateit with the app name;
     * a string without the placeholder is shown unchanged.
     */
    public static final int ifyoulike;
    /**
     * The ad helper compares this string with "$CONFIGURE$" and shows the configureAdunit toast
     * instead of loading an ad when they match.
     */
    public static final int interstitial_ad_unit_id;
    public static final int modal_content_descriptor = 2131689558;
    public static final int modal_inner_content_descriptor = 2131689559;
    /**
     * ratenow labels the positive button, ratelater the neutral one and ratenever the negative one
     * in the rating dialog.
     */
    public static final int rateit;
    public static final int ratelater;
    public static final int ratenever;
    public static final int ratenow;
    public static final int s1 = 2131689605;
    public static final int s2 = 2131689606;
    public static final int s2plus_device_id = 2131689607;
    public static final int s3 = 2131689608;
    public static final int s4 = 2131689609;
    public static final int s5 = 2131689610;
    public static final int s6 = 2131689611;
    public static final int s7 = 2131689612;
    public static final int s7edge_device_id = 2131689613;
    public static final int search_menu_title = 2131689616;
    public static final int status_bar_notification_info_overflow = 2131689617;
    public static final int tab3_device_id = 2131689618;
    /**
     * MainApplication shows this as a toast when the ad request reports a test device.
     */
    public static final int testDevice;

    static {
        // Java requires each blank final above to be assigned exactly once here, so a new blank
        // field with no assignment, or a second assignment, stops the class from compiling.
        analytics = 2131689502;
        configureAdunit = 2131689532;
        configureAnalytics = 2131689533;
        dialog_exit = 2131689538;
        dialog_exit_no = 2131689539;
        dialog_exit_sure = 2131689540;
        dialog_exit_yes = 2131689541;
        ifyoulike = 2131689556;
        interstitial_ad_unit_id = 2131689557;
        rateit = 2131689600;
        ratelater = 2131689601;
        ratenever = 2131689602;
        ratenow = 2131689603;
        testDevice = 2131689620;
    }

}
