<%@ include file="/gresource/platform/common/head.jsp" %>
<p>社团名称：${club.clubName}</p><p>位置：<g:enum key="${club.clubGps}"/></p><p>成立日期：${club.clubDate}</p><a href="list">返回</a>
</body></html>
