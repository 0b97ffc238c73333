/*
 * Computes the MD5 digest of a string's UTF-8 bytes and returns it as 32 lowercase hex characters.
 */
package org.syvavex.base.encrypt;

import java.math.BigInteger;
import java.security.MessageDigest;

/**
 * 加密工具
 */
public class EncryptUtil {

	/** 字符串的MD5(32位小写十六进制) */
	public static String getMD5(String str) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
			// Signum 1 keeps the number non-negative, and %032x left-pads with zeros, so a digest
			// that starts with a zero byte still gives 32 characters.
			return String.format("%032x", new BigInteger(1, digest));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
