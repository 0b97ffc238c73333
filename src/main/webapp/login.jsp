<%@ include file="/gresource/platform/common/head.jsp" %>
<h3>gplat 登录</h3>
<c:if test="${param.error == 1}"><p class="msg">登录失败: ${sessionScope.SPRING_SECURITY_LAST_EXCEPTION.message}</p></c:if>
<form method="post" action="${ctx}/j_spring_security_check">
	<p>账号 <input name="j_username"></p>
	<p>密码 <input name="j_password" type="password"></p>
	<button>登录</button>
</form>
</body></html>
