package org.syvavex.base.customertable;

/**
 * 自定义表模型(IDbView的返回类型)
 */
public class TableModel {
}
