/*
 * Plain holder of layout and drawing values. PageView, in the same package, writes the
 * package-private fields directly, while PageFactory and PageBitmap read them through the getters.
 */
package com.cybetix.breader.widget;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;

/**
 * What a PageView lays out and draws with. Sizes are in pixels. PageView changes the layout
 * values through its own setters, which also lay the pages out again.
 */
public class PageSettings {
    /**
     * Both are 0 until PageView gets its size, and PageFactory lays out nothing while the width is
     * 0.
     */
    int width;
    int height;
    /**
     * Defaults in pixels: 48 px text, 24 px line and paragraph gaps, and 48 px paddings.
     */
    int fontSize = 48;
    int fontColor = Color.BLACK;
    int lineSpace = 24;
    int paragraphSpace = 24;
    int horizontalPadding = 48;
    int verticalPadding = 48;
    /**
     * The default indent is two ideographic spaces (U+3000).
     */
    String tab = "\u3000\u3000";
    Typeface typeface = Typeface.DEFAULT;
    boolean traditional;
    /**
     * The footer is drawn only when this is true; its space is kept either way.
     */
    boolean showBottom = true;
    /**
     * When not 0, it replaces the background (night mode) without touching the saved one.
     */
    int readColor;
    /**
     * Used only when readColor is 0 and no background bitmap is set.
     */
    private int backgroundColor = Color.WHITE;
    private Bitmap backgroundBitmap;

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getFontSize() {
        return fontSize;
    }

    public int getFontColor() {
        return fontColor;
    }

    public int getLineSpace() {
        return lineSpace;
    }

    public int getParagraphSpace() {
        return paragraphSpace;
    }

    public int getHorizontalPadding() {
        return horizontalPadding;
    }

    public int getVerticalPadding() {
        return verticalPadding;
    }

    public String getTab() {
        return tab;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public boolean isTraditional() {
        return traditional;
    }

    public boolean isShowBottom() {
        return showBottom;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    /**
     * When set, it is drawn instead of the background colour.
     */
    public Bitmap getBackgroundBitmap() {
        return backgroundBitmap;
    }

    public void setBackgroundBitmap(Bitmap backgroundBitmap) {
        this.backgroundBitmap = backgroundBitmap;
    }
}
