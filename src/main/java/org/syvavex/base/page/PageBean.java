/*
 * Paging state shared between a caller and a query. The caller sets the page number, page size and
 * total count, and the derived offset, limit and page count clamp the request to the rows that
 * exist.
 */
package org.syvavex.base.page;

import java.io.Serializable;

/** 
 * Desc:    分页bean<p>
 */
public class PageBean implements Serializable {

	private static final long serialVersionUID = 350384181417440518L;
	private int pageNumber=1;//页码
	private int pageSize=20;//页容量
	private int count;//count 总数
	
	/**
	 * Pages past the end fall back to the start of the last page. With size 20 and count 45, page
	 * 3 gives 40 and page 5 also gives (44/20)*20 = 40; a count of 0 gives 0. pageSize must be
	 * positive, since this and getPageCount divide by it.
	 */
	public int getOffset(){//在当前页的偏移量
		int offset = (this.pageNumber-1) * this.pageSize;
		if(offset<this.count){
			return offset;
		}else{
			return ((this.count-1)/this.pageSize)*this.pageSize;
		}
	}
	
	/**
	 * Rows left after the offset, capped at pageSize: with count 45 and offset 40 this is 5.
	 */
	public int getLimit(){//每页记录数
		if( (this.count-this.getOffset()) > this.pageSize){
			return this.pageSize;
		}else{
			return this.count-this.getOffset();
		}
	}
	
	/**
	 * A count of 0 still reports one page; 45 rows at 20 per page give 45/20 + 1 = 3.
	 */
	public int getPageCount(){//总页数
		if (count<=pageSize){
			return 1;
		}else if ( count%pageSize == 0){
			return count/pageSize ;
		}else{
			return (count/pageSize + 1);
		}
	}

	public void setCount(int count) {
		this.count = count;
	}
	public int getCount() {
		return count;
	}
	public int getPageNumber() {
		return pageNumber;
	}
	public void setPageNumber(int nowPage) {
		this.pageNumber = nowPage;
	}
	public int getPageSize() {
		return pageSize;
	}
	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

}
