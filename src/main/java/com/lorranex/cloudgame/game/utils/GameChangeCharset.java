package com.lorranex.cloudgame.game.utils;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class GameChangeCharset {

    /**
     * Reads the text's bytes in this platform's charset as UTF-8.
     */
    public static String toUTF_8(String str) {
        if (str == null) {
            return null;
        }
        return new String(str.getBytes(Charset.defaultCharset()), StandardCharsets.UTF_8);
    }
}
