/*
 * Empty class with no fields or methods.
 */
package org.syvavex.gplat.rbac.model;

public class SysUserParam {
}
