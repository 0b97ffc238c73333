/*
 * Keeps the Spring ApplicationContext in a static field so code outside Spring management, such as
 * Quartz jobs, can look up beans by type. Spring's callback and init from a ServletContext both
 * set the field, and the last call wins.
 */
package org.syvavex.base.util;

import javax.servlet.ServletContext;

import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Component;
import org.springframework.web.context.support.WebApplicationContextUtils;

/**
 * 取得spring容器中的bean
 */
@Component
public class AppUtil implements ApplicationContextAware {

	private static ApplicationContext context;

	public static void init(ServletContext servletContext) {
		context = WebApplicationContextUtils.getWebApplicationContext(servletContext);
	}

	public void setApplicationContext(ApplicationContext applicationContext) {
		context = applicationContext;
	}

	public static <T> T getBean(Class<T> cls) {
		// Valid only after the context has been set; before that the field is null.
		return context.getBean(cls);
	}
}
