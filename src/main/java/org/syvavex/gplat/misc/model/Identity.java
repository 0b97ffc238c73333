/*
 * Entity with a name, an alias, a rule, a number length and an initial value, plus BaseModel's
 * audit and paging fields. id defaults to 0. It has only getters and setters.
 */
package org.syvavex.gplat.misc.model;

import org.syvavex.base.model.BaseModel;

public class Identity extends BaseModel {
	private static final long serialVersionUID = 1L;
	private Long id = 0L;
	private String name;
	private String alias;
	private String rule;
	private Integer noLength;
	private Integer initValue;

	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getAlias() {
		return alias;
	}
	public void setAlias(String alias) {
		this.alias = alias;
	}
	public String getRule() {
		return rule;
	}
	public void setRule(String rule) {
		this.rule = rule;
	}
	public Integer getNoLength() {
		return noLength;
	}
	public void setNoLength(Integer noLength) {
		this.noLength = noLength;
	}
	public Integer getInitValue() {
		return initValue;
	}
	public void setInitValue(Integer initValue) {
		this.initValue = initValue;
	}
}
