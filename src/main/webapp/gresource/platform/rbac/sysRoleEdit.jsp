<%@ include file="/gresource/platform/common/head.jsp" %>
<form method="post" action="save" onsubmit="return !am.innerHTML"><input type="hidden" name="roleId" value="${empty sysRole.roleId?0:sysRole.roleId}">
<g:formItem labelName="子系统"><select name="systemId"><c:forEach items="${subsystemList}" var="s"><option value="${s.systemId}" ${s.systemId==sysRole.systemId?'selected':''}>${s.sysName}</option></c:forEach></select></g:formItem>
<g:formItem labelName="别名"><input name="alias" value="${fn:escapeXml(sysRole.alias)}" onchange="fetch('isaliascopy?roleId=${sysRole.roleId}&alias='+encodeURIComponent(this.value)).then(function(r){return r.json()}).then(function(d){am.innerHTML=d.valid?'':'别名已存在'})"> <span id="am"></span></g:formItem>
<g:formItem labelName="角色名"><input name="roleName" value="${fn:escapeXml(sysRole.roleName)}"></g:formItem>
<g:formItem labelName="启用"><select name="enabled"><option value="1">是</option><option value="0" ${sysRole.enabled==0?'selected':''}>否</option></select></g:formItem>
<g:formItem><button>保存</button> <a href="list">返回</a></g:formItem></form>
</body></html>
