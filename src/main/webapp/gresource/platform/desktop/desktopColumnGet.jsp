<%@ include file="/gresource/platform/common/head.jsp" %>
<p>栏目名称：${desktopColumn.name}</p><p>内容地址：${desktopColumn.url}</p><a href="list">返回</a>
</body></html>
