<%@ include file="/gresource/platform/common/head.jsp" %>
<form method="post" action="save"><input type="hidden" name="id" value="${desktopColumn.id}">
<g:formItem labelName="栏目名称"><input name="name" value="${desktopColumn.name}"></g:formItem>
<g:formItem labelName="内容地址"><input name="url" value="${desktopColumn.url}"></g:formItem>
<g:formItem><button>保存</button> <a href="list">返回</a></g:formItem></form>
</body></html>
