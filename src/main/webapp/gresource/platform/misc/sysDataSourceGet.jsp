<%@ include file="/gresource/platform/common/head.jsp" %>
<c:forEach items="name:名称,alias:别名,driverName:驱动,url:URL,userName:用户名" var="f"><p>${fn:substringAfter(f,':')}：${fn:escapeXml(sysDataSource[fn:substringBefore(f,':')])}</p></c:forEach>
<button onclick="fetch('testConnectById?id=${sysDataSource.id}').then(function(r){return r.json()}).then(function(l){alert(l[0].success?'连接成功':'连接失败：'+l[0].msg)})">测试连接</button>
<a href="edit?id=${sysDataSource.id}">编辑</a> <a href="list">返回</a>
</body></html>
