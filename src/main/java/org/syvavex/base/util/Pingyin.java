/*
 * Converts Chinese text to lowercase toneless pinyin with pinyin4j, one character at a time,
 * joined without separators.
 */
package org.syvavex.base.util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;

/**
 * 汉字转拼音
 */
public class Pingyin {

	//全拼,小写无声调,非汉字原样保留
	public static String getFullSpell(String chinese) throws Exception {
		HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
		format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
		format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
		// Writes the ü vowel as "v", so 女 becomes "nv".
		format.setVCharType(HanyuPinyinVCharType.WITH_V);
		StringBuilder sb = new StringBuilder();
		for (char c : chinese.toCharArray()) {
			String[] py = PinyinHelper.toHanyuPinyinStringArray(c, format);
			// Characters that are not Chinese get no reading and are kept as they are. A character
			// with several readings uses only the first, so "ab中" gives "abzhong".
			sb.append(py == null || py.length == 0 ? String.valueOf(c) : py[0]);
		}
		return sb.toString();
	}
}
