/*
 * Checks strings against patterns: mainland-style mobile numbers, web URLs, Han characters and a
 * leading digit.
 */
package com.lorranex.cloudgame.common.utils;

import android.text.TextUtils;
import android.util.Patterns;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ComRegexUtils {

    public static boolean isValidMobile(String mobile){
        if(TextUtils.isEmpty(mobile)){
            return false;
        }
        // Accepts exactly eleven digits: a 1, a second digit from 3 to 9, then nine more digits.
        String reg = "^1[3-9][0-9]\\d{8}$";  //只限制大陆手机号
        Pattern p = Pattern.compile(reg);
        return p.matcher(mobile).matches();
    }

    /**
     * 判断是否是一个合法的Url地址
     */
    public static boolean isUrl(String str){
        Pattern pattern = Patterns.WEB_URL;
        // str must not be null, since Pattern.matcher throws on null.
        return pattern.matcher(str).matches();
    }

    /**
     * 判断是否包含中文,只要有一个中文就为true
     * 正则表达式：“.*[\u4e00-\u9fa5]+.*”
     */
    public static boolean isContainsChineseChar(String str){

        String REGEX_CHINESE = ".*[\u4e00-\u9fa5]+.*";

        Pattern pattern = Pattern.compile(REGEX_CHINESE);
        // With find and the surrounding .* the result is true as soon as one character from the
        // basic CJK ideograph range appears anywhere.
        return pattern.matcher(str).find();
    }

    /**
     * 是否以数字开头
     * 正则表达式：“[0-9]*”
     */
    public static boolean isStartWithNumber(String str) {
        String REGEX_START_NUM = "[0-9]*";
        Pattern p = Pattern.compile(REGEX_START_NUM);
        // str must be non-empty because charAt(0) throws on an empty string; only ASCII 0 to 9
        // count, so 5abc gives true and a5 gives false.
        Matcher m = p.matcher(""+str.charAt(0));//只匹配第一个字符
        if (m.matches()) {
            return true;
        }
        else {
            return false;
        }
    }
}
