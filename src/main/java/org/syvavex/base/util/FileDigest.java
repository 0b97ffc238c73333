/*
 * Streams an InputStream through MD5 in 8 KB chunks and returns the 32-character lowercase hex
 * digest. The stream is closed afterward, even after a read error.
 */
package org.syvavex.base.util;

import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;

/**
 * 文件摘要
 */
public class FileDigest {

	/**
	 * 流的MD5(32位小写16进制)
	 */
	public static String getFileMD5(InputStream in) throws Exception {
		MessageDigest digest = MessageDigest.getInstance("MD5");
		byte[] buffer = new byte[8192];
		int len;
		try {
			while ((len = in.read(buffer)) != -1) {
				digest.update(buffer, 0, len);
			}
		} finally {
			in.close();
		}
		// Zero-padding keeps leading zero bytes in the hex text.
		return String.format("%032x", new BigInteger(1, digest.digest()));
	}
}
