<%@ include file="/gresource/platform/common/head.jsp" %>
<form method="post" action="resetPwd"><input type="hidden" name="userId" value="${fn:escapeXml(param.userId)}">
<g:formItem labelName="新密码"><input type="password" name="password"></g:formItem>
<g:formItem><button>重置</button> <a href="list">返回</a></g:formItem></form>
</body></html>
