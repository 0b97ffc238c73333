<%@ include file="/gresource/platform/common/head.jsp" %>
<c:forEach items="name:名称,alias:别名,rule:规则,noLength:流水号长度,initValue:初始值" var="f"><p>${fn:substringAfter(f,':')}：${fn:escapeXml(identity[fn:substringBefore(f,':')])}</p></c:forEach>
<a href="edit?id=${identity.id}">编辑</a> <a href="list">返回</a>
</body></html>
