<%@ include file="/gresource/platform/common/head.jsp" %>
<p>维度名称：${fn:escapeXml(demension.demName)}</p><a href="edit?demId=${demension.demId}">编辑</a> <a href="list">返回</a>
</body></html>
