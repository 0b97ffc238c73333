/*
 * Jackson serializer that writes a Date as "yyyy-MM-dd HH:mm:ss" text in the JVM's default time
 * zone.
 */
package org.syvavex.base.web;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.codehaus.jackson.JsonGenerator;
import org.codehaus.jackson.map.JsonSerializer;
import org.codehaus.jackson.map.SerializerProvider;

/**
 * 日期序列化为 yyyy-MM-dd HH:mm:ss
 */
public class CustDateTimeJsonSerializer extends JsonSerializer<Date> {

	@Override
	public void serialize(Date value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
		// A fresh SimpleDateFormat on each call means no formatter, which is not thread-safe, is
		// shared between concurrent serializations.
		jgen.writeString(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(value));
	}
}
