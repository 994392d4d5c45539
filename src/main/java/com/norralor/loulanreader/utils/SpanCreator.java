/*
 * Builds styled text by appending pieces to one static SpannableStringBuilder. Call content()
 * first to start new text, then the static append methods, then build() on the returned creator,
 * which hands back that same shared builder.
 */
package com.norralor.loulanreader.utils;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

/***
 * 功能:构建Span
 */
public class SpanCreator {

    /**
     * A single static builder is shared by every call and every instance. content() replaces
     * it with a new one, so each use starts from empty text.
     */
    private static SpannableStringBuilder sBuilder = new SpannableStringBuilder();

    public static SpanCreator content(String content){
        SpanCreator creator = new SpanCreator();
        sBuilder = new SpannableStringBuilder(content);
        return creator;
    }

    public static void setColor(){

    }

    /**
     * The span covers only the appended range. After content("Hi"), appending "there" styles
     * indices 2 to 7, and EXCLUSIVE_EXCLUSIVE keeps text added later at either edge outside the
     * span.
     */
    public static void appendContentWithSize(String content,float proportion){

        int start = sBuilder.length();
        sBuilder.append(content);
        int end = sBuilder.length();

        RelativeSizeSpan proportionSpan = new RelativeSizeSpan(proportion);
        sBuilder.setSpan(proportionSpan,start,end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
    /**
     * Same range logic as appendContentWithSize, with colorInt used as an ARGB colour.
     */
    public static void appendContentWithColor(String content,int colorInt){
        int start = sBuilder.length();
        sBuilder.append(content);
        int end = sBuilder.length();

        ForegroundColorSpan colorSpan = new ForegroundColorSpan(colorInt);
        sBuilder.setSpan(colorSpan,start,end,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Returns the live shared builder, so append calls made before the next content() still change
     * the returned text.
     */
    public SpannableStringBuilder build(){
        return sBuilder;
    }

}
