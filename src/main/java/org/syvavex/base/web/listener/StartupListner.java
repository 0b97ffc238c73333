/*
 * Servlet startup listener that either creates the root Spring web context the usual way or, if
 * one is already stored in the servlet context, gives it a parent context from the classpath and
 * refreshes it. Afterwards it initialises AppUtil with the servlet context and reloads enums; an
 * enum failure is only printed and startup goes on.
 */
package org.syvavex.base.web.listener;

import javax.servlet.ServletContextEvent;

import org.syvavex.base.util.AppUtil;
import org.syvavex.base.util.EnumUtil;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.web.context.ConfigurableWebApplicationContext;
import org.springframework.web.context.ContextLoaderListener;
import org.springframework.web.context.WebApplicationContext;

public class StartupListner extends ContextLoaderListener {

    @Override
    public void contextInitialized(ServletContextEvent event) {
      
        ConfigurableWebApplicationContext wlc = (ConfigurableWebApplicationContext) event.getServletContext().getAttribute(WebApplicationContext.ROOT_WEB_APPLICATION_CONTEXT_ATTRIBUTE);
        if (wlc == null) {
            super.contextInitialized(event);
        } else {
            // The parent must be set before refresh so that beans in the web context can resolve
            // beans defined in conf/app-context.xml.
            wlc.setParent(new ClassPathXmlApplicationContext("conf/app-context.xml"));
            wlc.refresh();
        }

        //初始化AppUtil
        AppUtil.init(event.getServletContext());
        try {
            EnumUtil.refreshEnum();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
