<%@ include file="/gresource/platform/common/head.jsp" %>
<p>名称：${fn:escapeXml(resources.resName)}</p><p>别名：${fn:escapeXml(resources.alias)}</p><p>排序：${resources.sn}</p><p>图标：${fn:escapeXml(resources.icon)}</p>
<p>默认地址：${fn:escapeXml(resources.defaultUrl)}</p><p>目录：${resources.isFolder==1?'是':'否'} 菜单显示：${resources.isDisplayInMenu==1?'是':'否'} 展开：${resources.isOpen==1?'是':'否'}</p>
<c:forEach items="${resources.urls}" var="u"><p>${fn:escapeXml(u.name)}：${fn:escapeXml(u.url)}</p></c:forEach><a href="tree">返回</a>
</body></html>
