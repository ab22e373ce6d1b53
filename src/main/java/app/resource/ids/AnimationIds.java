/*
 * Holds int identifiers for animation and motion-spec entries as static final fields whose values
 * rise in declaration order from 2130837504 to 2130837524, with 2130837507 through 2130837512
 * unused. Fields with an initializer are constant variables that compiling classes copy inline,
 * while the seven assigned in the static block are read from this class at run time.
 */
package app.resource.ids;

public final class AnimationIds {
    public static final int design_appbar_state_list_animator = 2130837504;
    public static final int design_fab_hide_motion_spec;
    public static final int design_fab_show_motion_spec;
    public static final int mtrl_btn_state_list_anim = 2130837513;
    public static final int mtrl_btn_unelevated_state_list_anim = 2130837514;
    public static final int mtrl_card_state_list_anim = 2130837515;
    public static final int mtrl_chip_state_list_anim = 2130837516;
    public static final int mtrl_extended_fab_change_size_motion_spec;
    public static final int mtrl_extended_fab_hide_motion_spec;
    public static final int mtrl_extended_fab_show_motion_spec;
    public static final int mtrl_extended_fab_state_list_animator = 2130837520;
    public static final int mtrl_fab_hide_motion_spec = 2130837521;
    public static final int mtrl_fab_show_motion_spec = 2130837522;
    public static final int mtrl_fab_transformation_sheet_collapse_spec;
    public static final int mtrl_fab_transformation_sheet_expand_spec;

    static {
        // These assignments supply 2130837505, 2130837506, 2130837517 to 2130837519, 2130837523
        // and 2130837524, which keeps the sequence ascending with each value used once.
        design_fab_hide_motion_spec = 2130837505;
        design_fab_show_motion_spec = 2130837506;
        mtrl_extended_fab_change_size_motion_spec = 2130837517;
        mtrl_extended_fab_hide_motion_spec = 2130837518;
        mtrl_extended_fab_show_motion_spec = 2130837519;
        mtrl_fab_transformation_sheet_collapse_spec = 2130837523;
        mtrl_fab_transformation_sheet_expand_spec = 2130837524;
    }
}
