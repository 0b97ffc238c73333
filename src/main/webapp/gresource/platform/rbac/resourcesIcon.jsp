<%@ include file="/gresource/platform/common/head.jsp" %>
<c:forEach items="${pageContext.servletContext.getResourcePaths('/resource/frame/image/')}" var="p"><img src="${ctx}${p}" title="${fn:substringAfter(p,'image/')}" onclick="opener.document.getElementById('icon').value=this.title;close()"> </c:forEach>
</body></html>
