/*
 * Marks methods with a runtime-readable business description, which must be given, and an optional
 * operation type that defaults to an empty string.
 */
package org.syvavex.base.annotion;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
@Documented
@Inherited
public @interface Action {
	/**
	 * 对该操作的业务的详细描述，必须填写。
	 */
	public abstract String description();

	/**
	 * 增加, 修改 ，查询 ，登录，登出，更新状态 ，授权 ，导入导出，打印，上传下载，其它。
	 */
	public abstract String operateType() default "";

}
