<%@ include file="/gresource/platform/common/head.jsp" %>
<form method="post" action="save">
<g:formItem labelName="角色"><select name="roleid"><c:forEach items="${rolelist}" var="r"><option value="${r.roleId}">${r.roleName}</option></c:forEach></select></g:formItem>
<g:formItem labelName="栏目"><input type="hidden" name="column"><c:forEach items="${columnlist}" var="d"><label><input type="checkbox" name="column" value="${d.id}">${d.name}</label> </c:forEach></g:formItem>
<g:formItem><button>保存</button></g:formItem></form>
</body></html>
