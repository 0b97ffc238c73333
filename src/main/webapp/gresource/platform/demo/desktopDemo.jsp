<%@ include file="/gresource/platform/common/head.jsp" %>
<p>主页栏目例子：${demomsg}</p><a href="${ctx}/demo/club/list" target="_blank">社团管理</a>
</body></html>
