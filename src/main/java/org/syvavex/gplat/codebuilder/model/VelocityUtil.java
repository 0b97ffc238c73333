/*
 * Renders text from Velocity templates on the classpath. One shared engine is set up once.
 * changeTemplate picks a template folder by build type, and velocity merges a context map into a
 * template from that folder. The folder is static and shared, so changeTemplate must run first for
 * its choice to apply.
 */
package org.syvavex.gplat.codebuilder.model;

import java.io.StringWriter;
import java.util.Map;
import java.util.Properties;

import org.apache.velocity.Template;
import org.apache.velocity.VelocityContext;
import org.apache.velocity.app.VelocityEngine;

/**
 * Velocity 操作类。
 * 
 */
public class VelocityUtil {
	private static String SINGLE = "org/syvavex/gplat/codebuilder/model/single/";
	private static String REPORT = "org/syvavex/gplat/codebuilder/model/report/";
	private static String CONTRACT = "org/syvavex/gplat/codebuilder/model/contract/";

	public static void changeTemplate(String buildType){
		if ("single".equals(buildType)) {
			path = SINGLE;
		}else if ("report".equals(buildType)) {
			path = REPORT;
		}else if ("contract".equals(buildType)) {
			path = CONTRACT;
		} else {
			// 默认为单机版
			path = SINGLE;
		}
	}
	
	/**
	 * 存贮模版的路径
	 */
	private static String path = SINGLE;
	/**
	 * 存贮模版的编码方式
	 */
	private static String encoding = "UTF-8";
	private static VelocityEngine ve = new VelocityEngine();

	static {
		// encoding must stay declared above this block: static initialisers run in source order,
		// and it would otherwise still be null here.
		Properties p = new Properties();
		// With the classpath loader, template names resolve as classpath paths such as those in
		// SINGLE.
		p.put("file.resource.loader.class",
				"org.apache.velocity.runtime.resource.loader.ClasspathResourceLoader");
		p.put("input.encoding", encoding);
		p.put("output.encoding", encoding);
		ve.init(p);
	}

	/**
	 * 传入模版关键字，根据模版创建代码
	 * 
	 * @param templateName
	 * @param context
	 */
	public static String velocity(String templateName,
			Map<String, Object> context) {
		Template t = ve.getTemplate(path + templateName);
		VelocityContext vc = new VelocityContext(context);
		StringWriter writer = new StringWriter();
		t.merge(vc, writer);
		return writer.toString();
	}
}
