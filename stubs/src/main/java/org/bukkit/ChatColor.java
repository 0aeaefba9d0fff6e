package org.bukkit;

/**
 * Stand-in for Bukkit's chat colours: the colours this plug-in names, and the '&' translation.
 */
public enum ChatColor {
    /**
     * Four of Bukkit's sixteen colours, and no formats.
     */
    BLUE('9'), DARK_AQUA('3'), GREEN('a'), RED('c');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00A7" + code;
    }

    /**
     * Turns each altColorChar that is followed by a colour or format code into a section sign.
     */
    public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
        char[] text = textToTranslate.toCharArray();
        for (int i = 0; i < text.length - 1; i++) {
            if (text[i] == altColorChar && "0123456789AaBbCcDdEeFfKkLlMmNnOoRr".indexOf(text[i + 1]) > -1) {
                text[i] = '\u00A7';
                text[i + 1] = Character.toLowerCase(text[i + 1]);
            }
        }
        return new String(text);
    }
}
