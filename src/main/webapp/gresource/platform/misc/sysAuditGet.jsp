<%@ include file="/gresource/platform/common/head.jsp" %>
<c:forEach items="opName:操作,operateType:类型,executor:执行人,requestUri:URL" var="f"><p>${fn:substringAfter(f,':')}：${fn:escapeXml(sysAudit[fn:substringBefore(f,':')])}</p></c:forEach>
<p>时间：<fmt:formatDate value="${sysAudit.exeTime}" pattern="yyyy-MM-dd HH:mm:ss"/></p><a href="list">返回</a>
</body></html>
