/*
 * Static checks on strings, files and server paging: book type by suffix, number parsing that
 * falls back to zero, last-page detection, space stripping, URL and Chinese-text tests, and
 * existence checks for downloaded or cached books. Most methods handle null or empty input through
 * TextUtils.isEmpty and return false, 0 or the input unchanged instead of throwing. The two
 * precompiled patterns are static state shared by all callers.
 */
package com.norralor.loulanreader.utils;

import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;

import com.common.log.QLog;
import com.norralor.loulanreader.app.AppFileConfig;
import com.norralor.loulanreader.model.db.entity.CacheBookEntity;
import com.norralor.loulanreader.model.dto.PageDto;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CheckUtils {

    /**
     * Used by matcher(); matches "lltxt" followed by one or more digits, for example "lltxt123".
     */
    private static Pattern mPatternForDetailFindPost = Pattern.compile("lltxt[0-9]+");
    /**
     * Matches a run of at least two characters in the CJK unified ideograph range U+4E00 to
     * U+9FA5.
     */
    private static Pattern mPatternForCheckChinese = Pattern.compile("[\u4e00-\u9fa5]{2,}");

    /**
     * 检测手机号长度是否正确
     */
    public static boolean checkPhone(String s) {
        // Only the length is checked, so any 11 characters, digits or not, return true.
        if (TextUtils.isEmpty(s)){
            return false;
        }
        if (s.length() == 11){
            return true;
        }
        return false;
    }

    /**
     * 检测文本是否为空
     */
    public static boolean checkEmpty(String text) {
        return TextUtils.isEmpty(text);
    }

    /**
     * 是否为有效书籍
     */
    public static boolean isBook(File file) {
        if (file == null) {
            return false;
        }
        // Suffixes are tested on the absolute path and are case-sensitive: "a.txt" passes, "a.TXT"
        // does not.
        String name = file.getAbsolutePath();
        if (checkEmpty(name)) {
            return false;
        }
        return name.endsWith(".txt")
                || name.endsWith(".rar")
                || name.endsWith(".zip") || name.endsWith(".7z");
    }

    /**
     * 检测压缩包书
     */
    public static boolean isCompressionBook(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        return isCompressionBook(new File(path));
    }

    /**
     * 检测压缩包书
     */
    public static boolean isCompressionBook(File file) {
        if (file == null) {
            return false;
        }
        String name = file.getAbsolutePath();
        if (checkEmpty(name)) {
            return false;
        }
        // The rar, zip and 7z tests look for the letters without a dot, so both "book.zip" and
        // "myzip" count as compressed.
        return isRarBook(name)
                || isZipBook(name) || name.endsWith("7z");
    }

    /**
     * 检测压缩包书
     */
    public static boolean isCompressionBookByExtension(String name) {
        if (checkEmpty(name)) {
            return false;
        }
        // Same suffix test as isCompressionBook(File), applied directly to the given string
        // without building a File.
        return isRarBook(name)
                || isZipBook(name) || name.endsWith("7z");
    }

    /**
     * 检测txt书籍
     */
    public static boolean isTxt(String s) {
        if (TextUtils.isEmpty(s)) {
            return false;
        }
        // Lowercase only matches the exact string "txt", while uppercase matches any string ending
        // in "TXT".
        return s.equals("txt") || s.endsWith("TXT");
    }

    /**
     * 是否是zip图书
     */
    public static boolean isZipBook(String name) {
        if (checkEmpty(name)) {
            return false;
        }
        if (name.endsWith("zip")) {
            return true;
        }
        return false;
    }

    /**
     * 是否是Rar图书
     */
    public static boolean isRarBook(String name) {
        if (checkEmpty(name)) {
            return false;
        }
        if (name.endsWith("rar")) {
            return true;
        }
        return false;
    }

    /**
     * 清理文件格式后缀
     */
    public static String clearExtension(String name) {
        if (checkEmpty(name)) {
            return name;
        }
        // Removes one trailing lowercase .rar, .txt or .zip: "book.txt" becomes "book", while
        // "book.7z" and "book.TXT" are unchanged.
        return name.replaceAll("\\.(rar|txt|zip)$", "");
    }

    /**
     * 转int
     */
    public static int parseInt(String text) {
        // Empty and non-numeric input both give 0, so the result cannot tell "0" apart from bad
        // input.
        if (checkEmpty(text)) {
            return 0;
        }
        int result;
        try {
            result = Integer.parseInt(text);
        } catch (Exception e) {
            result = 0;
        }
        return result;
    }

    /**
     * 是否是最后一页
     */
    public static boolean isLastPage(PageDto pageFromServer) {

        if (pageFromServer == null) {
            return false;
        }
        // Ceiling division: total 45 with pagesize 10 gives 4, and the remainder 5 raises it to 5,
        // so only page 5 counts as last. Pagesize must be non-zero, since integer division by zero
        // throws.
        int page = pageFromServer.getTotal() / pageFromServer.getPagesize();
        if (pageFromServer.getTotal() % pageFromServer.getPagesize() != 0) {
            page++;
        }
        return pageFromServer.getPage() == page;
    }

    /**
     * 转Double
     */
    public static double parseDouble(String text) {
        // As in parseInt, empty and unparseable input both give 0.
        if (checkEmpty(text)) {
            return 0;
        }
        double result = 0;
        try {
            result = Double.parseDouble(text);
        } catch (Exception e) {
            result = 0;
        }
        return result;
    }

    /**
     * 检测是否是txt
     */
    public static boolean isTxtBook(File file) {
        if (file == null) {
            return false;
        }
        // Uses only the file name, unlike isBook, which tests the absolute path.
        return isTxtBook(file.getName());
    }

    /**
     * 检测是否是txt
     */
    public static boolean isTxtBook(String name) {
        if (checkEmpty(name)) {
            return false;
        }
        // Accepts ".txt" or ".TXT" but not mixed case such as ".Txt".
        return name.endsWith(".txt") || name.endsWith(".TXT");
    }

    public static boolean checkEqual(String source, String arg) {
        // Two empty values count as equal, so null and "" match each other; a non-empty source
        // compared with an empty arg goes on to equals and returns false.
        if (checkEmpty(source) && checkEmpty(arg)) {
            return true;
        }
        if (checkEmpty(source)) {
            return false;
        }
        return source.equals(arg);

    }

    /**
     * 删除空格和全角空格
     */
    public static String trim(String result) {
        QLog.e(result);
        if (checkEmpty(result)) {
            return result;
        }
        // Removes every run of ASCII spaces and every full-width space U+3000 anywhere in the
        // string, not only at the ends; tabs and newlines are kept.
        return result.replaceAll(" +", "").replaceAll("    +", "")
                .replaceAll("　+", "");
    }

    /**
     * 是否包含至少两个连续汉字
     */
    public static boolean checkIsTwoChinese(String source) {
        // find() succeeds if any part of the string has two adjacent ideographs: "a中文" is true,
        // "中a文" is false.
        Matcher matcher = mPatternForCheckChinese.matcher(source);
        if (matcher.find()) {
            return true;
        }
        return false;
    }

    /**
     * 是否是http请求地址
     */
    public static boolean checkURL(String address) {
        if (checkEmpty(address)) {
            return false;
        }
        return Pattern.matches("(http|https)://[\\S]*", address);
    }

    /**
     * 返回html样式
     */
    public static Spanned getHtmlSpan(String originText) {
        if (checkEmpty(originText)) {
            // Empty input gets an empty SpannableStringBuilder instead of being passed to
            // Html.fromHtml.
            return new SpannableStringBuilder();
        }
        return Html.fromHtml(originText);
    }

    /**
     * 获取页码
     */
    public static int getPage(PageDto item) {
        // A null page object defaults to page 1.
        return item == null ? 1 : item.getPage();
    }

    /**
     * 判断下载目录的书籍是否存在
     */
    public static boolean checkBookExists(String content) {
        // content is a file name relative to the download directory from AppFileConfig.
        String localPath = AppFileConfig.getDownloadDir() + File.separator + content;
        File bookFile = new File(localPath);
        if (bookFile.exists()) {
            return true;
        }
        return false;
    }

    /**
     * 判断缓存记录的书籍是否存在
     */
    public static boolean checkBookExists(CacheBookEntity entity) {

        if (entity == null) {
            return false;
        }

        // 缺少地址视为不存在
        if (TextUtils.isEmpty(entity.getTxtPath()) && TextUtils.isEmpty(entity.getZipPath())) {
            return false;
        }

        // It is enough for either path to exist; the txt path is checked first.
        if (!TextUtils.isEmpty(entity.getTxtPath()) && new File(entity.getTxtPath()).exists()) {
            return true;
        }
        if (!TextUtils.isEmpty(entity.getZipPath()) && new File(entity.getZipPath()).exists()) {
            return true;
        }
        return false;
    }

    /**
     * post匹配
     */
    public static Matcher matcher(String content) {
        // Returns a new Matcher on each call, and the caller drives find() and group().
        return mPatternForDetailFindPost.matcher(content);
    }

}
