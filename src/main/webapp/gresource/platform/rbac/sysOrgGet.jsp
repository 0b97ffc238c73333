<%@ include file="/gresource/platform/common/head.jsp" %>
<p>组织名称：${fn:escapeXml(sysOrg.orgName)}</p><p>维度：${fn:escapeXml(sysOrg.demName)}</p><p>路径：${sysOrg.path}</p><p>负责人：${fn:escapeXml(sysOrg.ownUserName)}</p>
<table><tr><th>姓名</th><th>账号</th><th>主组织</th><th>负责人</th></tr>
<c:forEach items="${sysUserOrgList}" var="u"><tr><td>${fn:escapeXml(u.fullname)}</td><td>${u.account}</td><td>${u.isPrimary==1?'是':'否'}</td><td>${u.isCharge==1?'是':'否'}</td></tr></c:forEach></table>
<a href="../sysUserOrg/ListByOrgId?orgId=${orgId}">人员管理</a> <a href="list?demId=${sysOrg.demId}">返回</a>
</body></html>
