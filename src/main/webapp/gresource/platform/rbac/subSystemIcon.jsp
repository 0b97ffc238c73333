<%@ include file="/gresource/platform/common/head.jsp" %>
<c:forEach items="${iconList}" var="i"><img src="${ctx}/resource/frame/image/${i}" title="${i}" onclick="opener.document.getElementById('logo').value=this.title;close()"> </c:forEach>
</body></html>
