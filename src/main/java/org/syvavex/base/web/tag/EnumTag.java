/*
 * JSP tag that prints enum data fetched from EnumUtil under the given key. It uses the tree string
 * when istree is "true" and the flat string otherwise, and writes the text at the end tag, after
 * the body.
 */
package org.syvavex.base.web.tag;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.tagext.BodyTagSupport;

import org.syvavex.base.util.EnumUtil;

public class EnumTag extends BodyTagSupport {

    /** 枚举标示符 */
    private String key;
    private String istree;

    public String getIstree() {
        return istree;
    }

    public void setIstree(String istree) {
        this.istree = istree;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    @Override
    public int doStartTag() throws JspTagException {
        return EVAL_BODY_INCLUDE;
    }

    private String getOutput() throws Exception {
        HttpServletRequest request = (HttpServletRequest)pageContext.getRequest();
        String content = "";
        // Only the exact lowercase "true" selects the tree form; null or "TRUE" fall back to the
        // flat form.
        if("true".equals(istree)){
            content = EnumUtil.getTreeString(key);
        }else{
            content = EnumUtil.getPlatString(key);
        }
        return content;
    }

    public int doEndTag() throws JspTagException {
        try {
            String output = getOutput();
            pageContext.getOut().print(output);
        } catch (Exception e) {
            // Lookup and write failures surface as a JspTagException carrying the original
            // message.
            throw new JspTagException(e.getMessage());
        }
        return EVAL_PAGE;
    }
}
