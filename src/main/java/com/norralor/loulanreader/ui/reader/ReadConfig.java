/*
 * Keeps the reader's settings as static getters and setters over CacheManager. Each setting has
 * one key constant, and each getter supplies the default used when nothing has been stored. No
 * setter checks its range, so callers decide what values are valid. Other screens write here
 * (FontActivity for the font path, ReadSettingsActivity for the paging mode), and readers pick the
 * values up on their next get.
 */
package com.norralor.loulanreader.ui.reader;

import com.cybetix.breader.annotation.TurnPageMode;
import com.common.utils.cache.CacheManager;

/**
 * 阅读设置相关配置
 */
public class ReadConfig {
    /**
     * 阅读字体大小
     */
    private static final String KEY_FONT_SIZE = "fontSize";

    /**
     * 阅读背景
     */
    private static final String KEY_BACKGROUND_POSITION = "backgroundPosition";

    /**
     * 阅读背景图片
     */

    private static final String KEY_IMAGE_BACKGROUND_POSITION = "imageBackgroundPosition";
    /**
     * 阅读行间距
     */
    private static final String KEY_LINE_SPACE = "lineSpace";

    /**
     * 段落间距
     */
    private static final String KEY_PARAGRAPH_SPACE = "KEY_PARAGRAPH_SPACE";

    /**
     * 是否是夜间模式
     */
    private static final String KEY_NIGHT_MODE = "nightMode";

    /**
     * 内左右边距
     */
    private static final String KEY_HORIZONTAL_PADDING = "KEY_HORIZONTAL_PADDING";

    /**
     * 内上下边距
     */
    private static final String KEY_VERTICAL_PADDING = "KEY_VERTICAL_PADDING";

    /**
     * 字体地址
     */
    private static final String KEY_FONT_TYPE = "fontType";

    /**
     * 翻页方式
     */
    private static final String KEY_TURN_PAGE_MODE = "KEY_TURN_PAGE_MODE";

    /**
     * 亮度
     */
    private static final String READ_BRIGHT = "READ_BRIGHT";

    /**
     * Key strings are what stored values are found by; renaming one leaves earlier saved values
     * unreachable and the getter falls back to its default.
     */
    private static final String KEY_FONT_COLOR = "fontColor";


    /**
     * 段首缩 进字符数量
     */
    private static final String KEY_TAB = "KEY_TAB";

    /**
     * 开启音量键翻页
     */
    private static final String KEY_TURN_PAGE_VOLUME = "KEY_TURN_PAGE_VOLUME";


    public static void saveHorizontalPadding(int padding) {
        CacheManager.putInteger(KEY_HORIZONTAL_PADDING, padding);
    }

    public static int getHorizontalPadding() {
        // Horizontal padding, vertical padding and font size all default to 22 when unset.
        return CacheManager.getInt(KEY_HORIZONTAL_PADDING, 22);
    }

    public static void saveVerticalPadding(int padding) {
        CacheManager.putInteger(KEY_VERTICAL_PADDING, padding);
    }

    public static int getVerticalPadding() {
        return CacheManager.getInt(KEY_VERTICAL_PADDING, 22);
    }

    public static void saveFontSize(int fontSize) {
        CacheManager.putInteger(KEY_FONT_SIZE, fontSize);
    }

    public static int getFontSize() {
        return CacheManager.getInt(KEY_FONT_SIZE, 22);
    }

    public static void setBackgroundColor(int position) {
        CacheManager.putInteger(KEY_BACKGROUND_POSITION, position);
    }

    /**
     * Image background and colour background are stored as separate positions, defaulting to 0 and
     * 1 respectively.
     */
    public static void setImageBackground(int position) {
        CacheManager.putInteger(KEY_IMAGE_BACKGROUND_POSITION, position);
    }

    public static int getImageBackground() {
        return CacheManager.getInt(KEY_IMAGE_BACKGROUND_POSITION, 0);
    }

    public static int getBackgroundColor() {
        // Despite the setter's name, the value stored is a position index, not a colour.
        return CacheManager.getInt(KEY_BACKGROUND_POSITION, 1);
    }

    public static void saveNightMode(boolean saveNightMode) {
        CacheManager.putBoolean(KEY_NIGHT_MODE, saveNightMode);
    }

    public static void saveLineSpace(int saveLineSpace) {
        CacheManager.putInteger(KEY_LINE_SPACE, saveLineSpace);
    }

    public static int getLineSpace() {
        // Line spacing and paragraph spacing both default to 18.
        return CacheManager.getInt(KEY_LINE_SPACE, 18);
    }

    public static void saveParagraphSpace(int saveParagraphSpace) {
        CacheManager.putInteger(KEY_PARAGRAPH_SPACE, saveParagraphSpace);
    }

    public static int getParagraphSpace() {
        return CacheManager.getInt(KEY_PARAGRAPH_SPACE, 18);
    }

    public static boolean getNightMode() {
        return CacheManager.getBoolean(KEY_NIGHT_MODE, false);
    }


    public static String getFontType() {
        // FontActivity stores a downloaded font's local file path here; with nothing stored this
        // returns an empty string.
        return CacheManager.getString(KEY_FONT_TYPE, "");
    }

    public static void setKeyFontType(String key) {
        CacheManager.putString(KEY_FONT_TYPE, key);
    }


    public static void saveTurnModel(@TurnPageMode int pageMode) {
        CacheManager.putInteger(KEY_TURN_PAGE_MODE, pageMode);
    }

    public static int getTurnPageMode() {
        // The default 3 is the same value ReadSettingsActivity saves for cover-style paging, so an
        // unset mode behaves as cover paging.
        return CacheManager.getInt(KEY_TURN_PAGE_MODE, 3);
    }

    public static boolean getTurnPageVolume() {
        return CacheManager.getBoolean(KEY_TURN_PAGE_VOLUME, false);
    }

    public static void setTurnPageVolume(boolean open) {
        CacheManager.putBoolean(KEY_TURN_PAGE_VOLUME, open);
    }

    public static void setBright(int i) {
        CacheManager.putInteger(READ_BRIGHT, i);
    }

    public static int getBright() {
        // Brightness defaults to 255 when never set.
        return CacheManager.getInt(READ_BRIGHT, 255);
    }

    public static int getFontColor() {
        // Stored under the separate KEY_FONT_COLOR key with a default of 1; setFontColor writes
        // whatever int it is given.
        return CacheManager.getInt(KEY_FONT_COLOR, 1);
    }

    public static void setFontColor(int resId) {
        CacheManager.putInteger(KEY_FONT_COLOR, resId);
    }

    /**
     * 获取段首缩进后 拼接好的字符串
     */
    public static String getTabStr() {
        // Builds the paragraph indent from the stored count using ideographic spaces (U+3000). The
        // default 2 gives two of them, 3 gives three, and any value outside 1 to 3, including 0 or
        // negatives, gives an empty string.
        switch (getTab()) {
            case 3:
                return "\u3000\u3000\u3000";
            case 2:
                return "\u3000\u3000";
            case 1:
                return "\u3000";
            default:
                return "";
        }
    }

    public static int getTab() {
        // Two indent characters by default; setTab accepts any int, but getTabStr only honours 1
        // to 3.
        return CacheManager.getInt(KEY_TAB, 2);
    }

    public static void setTab(int tab) {
        CacheManager.putInteger(KEY_TAB, tab);
    }
}
