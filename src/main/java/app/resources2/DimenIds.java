/*
 * Holds named int identifiers for dimension values, grouped by name prefix, as public static final
 * fields that callers read directly. The class is final and shares no mutable state. It has no
 * methods and needs no call order. Most fields get a literal initializer and so are compile-time
 * constants. Twelve fields are blank finals that get their values in the static block at the end.
 * The values rise with declaration order, mostly by one, with gaps between some name groups.
 */
package app.resources2;

public final class DimenIds {
  /**
   * The first of a run that climbs by one per field, 2131165844, 2131165845, 2131165846 and so on.
   * A literal initializer makes this a constant variable, so Java copies the number into each
   * compiled class that uses it. Changing it here without recompiling those classes leaves them
   * holding the old number.
   */
  public static final int abc_action_bar_content_inset_material = 2131165844;

  public static final int abc_action_bar_content_inset_with_nav = 2131165845;

  public static final int abc_action_bar_default_height_material = 2131165846;

  public static final int abc_action_bar_default_padding_end_material = 2131165847;

  public static final int abc_action_bar_default_padding_start_material = 2131165848;

  public static final int abc_action_bar_elevation_material = 2131165849;

  public static final int abc_action_bar_icon_vertical_padding_material = 2131165850;

  public static final int abc_action_bar_overflow_padding_end_material = 2131165851;

  public static final int abc_action_bar_overflow_padding_start_material = 2131165852;

  /**
   * Blank final with no initializer. The static block sets it to 2131165853, which fills the slot
   * between 2131165852 just above and 2131165855 below. Because it is not a constant variable, it
   * cannot serve as a switch case label or an annotation element value.
   */
  public static final int abc_action_bar_stacked_max_height;

  public static final int abc_action_bar_stacked_tab_max_width;

  public static final int abc_action_bar_subtitle_bottom_margin_material = 2131165855;

  public static final int abc_action_bar_subtitle_top_margin_material = 2131165856;

  public static final int abc_action_button_min_height_material = 2131165857;

  public static final int abc_action_button_min_width_material = 2131165858;

  public static final int abc_action_button_min_width_overflow_material = 2131165859;

  public static final int abc_alert_dialog_button_bar_height = 2131165860;

  public static final int abc_alert_dialog_button_dimen = 2131165861;

  public static final int abc_button_inset_horizontal_material = 2131165862;

  public static final int abc_button_inset_vertical_material = 2131165863;

  public static final int abc_button_padding_horizontal_material = 2131165864;

  public static final int abc_button_padding_vertical_material = 2131165865;

  /**
   * Blank final, like the next field. The static block gives them 2131165866 and 2131165867, which
   * close the space between 2131165865 and 2131165868.
   */
  public static final int abc_cascading_menus_min_smallest_width;

  public static final int abc_config_prefDialogWidth;

  public static final int abc_control_corner_material = 2131165868;

  public static final int abc_control_inset_material = 2131165869;

  public static final int abc_control_padding_material = 2131165870;

  public static final int abc_dialog_corner_radius_material = 2131165871;

  public static final int abc_dialog_fixed_height_major = 2131165872;

  public static final int abc_dialog_fixed_height_minor = 2131165873;

  public static final int abc_dialog_fixed_width_major = 2131165874;

  public static final int abc_dialog_fixed_width_minor = 2131165875;

  public static final int abc_dialog_list_padding_bottom_no_buttons = 2131165876;

  public static final int abc_dialog_list_padding_top_no_title = 2131165877;

  public static final int abc_dialog_min_width_major = 2131165878;

  public static final int abc_dialog_min_width_minor = 2131165879;

  public static final int abc_dialog_padding_material = 2131165880;

  public static final int abc_dialog_padding_top_material = 2131165881;

  public static final int abc_dialog_title_divider_material = 2131165882;

  public static final int abc_disabled_alpha_material_dark = 2131165883;

  public static final int abc_disabled_alpha_material_light = 2131165884;

  /**
   * This blank final and the next take 2131165885 and 2131165886 in the static block. The field
   * after them holds the literal 2131165887.
   */
  public static final int abc_dropdownitem_icon_width;

  public static final int abc_dropdownitem_text_padding_left;

  public static final int abc_dropdownitem_text_padding_right = 2131165887;

  public static final int abc_edit_text_inset_bottom_material = 2131165888;

  public static final int abc_edit_text_inset_horizontal_material = 2131165889;

  public static final int abc_edit_text_inset_top_material = 2131165890;

  public static final int abc_floating_window_z = 2131165891;

  public static final int abc_list_item_height_large_material = 2131165892;

  public static final int abc_list_item_height_material = 2131165893;

  public static final int abc_list_item_height_small_material = 2131165894;

  public static final int abc_list_item_padding_horizontal_material = 2131165895;

  public static final int abc_panel_menu_list_width = 2131165896;

  public static final int abc_progress_bar_height_material = 2131165897;

  /**
   * Blank final, as is the following field. They get 2131165898 and 2131165899, which sit between
   * 2131165897 and 2131165900.
   */
  public static final int abc_search_view_preferred_height;

  public static final int abc_search_view_preferred_width;

  public static final int abc_seekbar_track_background_height_material = 2131165900;

  public static final int abc_seekbar_track_progress_height_material = 2131165901;

  public static final int abc_select_dialog_padding_start_material = 2131165902;

  public static final int abc_switch_padding = 2131165903;

  public static final int abc_text_size_body_1_material = 2131165904;

  public static final int abc_text_size_body_2_material = 2131165905;

  public static final int abc_text_size_button_material = 2131165906;

  public static final int abc_text_size_caption_material = 2131165907;

  public static final int abc_text_size_display_1_material = 2131165908;

  public static final int abc_text_size_display_2_material = 2131165909;

  public static final int abc_text_size_display_3_material = 2131165910;

  public static final int abc_text_size_display_4_material = 2131165911;

  public static final int abc_text_size_headline_material = 2131165912;

  public static final int abc_text_size_large_material = 2131165913;

  public static final int abc_text_size_medium_material = 2131165914;

  public static final int abc_text_size_menu_header_material = 2131165915;

  public static final int abc_text_size_menu_material = 2131165916;

  public static final int abc_text_size_small_material = 2131165917;

  public static final int abc_text_size_subhead_material = 2131165918;

  public static final int abc_text_size_subtitle_material_toolbar = 2131165919;

  public static final int abc_text_size_title_material = 2131165920;

  public static final int abc_text_size_title_material_toolbar = 2131165921;

  /**
   * The numbering skips here from 2131165921 to 2131165929, so no field in this class uses
   * 2131165922 through 2131165928.
   */
  public static final int compat_button_inset_horizontal_material = 2131165929;

  public static final int compat_button_inset_vertical_material = 2131165930;

  public static final int compat_button_padding_horizontal_material = 2131165931;

  public static final int compat_button_padding_vertical_material = 2131165932;

  public static final int compat_control_corner_material = 2131165933;

  public static final int compat_notification_large_icon_max_height = 2131165934;

  public static final int compat_notification_large_icon_max_width = 2131165935;

  /**
   * Another gap: the previous field ends at 2131165935 and this one starts at 2131165983.
   */
  public static final int disabled_alpha_material_dark = 2131165983;

  public static final int disabled_alpha_material_light = 2131165984;

  public static final int highlight_alpha_material_colored = 2131165989;

  public static final int highlight_alpha_material_dark = 2131165990;

  public static final int highlight_alpha_material_light = 2131165991;

  public static final int hint_alpha_material_dark = 2131165992;

  public static final int hint_alpha_material_light = 2131165993;

  public static final int hint_pressed_alpha_material_dark = 2131165994;

  public static final int hint_pressed_alpha_material_light = 2131165995;

  /**
   * The values jump from 2131165995 to 2131166150 at the start of this name group.
   */
  public static final int notification_action_icon_size = 2131166150;

  public static final int notification_action_text_size = 2131166151;

  public static final int notification_big_circle_margin = 2131166152;

  public static final int notification_content_margin_start = 2131166153;

  public static final int notification_large_icon_height = 2131166154;

  public static final int notification_large_icon_width = 2131166155;

  public static final int notification_main_column_padding_top = 2131166156;

  public static final int notification_media_narrow_margin = 2131166157;

  public static final int notification_right_icon_size = 2131166158;

  public static final int notification_right_side_padding_top = 2131166159;

  public static final int notification_small_icon_background_padding = 2131166160;

  public static final int notification_small_icon_size_as_large = 2131166161;

  public static final int notification_subtext_size = 2131166162;

  public static final int notification_top_pad = 2131166163;

  public static final int notification_top_pad_large_text = 2131166164;

  public static final int tooltip_corner_radius = 2131166177;

  public static final int tooltip_horizontal_padding = 2131166178;

  public static final int tooltip_margin = 2131166179;

  /**
   * Blank final, as is the next field. The static block gives them 2131166180 and 2131166181,
   * between the literals 2131166179 and 2131166182.
   */
  public static final int tooltip_precise_anchor_extra_offset;

  public static final int tooltip_precise_anchor_threshold;

  public static final int tooltip_vertical_padding = 2131166182;

  /**
   * This and the last field are blank finals assigned 2131166183 and 2131166184. Those are the
   * highest values in the class.
   */
  public static final int tooltip_y_offset_non_touch;

  public static final int tooltip_y_offset_touch;

  // Assigned at class initialization rather than as compile-time constants, so callers read them at runtime
  static {
    // Each blank final above must be assigned exactly once here, or compilation fails. Any new
    // field declared without an initializer needs a line in this block. The order of these
    // assignments does not matter, because none reads another.
    abc_action_bar_stacked_max_height = 2131165853;
    abc_action_bar_stacked_tab_max_width = 2131165854;
    abc_cascading_menus_min_smallest_width = 2131165866;
    abc_config_prefDialogWidth = 2131165867;
    abc_dropdownitem_icon_width = 2131165885;
    abc_dropdownitem_text_padding_left = 2131165886;
    abc_search_view_preferred_height = 2131165898;
    abc_search_view_preferred_width = 2131165899;
    tooltip_precise_anchor_extra_offset = 2131166180;
    tooltip_precise_anchor_threshold = 2131166181;
    tooltip_y_offset_non_touch = 2131166183;
    tooltip_y_offset_touch = 2131166184;
  }
}
