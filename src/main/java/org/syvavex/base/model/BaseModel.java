/*
 * Serializable base for entities that carries creation and update timestamps, the ids of the users
 * who made them, and a paging object. Subclasses inherit these fields and their accessors.
 */
package org.syvavex.base.model;

import java.io.Serializable;
import java.util.Date;

import org.codehaus.jackson.annotate.JsonIgnore;
import org.syvavex.base.page.PageBean;

/**
 * 实体基类: 创建/更新信息及分页参数
 */
public class BaseModel implements Serializable {

	private static final long serialVersionUID = 1L;

	protected Date createtime;
	protected Date updatetime;
	protected Long createUserId;
	protected Long updateUserId;
	/**
	 * Created along with the object, so getPageBean returns null only if a caller has set null.
	 */
	protected PageBean pageBean = new PageBean();

	public Date getCreatetime() {
		return createtime;
	}

	public void setCreatetime(Date createtime) {
		this.createtime = createtime;
	}

	public Date getUpdatetime() {
		return updatetime;
	}

	public void setUpdatetime(Date updatetime) {
		this.updatetime = updatetime;
	}

	public Long getCreateUserId() {
		return createUserId;
	}

	public void setCreateUserId(Long createUserId) {
		this.createUserId = createUserId;
	}

	public Long getUpdateUserId() {
		return updateUserId;
	}

	public void setUpdateUserId(Long updateUserId) {
		this.updateUserId = updateUserId;
	}

	/**
	 * Excluded from Jackson output so paging state never appears in an entity's serialized JSON.
	 */
	@JsonIgnore
	public PageBean getPageBean() {
		return pageBean;
	}

	public void setPageBean(PageBean pageBean) {
		this.pageBean = pageBean;
	}
}
