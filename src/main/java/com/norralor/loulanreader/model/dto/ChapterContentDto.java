/*
 * Carries one chapter's data as strings from a response. The page and part counts are parsed to
 * int each time they are read, and the chapter body is turned from HTML markup into display text
 * when read.
 */
package com.norralor.loulanreader.model.dto;

import android.text.TextUtils;

import com.norralor.loulanreader.utils.CheckUtils;

public class ChapterContentDto {


        private String money;

        private String dingou;

        private String aid;

        private String newyuedu;

        private String readinfo;

        private String words;

        private String count_part;

        private String page;

        private String content;

        private String buy;

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getDingou() {
            return dingou;
        }

        public void setDingou(String dingou) {
            this.dingou = dingou;
        }

        public String getAid() {
            return aid;
        }

        public void setAid(String aid) {
            this.aid = aid;
        }

        public String getNewyuedu() {
            return newyuedu;
        }

        public void setNewyuedu(String newyuedu) {
            this.newyuedu = newyuedu;
        }

        public String getReadinfo() {
            return readinfo;
        }

        public void setReadinfo(String readinfo) {
            this.readinfo = readinfo;
        }

        public String getWords() {
            return words;
        }

        public void setWords(String words) {
            this.words = words;
        }

        /**
         * count_part is stored as the raw string and parsed with CheckUtils.parseInt on every
         * call, as page is below.
         */
        public int getCount_part() {
            return CheckUtils.parseInt(count_part);
        }

        public void setCount_part(String count_part) {
            this.count_part = count_part;
        }

        public int getPage() {
            return CheckUtils.parseInt(page);
        }

        public void setPage(String page) {
            this.page = page;
        }

        /**
         * Converts the HTML markup of the chapter into plain text and keeps the converted text.
         */
        public String getContent() {
            // Null or empty content yields an empty string rather than null.
            if (TextUtils.isEmpty(content)) {
                return "";
            }
            // Non-breaking space entities become plain spaces before the line-break replacements
            // run.
            content = content.replaceAll("&nbsp;", " ");
            // The converted text is written back into content, so each later call runs the
            // replacements again on text that is already converted. For example "<p>
            // Hi<br>there</p>" becomes a newline plus eight spaces, then "Hi", a newline, "there"
            // and a carriage return. The <p> pattern also swallows any whitespace right after the
            // tag.
            return content = content.replaceAll("<br>", "\n").replaceAll("</p>", "\r").replaceAll("<p>(\\s{0,})", "\n        ");
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getBuy() {
            return buy;
        }

        public void setBuy(String buy) {
            this.buy = buy;
        }



}
