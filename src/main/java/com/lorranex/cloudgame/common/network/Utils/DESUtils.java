/*
 * Encrypts strings with DES in CBC mode into a URL-friendly Base64 form, and decrypts them back.
 * Both directions take the first eight hex characters of MD5Utils.encode(password) as the 8-byte
 * key, reuse the same bytes as IV, and use PKCS5 padding. encrypt Base64-encodes without line
 * breaks, then swaps "+", "=" and "/" for "_", "." and "-"; decrypt reverses that before decoding.
 * The one-argument overloads use the built-in default password.
 */
package com.lorranex.cloudgame.common.network.Utils;

import android.util.Base64;

import java.io.IOException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * DES加密工具类
 */
public class DESUtils {
    // 默认密钥，至少8位
    private final static String DesKey = "DES_KEY_PLACEHOLDER";

    private static final String DES = "DES";
    /**
     * 加密算法，CBC模式，PKCS5Padding填充方式
     */
    public static final String ALGORITHM_DES = "DES/CBC/PKCS5Padding";

    public static String encrypt(String str) throws Exception{

        return encrypt(str ,DesKey);

    }

    public static String decrypt(String str)  throws Exception{
        return decrypt(str ,DesKey);
    }

    public static String encrypt(String data, String pass) throws Exception
    {
        // An MD5 hex digest is 32 ASCII characters, so eight of them give exactly the 8 bytes
        // DESKeySpec and a 64-bit IV need. If encode returns null, substring throws
        // NullPointerException.
        String key = MD5Utils.encode(pass).substring(0,8);

        // data.getBytes and decrypt's new String both use the platform default charset, so a round
        // trip depends on both sides sharing it.
        String s = Base64.encodeToString(encrypt(data.getBytes(),key.getBytes()),Base64.NO_WRAP);
        s = replaceStr(s);
        return s;

    }

    /**
     * For example "ab+/c=" becomes "ab_-c.". None of the three replacements is in the standard
     * Base64 alphabet, so decrypt's reverse mapping is unambiguous.
     */
    public static String replaceStr(String str) {
        try {

            str = str.replace("+", "_");
            str = str.replace("=", ".");
            str = str.replace("/", "-");
        }catch (Exception e){
            e.printStackTrace();
        }
        return str;
    }

    public static void main( String[] args )
    {
        new DESUtils();
    }

    //Des解密
    public static String decrypt(String src,String passwd) throws IOException, Exception {

        // Invalid Base64 makes Base64.decode throw IllegalArgumentException; a wrong password
        // normally surfaces as a padding exception from doFinal.
        if (null == src) {
            return null;
        }
        byte[] bytes = Base64.decode(src.replace("_", "+").replace(".", "=").replace("-", "/"), Base64.DEFAULT);
        byte[] retByte = decrypt(bytes, MD5Utils.encode(passwd).substring(0,8).getBytes());
        return new String(retByte);

    }

    private static byte[] decrypt(byte[] src, byte[] key) throws Exception {
        // DES算法要求有一个可信任的随机数源
        SecureRandom sr = new SecureRandom();
        // 从原始密匙数据创建DESKeySpec对象
        DESKeySpec dks = new DESKeySpec(key);
        // 创建一个密匙工厂，然后用它把DESKeySpec转换成一个SecretKey对象
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(DES);
        SecretKey securekey = keyFactory.generateSecret(dks);
        // Cipher对象实际完成解密操作
        Cipher cipher = Cipher.getInstance(ALGORITHM_DES);
        // 用密匙初始化Cipher对象
        cipher.init(Cipher.DECRYPT_MODE, securekey, new IvParameterSpec(key), sr);
        // 真正开始解密操作
        return cipher.doFinal(src);

    }
    /**
     * DES加密
     */
    private static byte[] encrypt(byte[] src, byte[] key) throws Exception {
        DESKeySpec dks = new DESKeySpec(key);
        //创建一个密匙工厂，然后用它把DESKeySpec转换成一个SecretKey对象
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(DES);
        SecretKey securekey = keyFactory.generateSecret(dks);
        //Cipher对象实际完成加密操作
        Cipher cipher = Cipher.getInstance(ALGORITHM_DES);
        //用密匙初始化Cipher对象，密钥同时作为IV
        IvParameterSpec spec = new IvParameterSpec(key);
        // With a fixed IV, encryption is deterministic: the same text and password always give the
        // same output.
        cipher.init(Cipher.ENCRYPT_MODE, securekey, spec);
        
        return cipher.doFinal(src);
    }

    private static byte[] initVector = new byte[]{0x12, 0x34, 0x56, 0x78,(byte) 0x90,(byte) 0xAB,(byte) 0xCD,(byte) 0xEF};

}
