<%@ include file="/gresource/platform/common/head.jsp" %>
<p>岗位名称：${fn:escapeXml(position.posName)}</p><p>层级：${position.depth}</p><p>路径：${position.nodePath}</p>
<table><tr><th>姓名</th><th>账号</th><th>主岗位</th></tr>
<c:forEach items="${userPositionList}" var="u"><tr><td>${fn:escapeXml(u.fullname)}</td><td>${u.account}</td><td>${u.isPrimary==1?'是':'否'}</td></tr></c:forEach></table>
<a href="../userPosition/edit?posId=${position.posId}">人员管理</a> <a href="tree">返回</a>
</body></html>
