<%@ include file="/gresource/platform/common/head.jsp" %>
<c:if test="${not empty rmsg}"><p class="msg">${rmsg}</p></c:if>
<form method="post" action="save"><input type="hidden" name="posId" value="${empty position.posId?0:position.posId}"><input type="hidden" name="parentId" value="${position.parentId}">
<g:formItem labelName="岗位名称"><input name="posName" value="${fn:escapeXml(position.posName)}" required></g:formItem>
<g:formItem><button>保存</button> <a href="tree">返回</a></g:formItem></form>
</body></html>
