/*
 * Hashes a string with MD5 and returns the digest as lowercase hexadecimal, or the input itself if
 * MD5 is unavailable.
 */
package com.lannovia.milai.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Description:MD5加密
 */
public class Md5Util {
    public static String encode(String inStr) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            byte[] digest = messageDigest.digest(inStr.getBytes());
            StringBuffer hexString = new StringBuffer();
            for (byte aDigest : digest) {
                // Masking with 0xFF turns the signed byte into 0–255; the padding then makes each
                // byte two characters, so 0x0A gives "0a" and the result is 32 characters long.
                String s = Integer.toHexString(0xFF & aDigest);
                if (s.length() == 1) {
                    hexString.append("0");
                }
                hexString.append(s);
            }
            return hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return inStr;
        }
    }
}
