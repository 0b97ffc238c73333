<%@ include file="/gresource/platform/common/head.jsp" %>
<p>账号：${fn:escapeXml(sysUser.account)}</p><p>姓名：${fn:escapeXml(sysUser.fullname)}</p>
<p>状态：${sysUser.status==1?'启用':'禁用'}${sysUser.isLock==1?' 锁定':''}</p>
<p>角色：<c:forEach items="${userRoleList}" var="r">${r.roleName} </c:forEach></p>
<p>组织：<c:forEach items="${orgList}" var="o">${o.orgName}${o.isPrimary==1?'(主)':''} </c:forEach></p><a href="list">返回</a>
</body></html>
