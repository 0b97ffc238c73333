<%@ include file="/gresource/platform/common/head.jsp" %>
<p>子系统：<c:forEach items="${subsystemList}" var="s">${s.systemId==sysRole.systemId?s.sysName:''}</c:forEach></p><p>别名：${fn:escapeXml(sysRole.alias)}</p>
<p>角色名：${fn:escapeXml(sysRole.roleName)}</p><p>启用：${sysRole.enabled==1?'是':'否'}</p><a href="list">返回</a>
</body></html>
