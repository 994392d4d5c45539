/*
 * Singleton that turns chapter text into Page objects and draws them. createPages and drawPage
 * both call applySettings first, so the three paints follow the PageSettings the last PageView
 * registered. Both walk the lines with getLineHeight, so a drawn page matches its layout. A line
 * ending in a newline marks a paragraph end: createPages appends it, and drawPage strips it before
 * drawing and adds the paragraph space.
 */
package com.cybetix.breader.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.icu.text.Transliterator;
import android.os.Build;
import android.text.TextUtils;

import com.cybetix.breader.bean.Page;
import com.cybetix.breader.widget.PageSettings;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Lays a chapter's text out into pages of the PageView's size, and draws a page's text the same
 * way, so both use the same paints and line heights. A page holds the title (page 1 only), then
 * lines of the paragraphs, each paragraph starting with the settings' tab. Each line takes the
 * font size plus the line space, and a paragraph's last line also the paragraph space.
 */
public class PageFactory {
    private static final PageFactory INSTANCE = new PageFactory();
    /**
     * Title text is 1.25 times the font size, so 48 px text gives a 60 px title, drawn bold.
     */
    private static final float TITLE_SCALE = 1.25f;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTitlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTipPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private PageSettings mSettings;
    private Transliterator mTraditional;
    private String mEncoding;

    public static PageFactory getInstance() {
        return INSTANCE;
    }

    /**
     * Called by the PageView whose settings and size the pages must fit.
     */
    public void setSettings(PageSettings settings) {
        // One settings object serves every caller of the singleton, so the last PageView
        // constructed sets the size and fonts used.
        mSettings = settings;
    }

    /**
     * Only kept; the text arrives already decoded.
     */
    public PageFactory setEncoding(String encoding) {
        mEncoding = encoding;
        return this;
    }

    public String getKey(String chapterName, int chapterNo, int pageNum) {
        // Joins name, number and page with underscores, so chapter "a", number 3, page 2 gives
        // a_3_2.
        return chapterName + "_" + chapterNo + "_" + pageNum;
    }

    public Map<String, Page> convertToMap(List<Page> pages) {
        // Keeps page order; when two pages share a key, the later one stays.
        Map<String, Page> map = new LinkedHashMap<>();
        for (Page page : pages) {
            map.put(getKey(page.getChapterName(), page.getChapterNo(), page.getPageNum()), page);
        }
        return map;
    }

    /**
     * @return the pages, numbered from 1; empty when there is no text or the view has no size yet
     */
    public List<Page> createPages(String chapterName, int chapterNo, String content) {
        List<Page> pages = new ArrayList<>();
        if (TextUtils.isEmpty(content) || mSettings == null || mSettings.getWidth() <= 0) {
            return pages;
        }
        applySettings();
        // Lines may use the view width less both side paddings.
        float width = mSettings.getWidth() - 2 * mSettings.getHorizontalPadding();
        float bottom = getTextBottom();
        List<List<String>> pageLines = new ArrayList<>();
        List<String> lines = new ArrayList<>();
        int titleLines = 0;
        // y is the top of the next line and starts at the top padding.
        float y = mSettings.getVerticalPadding();
        // Splits on CRLF, CR or LF, so every line break in the text starts a new paragraph.
        String[] paragraphs = convert(content).split("\r\n|\r|\n");
        // Index -1 stands for the title.
        for (int i = -1; i < paragraphs.length; i++) {
            boolean title = i < 0;
            // The title is converted here, and the body was converted whole above. A null name
            // becomes empty and is skipped.
            String text = (title ? convert(chapterName == null ? "" : chapterName) : paragraphs[i])
                    .replaceAll("^[\\s\u3000\uFEFF]+|[\\s\u3000]+$", "");
            if (text.isEmpty()) {
                continue;
            }
            Paint paint = title ? mTitlePaint : mPaint;
            if (!title) {
                // The indent is added after trimming, so the text's own leading spaces never add
                // to it.
                text = mSettings.getTab() + text;
            }
            while (!text.isEmpty()) {
                // breakText gives how many characters fit the width. At least one is always taken,
                // so a character wider than the line still moves on and the loop ends.
                int count = Math.max(1, paint.breakText(text, true, width, null));
                String line = text.substring(0, count);
                text = text.substring(count);
                // A new page starts when the line would pass the text bottom, but never while the
                // page is empty, so each page gets at least one line. At height 1920, padding 48
                // and tip size 36 the bottom is 1824; with 48 px text and 24 px line space, a page
                // with no paragraph ends holds 25 lines.
                if (y + paint.getTextSize() > bottom && !lines.isEmpty()) {
                    pageLines.add(lines);
                    lines = new ArrayList<>();
                    y = mSettings.getVerticalPadding();
                }
                // The newline marks the paragraph's last line for drawPage.
                lines.add(text.isEmpty() ? line + "\n" : line);
                y += getLineHeight(paint, text.isEmpty());
                // Counts title lines only while still on the first page.
                if (title && pageLines.isEmpty()) {
                    titleLines++;
                }
            }
        }
        if (!lines.isEmpty()) {
            pageLines.add(lines);
        }
        for (int i = 0; i < pageLines.size(); i++) {
            // Pages are numbered from 1 and each knows the page count; only the first carries
            // titleLines.
            pages.add(new Page(chapterName, chapterNo, i + 1, pageLines.size(), pageLines.get(i), i == 0 ? titleLines : 0));
        }
        return pages;
    }

    /**
     * Draws the page's lines and, when the settings show it, the footer with the chapter name and
     * the page number.
     */
    public void drawPage(Canvas canvas, Page page) {
        applySettings();
        float y = mSettings.getVerticalPadding();
        List<String> lines = page.getContent();
        for (int i = 0; i < lines.size(); i++) {
            // The first getTitleLines lines use the title paint, matching how they were measured.
            Paint paint = i < page.getTitleLines() ? mTitlePaint : mPaint;
            String line = lines.get(i);
            boolean end = line.endsWith("\n");
            // The baseline is y plus the text size, so each line fills the band createPages
            // reserved for it.
            canvas.drawText(end ? line.substring(0, line.length() - 1) : line, mSettings.getHorizontalPadding(),
                    y + paint.getTextSize(), paint);
            y += getLineHeight(paint, end);
        }
        if (mSettings.isShowBottom()) {
            // The footer baseline sits half the vertical padding above the bottom edge.
            float baseline = mSettings.getHeight() - mSettings.getVerticalPadding() / 2f;
            String number = page.getPageNum() + "/" + page.getPageCount();
            // The page number, shown as page/count, is right-aligned at the right padding.
            float numberX = mSettings.getWidth() - mSettings.getHorizontalPadding() - mTipPaint.measureText(number);
            canvas.drawText(number, numberX, baseline, mTipPaint);
            String name = convert(page.getChapterName() == null ? "" : page.getChapterName());
            // The chapter name is cut to the space left of the number, less two paddings. A
            // negative space becomes 0, and then no name is drawn.
            int count = mTipPaint.breakText(name, true, Math.max(0, numberX - mSettings.getHorizontalPadding() * 2), null);
            canvas.drawText(name.substring(0, count), mSettings.getHorizontalPadding(), baseline, mTipPaint);
        }
    }

    private float getLineHeight(Paint paint, boolean paragraphEnd) {
        // With 48 px text and 24 px spaces a line takes 72 px, or 96 px on a paragraph's last
        // line.
        return paint.getTextSize() + mSettings.getLineSpace() + (paragraphEnd ? mSettings.getParagraphSpace() : 0);
    }

    /**
     * The text stops above the footer line, which is kept free whether or not it is shown.
     */
    private float getTextBottom() {
        return mSettings.getHeight() - mSettings.getVerticalPadding() / 2f - mTipPaint.getTextSize() * 2;
    }

    private void applySettings() {
        mPaint.setTextSize(mSettings.getFontSize());
        mPaint.setTypeface(mSettings.getTypeface());
        mPaint.setColor(mSettings.getFontColor());
        // The title and tip paints copy the body paint first, so they share its typeface and
        // colour.
        mTitlePaint.set(mPaint);
        mTitlePaint.setTextSize(mSettings.getFontSize() * TITLE_SCALE);
        mTitlePaint.setFakeBoldText(true);
        mTipPaint.set(mPaint);
        // The footer is 12 sp whatever the font size, so its pixel size depends on screen density.
        mTipPaint.setTextSize(Dp2PxUtil.sp2px(12));
    }

    /**
     * Simplified to traditional Chinese when the settings ask for it; the conversion needs
     * Android 10 (ICU transliteration), below that the text is kept.
     */
    private String convert(String text) {
        if (!mSettings.isTraditional() || Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return text;
        }
        // The transliterator is created once, on first use, and then reused.
        if (mTraditional == null) {
            mTraditional = Transliterator.getInstance("Hans-Hant");
        }
        return mTraditional.transliterate(text);
    }
}
