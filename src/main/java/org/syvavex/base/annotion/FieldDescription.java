/*
 * Runtime field annotation naming a column and flagging primary key and updatability; no element
 * has a default, so all three are required.
 */
package org.syvavex.base.annotion;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface FieldDescription {
	public boolean pk() ;
	public String columnName();
	public boolean canUpd();
}
