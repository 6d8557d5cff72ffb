/*
 * Produces lowercase 32-character hex MD5 digests, optionally salted. md5 appends the built-in
 * salt after the value, while encode(value, salt) prepends the given salt. Both end in
 * encode(String), which hashes the UTF-8 bytes and formats each byte with byteToHexString.
 * encode32 formats through BigInteger instead and left-pads with fillMD5. DESUtils derives its
 * keys from encode.
 */
package com.lorranex.cloudgame.common.network.Utils;

import java.math.BigInteger;
import java.security.MessageDigest;

public class MD5Utils {

    // 盐，用于混交md5
    private static final String defSalt = "MD5_SALT_PLACEHOLDER";
    private static String algorithm = "MD5";

    public static String md5(String value) {
        return encode(value + defSalt);
    }

    public static String encode(String value, String pSalt) {
        String _value = pSalt + value;

        return encode(_value);
    }

    public static String encode(String value) {
        // Stays null when hashing fails, including a null value, whose NullPointerException is
        // caught here.
        String rValue = null;
        try {
            MessageDigest md = MessageDigest.getInstance(algorithm);
            rValue = byteArrayToHexString(md.digest(value.getBytes("utf-8")));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rValue;
    }

    public static String encode32(String pValue) {
        try {
            MessageDigest md5 = MessageDigest.getInstance(algorithm);
            // Uses the platform default charset, unlike encode's explicit UTF-8, so non-ASCII
            // input can hash differently between the two.
            md5.update(pValue.getBytes());
            BigInteger bigInt = new BigInteger(1, md5.digest());
            // BigInteger drops leading zeros: a digest starting with byte 0x0f gives 31 digits
            // beginning "f", which fillMD5 pads back to 32.
            return fillMD5(bigInt.toString(16));
        } catch (Exception e) {
            throw new RuntimeException("MD5加密错误:" + e.getMessage(), e);
        }
    }

    public static String fillMD5(String md5) {
        // Prepends one "0" per recursion until the length is 32.
        return md5.length() == 32 ? md5 : fillMD5("0" + md5);
    }

    public boolean isPasswordValid(String encodedPassword, String rawPass, String salt) {
        String pass1 = encodedPassword;
        String pass2 = encode(rawPass, salt);

        // Compared case-insensitively, so an uppercase stored hash still matches encode's
        // lowercase output.
        return pass1.toUpperCase().equals(pass2.toUpperCase());
    }

    // 转换字节数组为16进制字串
    private static String byteArrayToHexString(byte[] b) {
        StringBuffer resultSb = new StringBuffer();
        for (int i = 0; i < b.length; i++) {
            resultSb.append(byteToHexString(b[i]));
        }
        return resultSb.toString();
    }

    private static String byteArrayToHexString32(byte[] b) {
        StringBuffer resultSb = new StringBuffer();
        for (int i = 0; i < b.length; i++) {
            resultSb.append(i);
        }
        return resultSb.toString();
    }

    private static String byteToHexString(byte b) {
        // Java bytes are signed; adding 256 maps -128..-1 to 128..255. For example byte -86
        // becomes 170, d1 = 10 and d2 = 10, giving "aa".
        int n = b;
        if (n < 0) {
            n = 256 + n;
        }
        int d1 = n / 16;
        int d2 = n % 16;
        return hexDigits[d1] + hexDigits[d2];
    }

    public static void main(String[] args) {

    }

    /**
     * Indexed by a nibble value from 0 to 15.
     */
    private static final String[] hexDigits = { "0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "a", "b", "c", "d", "e", "f" };

}
