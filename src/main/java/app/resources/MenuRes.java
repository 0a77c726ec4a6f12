/*
 * Holds the integer identifier of the main menu resource.
 */
package app.resources;

public final class MenuRes {
    public static final int main_menu = 2131558400;
}
