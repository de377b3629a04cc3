/*
 * Converts text to and from Base64: encode turns the UTF-8 bytes of a string into Base64 text, and
 * decode reverses it, with both returning an empty string when a step fails.
 */
package com.ixbevik.filetransfer.query;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

public class SecurityUtil {

    public static String encode(String plainText)
    {
        try {
            byte [] plainTextByte = plainText.getBytes("UTF-8");
            // Base64.DEFAULT wraps long output into lines and ends it with a newline, so "hi"
            // gives "aGk=" followed by a line break.
            return Base64.encodeToString(plainTextByte, Base64.DEFAULT);
        } catch (UnsupportedEncodingException ex)
        {
            ex.printStackTrace();
        }
        return "";
    }

    public static String decode(String hash)
    {
        try {
            byte [] decodeByte = Base64.decode(hash.getBytes("UTF-8"), Base64.DEFAULT);
            // An empty string also comes back when the decoded bytes are null.
            if (decodeByte == null) {
                return "";
            }else {
                try {
                    return new String(decodeByte);
                }catch (Exception ex) {

                }
            }
        } catch (UnsupportedEncodingException ex)
        {
            ex.printStackTrace();
        }
        return "";
    }
}
