<%@ include file="/gresource/platform/common/head.jsp" %>
<div>
	<c:forEach items="${subSystemList}" var="s"><a href="?systemId=${s.systemId}">${s.sysName}</a> </c:forEach>
	| ${username}
	<select onchange="fetch('changeOrg?orgId=' + this.value, {credentials: 'same-origin'})">
		<c:forEach items="${userOrgList}" var="o"><option value="${o.orgId}">${o.orgName}</option></c:forEach>
	</select>
	| <a href="desktop" target="mainFrame">我的主页</a> | <a href="${ctx}/j_spring_security_logout">退出</a>
	<form style="display:inline" onsubmit="fetch('${ctx}/rbac/sysUser/userChangePwd', {method: 'POST', credentials: 'same-origin', body: new URLSearchParams(new FormData(this))})
			.then(function (r) { return r.json(); }).then(function (d) { alert(d.success == '1' ? '密码修改成功！' : d.message); }); return false">
		| <input type="hidden" name="userId" value="${userId}">原密码<input type="password" name="currPwd" required> 新密码<input type="password" name="newPwd" required> <button>修改密码</button>
	</form>
</div>
<table style="width:100%"><tr>
	<td style="width:180px;vertical-align:top">
		<h4>${currentSystem.sysName}</h4>
		<c:forEach items="${resourcesList}" var="r">
			<div><c:choose>
				<c:when test="${empty r.defaultUrl}"><b>${r.resName}</b></c:when>
				<c:otherwise>&nbsp;<a href="${ctx}${r.defaultUrl}" target="mainFrame">${r.resName}</a></c:otherwise>
			</c:choose></div>
		</c:forEach>
	</td>
	<td><iframe name="mainFrame" src="desktop" style="width:100%;height:600px;border:0"></iframe></td>
</tr></table>
</body></html>
