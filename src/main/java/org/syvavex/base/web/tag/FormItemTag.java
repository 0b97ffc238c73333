/*
 * Wraps the tag body in a form row made of two nested divs: doStartTag prints the opening markup,
 * the body is included unchanged, and doEndTag closes both. singleCol and labelName pick one of
 * four layouts. Column widths out of twelve fall back to defaults when left at 0. id, style and
 * styleClass are written only when they differ from the empty string.
 */
package org.syvavex.base.web.tag;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;

public class FormItemTag extends BodyTagSupport {
	private static final long serialVersionUID = -7217640363328200880L;

	/**
	 * Null picks the layouts without a label; any non-null value, even an empty string, yields a
	 * label element.
	 */
	private String labelName; // label标签名称

	private boolean singleCol = true; // 是否单列布局，单列时一行一个control，否则一行两个

	/**
	 * Zero is the unset marker, so col-sm-0 can never be emitted.
	 */
	private int labelSm = 0; // label占12列的几列，默认为2

	private int eleSm = 0; // control占12列的几列，单列默认为10，否则默认为4

	/**
	 * The empty string means absent here and for style and styleClass.
	 */
	private String id = "";

	private String style = "";

	private String styleClass = "";

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getStyleClass() {
		return styleClass;
	}

	public void setStyleClass(String styleClass) {
		this.styleClass = styleClass;
	}

	public String getStyle() {
		return style;
	}

	public void setStyle(String style) {
		this.style = style;
	}

	public int getLabelSm() {
		return labelSm;
	}

	public void setLabelSm(int labelSm) {
		this.labelSm = labelSm;
	}

	public int getEleSm() {
		return eleSm;
	}

	public void setEleSm(int eleSm) {
		this.eleSm = eleSm;
	}

	public String getLabelName() {
		return labelName;
	}

	public void setLabelName(String labelName) {
		this.labelName = labelName;
	}

	public boolean isSingleCol() {
		return singleCol;
	}

	public void setSingleCol(boolean singleCol) {
		this.singleCol = singleCol;
	}

	@Override
	public int doStartTag() throws JspException {
		// Example: singleCol true, labelName Name and both widths 0 print <div class="form-group
		// form-group-sm" ><label class="col-sm-2 control-label">Name</label><div
		// class="col-sm-10">.
		try {
			if (this.isSingleCol()) {
				if (this.getLabelName() != null) {
					pageContext.getOut().print(
							new StringBuilder("<div class=\"form-group form-group-sm")
									.append(!"".equals(getStyleClass()) ? " " + getStyleClass() : "").append("\"").append(
									!"".equals(getId()) ? " id=\"" + getId() + "\""
											: "").append(
									!"".equals(getStyle()) ? " style=\"" + getStyle() + "\""
											: "").append(" >").append("<label class=\"col-sm-").append(
									getLabelSm() != 0 ? String.valueOf(getLabelSm()) : "2").append(
									" control-label\">").append(getLabelName()).append("</label>").append("<div class=\"col-sm-").append(
									getEleSm() != 0 ? String.valueOf(getEleSm()) : "10").append("\">")
									.toString());
				} else {
					// col-sm-offset-2 leaves the space of a default-width label; a custom labelSm
					// does not change this offset.
					pageContext.getOut().print(
							new StringBuilder("<div class=\"form-group").append(
									!"".equals(getStyleClass()) ? " " + getStyleClass() : "").append("\"").append(
									!"".equals(getId()) ? " id=\"" + getId() + "\""
											: "").append(
									!"".equals(getStyle()) ? " style=\"" + getStyle() + "\""
											: "").append(">").append(
									"<div class=\"col-sm-offset-2 col-sm-").append(
									getEleSm() != 0 ? String.valueOf(getEleSm()) : "10").append("\">")
									.toString());
				}
			} else {
				// The outer div here has no form-group class and gets a class attribute only from
				// styleClass. The control defaults to 4, so label and control take 6 of the 12
				// columns.
				if (this.getLabelName() != null) {
					pageContext.getOut().print(
							new StringBuilder("<div").append(
									!"".equals(getStyleClass()) ? " class=\"" + getStyleClass() + "\"" : "").append(
									!"".equals(getId()) ? " id=\"" + getId() + "\"" : "").append(
									!"".equals(getStyle()) ? " style=\"" + getStyle() + "\""
											: "").append("><label class=\"col-sm-").append(
									getLabelSm() != 0 ? String.valueOf(getLabelSm()) : "2").append(
									" control-label\">").append(getLabelName()).append("</label>").append("<div class=\"col-sm-").append(
									getEleSm() != 0 ? String.valueOf(getEleSm()) : "4").append("\">")
									.toString());
				} else {
					pageContext.getOut().print(
							new StringBuilder("<div").append(
									!"".equals(getStyleClass()) ? " class=\"" + getStyleClass() + "\"" : "").append(
									!"".equals(getId()) ? " id=\"" + getId() + "\"" : "").append(
									!"".equals(getStyle()) ? " style=\"" + getStyle() + "\""
											: "").append("><div class=\"col-sm-offset-2 col-sm-").append(
									getEleSm() != 0 ? String.valueOf(getEleSm()) : "4").append("\">")
									.toString());
				}
			}
		} catch (IOException e) {
			throw new JspException(e);
		}
		// The body goes straight to the output between the opening markup and the closing divs.
		return EVAL_BODY_INCLUDE;
	}

	@Override
	public int doEndTag() throws JspException {
		try {
			// Every layout opens exactly two divs, the outer one and the control one, so this
			// single closing string matches all four.
			pageContext.getOut().print("</div></div>");
		} catch (IOException e) {
			throw new JspException(e);
		}
		return BodyTagSupport.EVAL_PAGE;
	}

}
