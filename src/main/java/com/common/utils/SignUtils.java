/*
 * MD5 helpers for request signing. signToMD5 sorts a parameter map by key, joins the entries as
 * key=value pairs with "&", puts a fixed salt string in front and hashes the result. md5 hashes
 * the UTF-8 bytes of a string and returns 32 upper-case hex characters, or an empty string when no
 * digest instance can be obtained. encodeHex turns each byte into two characters from DIGITS, and
 * isMoreThan compares two strings by char code.
 */
package com.common.utils;

import com.common.log.QLog;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/** 加密相关的类 */
public class SignUtils
{
    private static final String TAG = SignUtils.class.getSimpleName();


    public static String signToMD5(Map<String, String> params)
    {

        // 第一步：把参数按名称进行升序排列
        List<Map.Entry<String, String>> infoIds = new ArrayList<>(params.entrySet());


        // 对所有key进行排序
        // a-z,A-Z的ASCII码是不一样
        Collections.sort(infoIds, new Comparator<Map.Entry<String, String>>()
        {
            public int compare(Map.Entry<String, String> o1,
                               Map.Entry<String, String> o2)
            {
                // String.compareTo compares UTF-16 code units, so upper-case keys sort before
                // lower-case ones: "B" comes before "a".
                return o1.getKey().compareTo(o2.getKey());
            }
        });


        // 第二步：组装字符串，例如:param1=value1&param2=value2
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> param : infoIds)
        {
            String key = param.getKey();
            // String.valueOf turns a null value into the text "null" instead of failing.
            String value = String.valueOf(param.getValue());
            if (builder.length() == 0)
            {
                // 第一次拼接字符串
                builder.append(key).append("=").append(value);
            } else
            {
                // 拼接“&”、“=”连接符
                builder.append("&").append(key).append("=").append(value);
            }

        }
        QLog.e(TAG, "签名前的字符串：" + builder.toString());
        // 对应提供的APPKEY
        builder.insert(0, "SIGN_SALT_PLACEHOLDER");
        // 第四步：把字符串转大写MD5字符串
        String sign = md5(builder.toString());
        return sign;
    }

    public static String md5(String datainfo)
    {
        MessageDigest digest = null;
        try
        {
            digest = MessageDigest.getInstance("MD5");
            digest.update(datainfo.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e)
        {
            // If getInstance fails, digest stays null and an empty string is returned; if only the
            // encoding fails, the digest of no input is returned.
            e.printStackTrace();
        }
        String signInfo = "";
        if (digest != null)
        {
            byte[] cipherBytes = digest.digest();
            // MD5 yields 16 bytes, so the result is 32 upper-case hex characters;
            // HeaderInterceptor lowercases it afterwards.
            signInfo = new String(encodeHex(cipherBytes));
        }
        System.out.println("签名前：" + signInfo);
        return signInfo;
    }


    private static final char[] DIGITS =
            {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B',
                    'C', 'D', 'E', 'F'};

    private static char[] encodeHex(final byte[] data)
    {
        final int len = data.length;
        // len << 1 is len * 2, two characters per byte.
        char[] out = new char[len << 1];

        for (int i = 0, j = 0; i < len; i++)
        {
            // The byte is promoted to int before masking. Example: byte 0xAB (-85) masks to 0xA0,
            // which shifts to 10, giving 'A'; the low nibble on the next line is 11, giving 'B'.
            out[j++] = DIGITS[(0xF0 & data[i]) >>> 4];
            out[j++] = DIGITS[0x0F & data[i]];
        }
        return out;
    }

    /**
     * 判断str1是否大于str2
     */
    private static boolean isMoreThan(String str1, String str2)
    {
        // Null or empty input on either side gives false.
        if (str1 == null || str2 == null || "".equals(str1) || "".equals(str2))
        {
            return false;
        }

        char[] chars1 = str1.toCharArray();
        char[] chars2 = str2.toCharArray();
        int min = Math.min(chars1.length, chars2.length);
        // Example: "ba" vs "az" is decided at index 0, where 'b' > 'a', so the result is true.
        for (int i = 0; i < min; i++)
        {
            if (chars1[i] > chars2[i])
            {
                return true;
            }
            if (chars1[i] < chars2[i])
            {
                return false;
            }
        }
        // 公共前缀相同时，较长者更大
        if (chars1.length > chars2.length)
        {
            return true;
        }

        // Equal strings return false.
        return false;
    }
}
