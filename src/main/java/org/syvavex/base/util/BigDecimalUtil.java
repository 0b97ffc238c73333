/*
 * Converts between BigDecimal amounts and display strings. The getString variants format with
 * fixed fraction digits and the default locale's grouping, and the getValue variants parse text
 * back at a chosen scale. Null input yields "" or null depending on the method.
 */
package org.syvavex.base.util;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;

public class BigDecimalUtil {
	
	public static String getString(BigDecimal value){
		if(value!=null){			
			NumberFormat formater = DecimalFormat.getInstance();
			formater.setMaximumFractionDigits(2);
			formater.setMinimumFractionDigits(2);
			// ROUND_DOWN truncates toward zero instead of rounding: 1234.567 becomes 1234.56,
			// shown as "1,234.56" in an English locale, and -0.019 becomes -0.01.
			return formater.format(value.setScale(2,BigDecimal.ROUND_DOWN));
		}else{
			return "";
		}
	}
	
	public static String getStringThree(BigDecimal value){
		if(value != null ){			
			NumberFormat formater = DecimalFormat.getInstance();
			formater.setMaximumFractionDigits(3);
			formater.setMinimumFractionDigits(3);
			return formater.format(value.setScale(3,BigDecimal.ROUND_DOWN));
		}else{
			return "";
		}
	}
	
	public static String getStringComma(BigDecimal value,int newScale){
		if(value!=null){			
			NumberFormat formater = DecimalFormat.getInstance();
			formater.setMaximumFractionDigits(newScale);
			formater.setMinimumFractionDigits(newScale);
			// Unlike the two methods above, this rounds half up and returns null for null: 2.345
			// at scale 2 gives 2.35.
			return formater.format(value.setScale(newScale,BigDecimal.ROUND_HALF_UP));
		}else{
			return null;
		}
	}
	
	public static BigDecimal getValue(String value,int newScale){
		// Empty text counts as missing; any other non-numeric text, including text with grouping
		// commas, makes the BigDecimal constructor throw NumberFormatException.
		if(value!=null && !"".equals(value)){
			return (new BigDecimal(value)).setScale(newScale,BigDecimal.ROUND_HALF_UP);
		}else{			
			return null;
		}
	}
	
	public static BigDecimal getValueComma(String value,int newScale){
		if(value!=null && !"".equals(value)){
			// Commas are stripped before parsing, so "1,234.5" at scale 2 gives 1234.50, reading
			// back what getStringComma prints in a comma-grouping locale.
			return (new BigDecimal(value.replace(",", ""))).setScale(newScale,BigDecimal.ROUND_HALF_UP);
		}else{			
			return null;
		}
	}
}
