<%@ include file="/gresource/platform/common/head.jsp" %>
<p>名称：${fn:escapeXml(subSystem.sysName)}</p><p>别名：${fn:escapeXml(subSystem.alias)}</p><p>图标：${fn:escapeXml(subSystem.logo)}</p>
<p>启用：${subSystem.isActive==1?'是':'否'}</p><p>创建人：${fn:escapeXml(subSystem.creator)}</p><p>创建时间：<fmt:formatDate value="${subSystem.createtime}" pattern="yyyy-MM-dd HH:mm"/></p><a href="list">返回</a>
</body></html>
