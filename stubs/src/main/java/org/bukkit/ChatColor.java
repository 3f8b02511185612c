/* Stand-in for the Bukkit type org.bukkit.ChatColor: the colour codes that the plugin uses. */
package org.bukkit;

public enum ChatColor {
    RED('c'), GREEN('a'), GRAY('7'), ITALIC('o');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    public static String stripColor(String input) {
        return input.replaceAll("\u00A7.", "");
    }

    @Override
    public String toString() {
        return "\u00A7" + code;
    }
}
