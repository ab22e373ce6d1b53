/*
 * Holds one string identifier, 2131689472, assigned in the static initializer rather than as a
 * constant.
 */
package app.resource.ids;

public final class StringIds {
    public static final int mtrl_badge_content_description;

    static {
        mtrl_badge_content_description = 2131689472;
    }
}
