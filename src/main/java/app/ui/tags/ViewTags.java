/*
 * Groups fixed integer view-tag constants under names in a final class.
 */
package app.ui.tags;

public final class ViewTags {

  public static final int fragment_container_view_tag = 2131230772;

  public static final int special_effects_controller_view_tag = 2131230789;

  public static final int visible_removing_fragment_view_tag = 2131230812;
}
