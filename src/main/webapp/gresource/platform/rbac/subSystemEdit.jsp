<%@ include file="/gresource/platform/common/head.jsp" %>
<form method="post" action="save" onsubmit="return !am.innerHTML"><input type="hidden" name="systemId" value="${empty subSystem.systemId?0:subSystem.systemId}">
<g:formItem labelName="名称"><input name="sysName" value="${fn:escapeXml(subSystem.sysName)}"></g:formItem>
<g:formItem labelName="别名"><input name="alias" value="${fn:escapeXml(subSystem.alias)}" onchange="fetch('yzAlias?systemId=${subSystem.systemId}&alias='+encodeURIComponent(this.value)).then(function(r){return r.json()}).then(function(d){am.innerHTML=d.valid?'':'别名已存在'})"> <span id="am"></span></g:formItem>
<g:formItem labelName="图标"><input name="logo" id="logo" value="${fn:escapeXml(subSystem.logo)}"> <a href="javascript:open('icon','icon','width=400,height=300')">选择</a></g:formItem>
<g:formItem labelName="启用"><select name="isActive"><option value="1">是</option><option value="0" ${subSystem.isActive==0?'selected':''}>否</option></select></g:formItem>
<g:formItem><button>保存</button> <a href="list">返回</a></g:formItem></form>
</body></html>
